// Stand-in for zpayh BaseAdapter (xyz.zpayh.adapter): an item that brings its own layout and binds itself.
package xyz.zpayh.adapter;

public interface IMultiItem {
    int getLayoutRes();

    void convert(BaseViewHolder holder);

    int getSpanSize();
}
