// Stand-in for me.iwf.photopicker.PhotoPickerActivity (PhotoPicker library): returns at once the
// gallery photos (PhotoPicker.setGalleryPhotos) that exist, gifs only when allowed, up to
// MAX_COUNT, or RESULT_CANCELED when there is none.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra("MAX_COUNT", 9);
        boolean gif = getIntent().getBooleanExtra("SHOW_GIF", false);
        ArrayList<String> picked = new ArrayList<>();
        for (String path : PhotoPicker.galleryPhotos) {
            if (picked.size() >= max) break;
            if (new File(path).isFile() && (gif || !path.toLowerCase().endsWith(".gif"))) picked.add(path);
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));
        }
        finish();
    }
}
