/*
 * Shows the user's credit list: the constructor takes the rows from the model's getData once and
 * gives the view an adapter over them.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.contract.mine.MyCreditContract;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MyCreditPresenter extends BasePresenter<MyCreditContract.Model, MyCreditContract.View> {
    private AppManager mAppManager;
    private Application mApplication;
    private List<Object> list;
    private BaseQuickAdapter<Object> adapter;

    @Inject
    public MyCreditPresenter(MyCreditContract.Model model, MyCreditContract.View rootView, AppManager appManager, Application application) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;

        // Read once at construction; no method here reloads it.
        list = model.getData();


        adapter = new BaseQuickAdapter<Object>(R.layout.my_credit_item, list) {
            // Sets nothing on the row, so each row shows my_credit_item exactly as inflated.
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object contact) {


            }
        };

        // The view receives the adapter while the presenter is still being constructed.
        mRootView.setAdapter(adapter);




    }
}
