/*
 * Backs a BaseAdapter with a caller-owned list and hands all cell construction to an
 * ItemViewListener. The adapter itself only reports counts, items and ids, while the listener
 * decides layout and recycling.
 */
package com.melvolio.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * GridView适配器，每格的视图由调用方的ItemViewListener生成（activity参数只为与调用处一致）
 */
public class ArtAdapter<T> extends BaseAdapter {

    private List<T> mList;
    private ItemViewListener mItemViewListener;

    public ArtAdapter(Activity activity, List<T> list, ItemViewListener itemViewListener) {
        mList = list;
        mItemViewListener = itemViewListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passes the item already looked up by position, so the listener gets it resolved; reuse
        // of convertView is left entirely to the listener.
        return mItemViewListener.getView(position, convertView, parent, getItem(position));
    }
}
