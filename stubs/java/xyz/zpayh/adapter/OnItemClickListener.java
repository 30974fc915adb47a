// Stand-in for zpayh BaseAdapter (xyz.zpayh.adapter): click on a data row; position indexes the data list.
package xyz.zpayh.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
