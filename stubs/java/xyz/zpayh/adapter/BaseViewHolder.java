// Stand-in for zpayh BaseAdapter (xyz.zpayh.adapter): a view holder that finds and caches the views of one row.
package xyz.zpayh.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T find(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView view = find(id);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setVisibility(int id, int visibility) {
        find(id).setVisibility(visibility);
        return this;
    }
}
