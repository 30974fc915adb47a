// Stand-in for zpayh BaseAdapter (xyz.zpayh.adapter): called when the load-more row comes into view.
package xyz.zpayh.adapter;

public interface OnLoadMoreListener {
    void onLoadMore();
}
