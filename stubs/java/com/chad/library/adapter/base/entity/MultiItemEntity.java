// Stand-in for BaseRecyclerViewAdapterHelper 1.x (com.chad.library): in 1.x an item base class
// that carries its own view type.
package com.chad.library.adapter.base.entity;

public abstract class MultiItemEntity {
    protected int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
