/*
 * Pairs a list view that is handed a ready adapter with a read-only model. The model fetches funds
 * records one page at a time, each page a List of TosFunds inside a BaseJson envelope, and has no
 * calls that write data.
 */
package com.melvolio.o2o.mvp.contract.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.mine.TosFunds;

import java.util.List;

import rx.Observable;

public interface MyBalanceDetailContract {
    //对于经常使用的关于UI的方法可以定义到MyBalanceDetailContract.View接口中，在Activity中实现MyBalanceDetailContract
    interface View extends BaseView {
        void setAdapter(BaseQuickAdapter adapter);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Returns one page of the funds list; pageIndex picks the page.
         */
        Observable<BaseJson<List<TosFunds>>> getBalanceDetail(int userId, String token, int pageIndex);
    }
}
