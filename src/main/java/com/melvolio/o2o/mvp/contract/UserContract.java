package com.melvolio.o2o.mvp.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.melvolio.o2o.mvp.model.entity.TosUser;

import java.util.List;

import rx.Observable;

/**
 * Pairs a user-list screen with its data source. The model pages through users by the last id
 * queried, and the view exposes permission handling, load-more hooks and adapter binding.
 */
public interface UserContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {
        RxPermissions getRxPermissions();

        void startLoadMore();

        void endLoadMore();

        //v7兼容包下的RecyclerView.Adapter
        void setAdapter(DefaultAdapter adapter);
    }

    interface Model extends IModel {
        /**
         * The update flag chooses whether fresh data is requested; the result arrives as an RxJava
         * Observable.
         */
        Observable<List<TosUser>> getUsers(int lastIdQueried, boolean update);
    }
}
