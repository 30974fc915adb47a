// Stand-in for com.luck.picture.lib.PictureSelectorActivity (PictureSelector 2.x): returns at
// once the gallery files (PictureSelector.setGalleryFiles) that exist and are of the asked kind
// (image or video; gifs only when allowed), up to maxSelectNum, or RESULT_CANCELED when there is
// none. With compress on, a file is marked compressed with itself as the compressed copy (no
// re-encoding is done).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        int mimeType = request.getIntExtra("mimeType", PictureMimeType.ofImage());
        int max = request.getIntExtra("maxSelectNum", 9);
        boolean gif = request.getBooleanExtra("isGif", false);
        boolean compress = request.getBooleanExtra("compress", false);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String path : PictureSelector.galleryFiles) {
            if (picked.size() >= max) break;
            String name = path.toLowerCase();
            boolean video = name.matches(".*\\.(mp4|3gp|mkv|avi|mov)$");
            boolean image = name.matches(".*\\.(jpg|jpeg|png|webp|bmp)$") || gif && name.endsWith(".gif");
            if (!new File(path).isFile() || !(mimeType == PictureMimeType.ofVideo() ? video : image)) continue;
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setMimeType(mimeType);
            media.setPictureType(video ? "video/" + name.substring(name.lastIndexOf('.') + 1) : "image/jpeg");
            if (compress) {
                media.setCompressed(true);
                media.setCompressPath(path);
            }
            picked.add(media);
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, picked));
        }
        finish();
    }
}
