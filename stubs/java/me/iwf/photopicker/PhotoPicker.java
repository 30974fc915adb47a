// Stand-in for me.iwf.photopicker.PhotoPicker (PhotoPicker library; the device gallery is not
// rebuilt). The gallery holds the photos a run or test sets with setGalleryPhotos; start()
// starts PhotoPickerActivity, which at once hands back up to photoCount of them under
// KEY_SELECTED_PHOTOS.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PhotoPicker {
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static volatile List<String> galleryPhotos = Collections.emptyList();

    /** Sets the photos in the device gallery (paths of existing files). */
    public static void setGalleryPhotos(String... paths) {
        galleryPhotos = new ArrayList<>(Arrays.asList(paths));
    }

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private final Intent options = new Intent();

        public PhotoPickerBuilder setPhotoCount(int count) {
            options.putExtra("MAX_COUNT", count);
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean showGif) {
            options.putExtra("SHOW_GIF", showGif);
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(options).setClass(activity, PhotoPickerActivity.class), requestCode);
        }
    }
}
