/*
 * Unlike its neighbours, this model returns a plain List of Object directly instead of an
 * Observable, so callers get the data on the calling thread rather than by subscribing.
 */
package com.melvolio.o2o.mvp.contract.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;

import java.util.List;

public interface MyCreditContract {
    //对于经常使用的关于UI的方法可以定义到MyCreditContract.View接口中，在Activity中实现MyCreditContract
    interface View extends BaseView {
        void setAdapter(BaseQuickAdapter adapter);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        List<Object> getData();
    }
}
