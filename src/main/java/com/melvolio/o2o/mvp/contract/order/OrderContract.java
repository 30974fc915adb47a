/*
 * Minimal contract: the view only accepts a list adapter, and the model declares nothing beyond
 * IModel.
 */
package com.melvolio.o2o.mvp.contract.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;

public interface OrderContract {
    //对于经常使用的关于UI的方法可以定义到OrderContract.View接口中
    interface View extends BaseView {
        void setAdapter(BaseQuickAdapter adapter);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

    }
}
