/*
 * Feeds an ExpandableListView from two parallel lists: group i in mGroupList owns the children at
 * index i of mChildList. Rows are plain TextViews built in code. setItemSelected and
 * setItemLearned change the highlight or a child bean, then call notifyDataSetChanged so visible
 * rows are bound again with the new colour or label.
 */
package com.melvolio.o2o.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.melvolio.o2o.mvp.model.entity.CollegeDetailVideoBean;
import com.melvolio.o2o.mvp.model.entity.CollegeDetailVideoSubclassBean;

import java.util.List;

/**
 * 课程视频目录：课时为组，章节为子项。正在播放的章节标红，学过的章节标"已学"。
 */
public class CollegeDetailVideoAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<CollegeDetailVideoBean> mGroupList;
    private List<List<CollegeDetailVideoSubclassBean>> mChildList;
    /**
     * -1 in both fields means no child is highlighted, since no real position equals -1.
     */
    private int mSelectedGroup = -1;
    private int mSelectedChild = -1;

    public CollegeDetailVideoAdapter(Context context, List<CollegeDetailVideoBean> groupList, List<List<CollegeDetailVideoSubclassBean>> childList) {
        mContext = context;
        mGroupList = groupList;
        mChildList = childList;
    }

    /**
     * Stores the pair and re-binds. Only the child matching both indices is drawn red, so
     * selecting (1, 0) clears any earlier highlight.
     */
    public void setItemSelected(int groupPosition, int childPosition) {
        mSelectedGroup = groupPosition;
        mSelectedChild = childPosition;
        notifyDataSetChanged();
    }

    public void setItemLearned(int groupPosition, int childPosition) {
        // Changes the child bean inside the caller's list, so the flag stays in that data;
        // positions out of range throw IndexOutOfBoundsException.
        mChildList.get(groupPosition).get(childPosition).setLearned(1);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with no matching child list reports zero children instead of throwing, e.g.
        // group 3 when mChildList holds only 3 entries.
        return groupPosition < mChildList.size() ? mChildList.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are only positions, and hasStableIds returns false, so the list does not use them to
        // track rows across changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is reused only as a TextView, which holds as long as every row this adapter
        // returns is one built here.
        TextView textView = convertView == null ? new TextView(mContext) : (TextView) convertView;
        CollegeDetailVideoBean bean = mGroupList.get(groupPosition);
        textView.setPadding(40, 20, 20, 20);
        textView.setText("第" + bean.getLessonNumber() + "课 " + bean.getLessonTitle());
        return textView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView textView = convertView == null ? new TextView(mContext) : (TextView) convertView;
        CollegeDetailVideoSubclassBean bean = mChildList.get(groupPosition).get(childPosition);
        textView.setPadding(80, 16, 20, 16);
        // Only learned equal to 1 adds the suffix; any other value shows the bare title.
        textView.setText(bean.getTitle() + (bean.getLearned() == 1 ? "（已学）" : ""));
        boolean selected = groupPosition == mSelectedGroup && childPosition == mSelectedChild;
        textView.setTextColor(selected ? Color.RED : Color.DKGRAY);
        return textView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
