/*
 * Pairs a view that is handed a ready list adapter by its presenter with a model that declares no
 * calls beyond those of IModel.
 */
package com.melvolio.o2o.mvp.contract.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;

public interface AddressEditContract {
    //对于经常使用的关于UI的方法可以定义到AddressEditContract.View接口中，在Activity中实现AddressEditContract
    interface View extends BaseView {
        void setAdapter(BaseQuickAdapter adapter);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

    }
}
