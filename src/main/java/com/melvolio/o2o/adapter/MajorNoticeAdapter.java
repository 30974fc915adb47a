/*
 * Supplies one single-line title view per platform notice to a flipper and reports taps by
 * position through an optional listener set after construction. Views are built in code, and
 * convertView is reused as a TextView.
 */
package com.melvolio.o2o.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvolio.o2o.mvp.model.entity.PlatformNoticeBean;

import java.util.List;

/**
 * 主页公告轮播（AdapterViewFlipper），每条公告一行标题
 */
public class MajorNoticeAdapter extends BaseAdapter {

    private Context mContext;
    private List<PlatformNoticeBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MajorNoticeAdapter(Context context, List<PlatformNoticeBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The cast holds only while every recycled view comes from this method.
        TextView textView = convertView == null ? new TextView(mContext) : (TextView) convertView;
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(mList.get(position).getTitle());
        // A new listener is set on each call and captures this call's position, so a reused view
        // reports the notice it now shows, not an earlier one.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        return textView;
    }
}
