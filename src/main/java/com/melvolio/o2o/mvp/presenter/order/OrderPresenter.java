/*
 * Presenter for an order fragment. It stores the injected AppManager and Application and builds a
 * list adapter over orderPopupWindowList.
 */
package com.melvolio.o2o.mvp.presenter.order;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.contract.order.OrderContract;
import com.melvolio.o2o.mvp.model.entity.order.OrderPopupWindow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class OrderPresenter extends BasePresenter<OrderContract.Model, OrderContract.View> {
    private AppManager mAppManager;
    private Application mApplication;
    private List<OrderPopupWindow> orderPopupWindowList = new ArrayList<>();
    private final BaseQuickAdapter<OrderPopupWindow> adapter;

    @Inject
    public OrderPresenter(OrderContract.Model model, OrderContract.View rootView
            , AppManager appManager, Application application) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;

        // Rows inflate R.layout.popup_order_category_item, and because convert binds nothing, each
        // row shows that layout as inflated.
        adapter = new BaseQuickAdapter<OrderPopupWindow>(R.layout.popup_order_category_item, orderPopupWindowList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, OrderPopupWindow orderPopupWindow) {

            }
        };
    }
}
