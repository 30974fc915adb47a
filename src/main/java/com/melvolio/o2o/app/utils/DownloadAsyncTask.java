/*
 * Downloads every url in mUrls on the background thread into the app's external Pictures folder.
 * onPostExecute then compares the count saved with the count asked for and shows a toast.
 */
package com.melvolio.o2o.app.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Saves pictures (receipts, proofs) from their urls into the app's Pictures folder and says how
 * it went. setUrl/setUrlList hand back a fresh task, so the same holder can download again.
 */
public class DownloadAsyncTask extends AsyncTask<Void, Void, Integer> {

    private final Context mContext;
    private final List<String> mUrls = new ArrayList<>();

    public DownloadAsyncTask(Context context) {
        // The application context is kept so the task does not hold on to an activity while it
        // runs.
        mContext = context.getApplicationContext();
    }

    public DownloadAsyncTask setUrl(String url) {
        return setUrlList(Collections.singletonList(url));
    }

    public DownloadAsyncTask setUrlList(List<String> urls) {
        // setUrlList builds a new task and leaves the receiver unchanged; the caller has to
        // execute the returned task.
        DownloadAsyncTask task = new DownloadAsyncTask(mContext);
        task.mUrls.addAll(urls);
        return task;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        int saved = 0;
        for (String url : mUrls) {
            // The file name is the text after the last '/', or the whole url when it has none.
            // Prefixing currentTimeMillis keeps two downloads with the same name from overwriting
            // each other.
            String name = url.substring(url.lastIndexOf('/') + 1);
            try (InputStream in = new URL(url).openStream();
                 OutputStream out = new FileOutputStream(new File(dir, System.currentTimeMillis() + "_" + name))) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                saved++;
            } catch (Exception e) {
                // A failed url is logged and skipped, so the other urls still download; only
                // successful ones add to saved.
                e.printStackTrace();
            }
        }
        return saved;
    }

    @Override
    protected void onPostExecute(Integer saved) {
        // With 3 urls and 2 saved, the toast reads "图片保存失败 1 张". An empty list gives 0 == 0, so
        // the toast says the pictures were saved.
        Toast.makeText(mContext, saved == mUrls.size() ? "图片已保存" : "图片保存失败 " + (mUrls.size() - saved) + " 张",
                Toast.LENGTH_SHORT).show();
    }
}
