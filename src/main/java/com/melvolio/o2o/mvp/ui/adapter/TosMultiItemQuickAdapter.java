/*
 * Lets subclasses pass all item-type layouts in one map, which the constructor registers with the
 * base adapter one entry at a time.
 */
package com.melvolio.o2o.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 为简化BaseMultiItemQuickAdapter的构造函数
 * 构造函数将传入的布局自动与对应的item type映射
 */

public abstract class TosMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T> {

    /**
     *
     * @param data 一个Item bean集合
     * @param layoutResIds 集合key为item_type,value为item_type所对应的布局id
     */
    public TosMultiItemQuickAdapter(List<T> data, Map<Integer,Integer> layoutResIds) {
        super(data);
        // The map must not be null, and each key needs a non-null layout, because the value is
        // unboxed to an int when it is registered.
        Set<Integer> set = layoutResIds.keySet();
        for (Integer type : set){
            addItemType(type, layoutResIds.get(type));
        }
    }
}
