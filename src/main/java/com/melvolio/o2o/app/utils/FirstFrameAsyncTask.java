package com.melvolio.o2o.app.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Reads the first frame of the video at the given url off the main thread; the caller shows it in
 * onPostExecute (null when it could not be read).
 */
public class FirstFrameAsyncTask extends AsyncTask<String, Void, Bitmap> {

    @Override
    protected Bitmap doInBackground(String... urls) {
        return TosUtils.getNetVideoBitmap(urls[0]);
    }
}
