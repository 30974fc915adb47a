/*
 * Generic base for ListView and GridView adapters. getView passes convertView and the layout id to
 * ViewHolder.get, then hands the resulting holder and the row's item to the subclass's convert, so
 * subclasses implement only convert. The list is stored as given rather than copied, so changes to
 * it show after notifyDataSetChanged.
 */
package com.melvolio.o2o.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvolio.o2o.mvp.ui.holder.ViewHolder;

import java.util.List;

/**
 * A ListView/GridView adapter over a list, each row the given layout, filled by convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    protected final List<T> mDatas;
    private final int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    /**
     * Fills one row and runs on every getView. It should set every view it touches, because
     * convertView may be a recycled row still showing an earlier item.
     */
    public abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
