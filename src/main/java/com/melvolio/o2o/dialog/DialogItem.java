/*
 * Plain holder for one dialog entry's label text, resource id, drawable and click listener.
 */
package com.melvolio.o2o.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

public class DialogItem {
    public CharSequence text;
    public int resourceId;
    public Drawable drawable;
    public View.OnClickListener listener;
}
