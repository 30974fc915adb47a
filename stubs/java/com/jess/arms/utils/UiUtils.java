// Stand-in for MVPArms 1.x com.jess.arms.utils.UiUtils: toasts, snackbars, sizes and small helpers
// on the application context.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.jess.arms.base.AppManager;

import java.security.MessageDigest;

public class UiUtils {
    private UiUtils() {
    }

    private static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }

    private static Activity currentActivity() {
        AppManager manager = AppManager.getAppManager();
        return manager == null ? null : manager.getCurrentActivity();
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Each call makes and shows a new Toast, unlike the library, which reuses one Toast and only
     * swaps its text.
     */
    public static void makeText(final String string) {
        onMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), string, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows the text in a Snackbar on the current activity, or as a toast when there is none. */
    public static void SnackbarText(final String text) {
        onMain(new Runnable() {
            @Override
            public void run() {
                Activity activity = currentActivity();
                if (activity == null || activity.isFinishing()) {
                    makeText(text);
                } else {
                    Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static void configRecycleView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /** Starts the activity from the current activity, or from the application in a new task. */
    public static void startActivity(Intent intent) {
        Activity activity = currentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String MD5encode(String string) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
