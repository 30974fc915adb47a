// Stand-in for hongyangAndroid FlowLayout (com.zhy.view.flowlayout): a FlowLayout of tags from a TagAdapter; tapping a tag checks or unchecks it
// (at most max_select tags, from the layout attribute; -1 = no limit, 1 = single choice).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * The library's TagFlowLayout saves the checked positions in its instance state. This stub does
 * not, so when the view is recreated the checks come only from the adapter's selected list.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private int maxSelect = -1;
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("max_select".equals(attrs.getAttributeName(i))) {
                maxSelect = attrs.getAttributeIntValue(i, -1);
            }
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        changeAdapter();
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final TagView box = new TagView(getContext());
            box.setLayoutParams(tag.getLayoutParams() != null ? tag.getLayoutParams() : generateDefaultLayoutParams());
            tag.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tag.setDuplicateParentStateEnabled(true);
            box.addView(tag);
            addView(box);
            if (adapter.checked.contains(i)) {
                box.setChecked(true);
                selected.add(i);
            }
            final int position = i;
            box.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(box, position);
                }
            });
        }
    }

    private void toggle(TagView box, int position) {
        if (box.isChecked()) {
            box.setChecked(false);
            selected.remove(position);
        } else if (maxSelect == 1 && selected.size() == 1) {
            int previous = selected.iterator().next();
            ((TagView) getChildAt(previous)).setChecked(false);
            selected.clear();
            box.setChecked(true);
            selected.add(position);
        } else if (maxSelect > 0 && selected.size() >= maxSelect) {
            return;
        } else {
            box.setChecked(true);
            selected.add(position);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }
}
