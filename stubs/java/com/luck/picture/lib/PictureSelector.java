// Stand-in for com.luck.picture.lib.PictureSelector (PictureSelector 2.x; the device gallery and
// camera are not rebuilt). The gallery holds the files a run or test sets with setGalleryFiles;
// forResult starts PictureSelectorActivity, which at once hands back the gallery files of the
// asked kind, up to the asked count. Previews hand the file to the device's viewer (ACTION_VIEW).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PictureSelector {
    static final String EXTRA_RESULT = "extra_result_media";
    static volatile List<String> galleryFiles = Collections.emptyList();

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Sets the files in the device gallery (paths of existing files). */
    public static void setGalleryFiles(String... paths) {
        galleryFiles = new ArrayList<>(Arrays.asList(paths));
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT);
        return result != null ? result : new ArrayList<LocalMedia>();
    }

    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        view(medias.get(position).getPath(), "image/*");
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    private void view(String path, String type) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)), type));
    }
}
