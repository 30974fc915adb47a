/*
 * Supplies one TextView per order record to a flipper or list, building it in code and reusing
 * convertView when one is given. The list stays owned by the caller, and count and lookups read it
 * live, so changes show after the next refresh.
 */
package com.melvolio.o2o.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvolio.o2o.mvp.model.entity.HomeOrderBean;

import java.util.List;

/**
 * 旧首页公单提示轮播（AdapterViewFlipper），每条接单记录一行
 */
public class MainOrderAdapter extends BaseAdapter {

    private Context mContext;
    private List<HomeOrderBean> mList;

    public MainOrderAdapter(Context context, List<HomeOrderBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView == null ? new TextView(mContext) : (TextView) convertView;
        // A single line with an end ellipsis keeps every record the same height, so long content
        // is cut off rather than wrapped.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(mList.get(position).getContent());
        return textView;
    }
}
