package com.melvolio.o2o.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the view of one ArtAdapter cell for the given item.
 */
public interface ItemViewListener {
    View getView(int position, View convertView, ViewGroup parent, Object data);
}
