package com.melvolio.o2o.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Small view, number and loading helpers shared by the screens.
 */
public class TosUtils {

    /**
     * Puts the drawable resource left of the text (0: none). The other sides are cleared.
     */
    public static void setCompoundDrawableLeft(Context context, TextView textView, int resId) {
        textView.setCompoundDrawables(drawable(context, resId), null, null, null);
    }

    public static void setCompoundDrawableTop(Context context, TextView textView, int resId) {
        textView.setCompoundDrawables(null, drawable(context, resId), null, null);
    }

    public static void setCompoundDrawableRight(Context context, TextView textView, int resId) {
        textView.setCompoundDrawables(null, null, drawable(context, resId), null);
    }

    public static void setCompoundDrawableBottom(Context context, TextView textView, int resId) {
        textView.setCompoundDrawables(null, null, null, drawable(context, resId));
    }

    private static Drawable drawable(Context context, int resId) {
        if (resId == 0) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    public static void setTextColor(Context context, TextView textView, int colorResId) {
        textView.setTextColor(ContextCompat.getColor(context, colorResId));
    }

    public static void setBoldTextStyle(TextView textView) {
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * An amount as text: two places at most, no trailing zeros ("12.50" → "12.5", "3.00" → "3").
     */
    public static String bigDecimal2String(BigDecimal value) {
        return bigDecimal2Format(value).stripTrailingZeros().toPlainString();
    }

    /**
     * The amount rounded half-up to two places.
     */
    public static BigDecimal bigDecimal2Format(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * A positive amount with at most two decimal places, e.g. "0.5", "12", "99.99".
     */
    public static boolean isMoney(String text) {
        return text.matches("^(0|[1-9]\\d*)(\\.\\d{1,2})?$") && new BigDecimal(text).signum() > 0;
    }

    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    /**
     * A short springy scale of a tapped tab icon.
     */
    public static void setViewRebound(ImageView view) {
        ScaleAnimation animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setInterpolator(new OvershootInterpolator(3f));
        view.startAnimation(animation);
    }

    public static void showCenterToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The text of a file in assets/, null when it cannot be read.
     */
    public static String getAssetsJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads the picture at url; blocks, so call it off the main thread. Null when it cannot be had.
     */
    public static Bitmap getBitmapFromGlide(Context context, String url) {
        try {
            return Glide.with(context.getApplicationContext()).load(url).asBitmap()
                    .into(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
                            com.bumptech.glide.request.target.Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The first frame of the video at url, null when it cannot be read.
     */
    public static Bitmap getNetVideoBitmap(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * For a link tapped in a web view that lends its pages the app's script bridge: a link on the
     * shown page's own host loads in the view, any other goes to an outside app, so a foreign page
     * never gets the bridge.
     */
    public static void openLink(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String host = view.getUrl() == null ? null : Uri.parse(view.getUrl()).getHost();
        if (host != null && host.equalsIgnoreCase(uri.getHost())) {
            view.loadUrl(url);
            return;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // no application can handle this link
        }
    }

    /**
     * Keeps scroll (the input bar at the bottom of root) above the soft keyboard while it shows.
     */
    public static void setScrollViewFitKeyboard(final View root, final View scroll) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int covered = root.getRootView().getHeight() - visible.bottom;
                scroll.setTranslationY(covered > root.getRootView().getHeight() / 5 ? -covered : 0);
            }
        });
    }
}
