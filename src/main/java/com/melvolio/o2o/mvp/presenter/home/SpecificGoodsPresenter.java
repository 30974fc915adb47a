/*
 * Backs a fragment list of contacts with paging. The constructor seeds the list with ten local
 * entries, builds a BaseQuickAdapter over that same list, gives it to the view, and sets the
 * adapter's load-more callback to call getContansList(false). getContansList fetches the page held
 * in pageIndex and appends to or replaces the shared list on success. It then advances pageIndex
 * or turns load-more off, depending on how full the page was. Each row shows a fixed title and a
 * five-item grid, whatever its ContactVo holds.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.contract.home.SpecificGoodsContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.ContactVo;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.adapter.CommonAdapter;
import com.melvolio.o2o.mvp.ui.holder.ViewHolder;
import com.melvolio.o2o.mvp.ui.widget.SwipeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

@FragmentScope
public class SpecificGoodsPresenter extends BasePresenter<SpecificGoodsContract.Model, SpecificGoodsContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    private ContactVo contactVoModel;
    private int index = 1;
    /**
     * Backing list of mAdapter; changes to it show only after the adapter is notified.
     */
    private List<ContactVo> contactList=new ArrayList<>();
    private  ArrayList<SwipeLayout> openedItems = new ArrayList<>();

    /**
     * Next page to request; reset to 1 by a refresh and advanced only after a full page.
     */
    private int pageIndex = 1;
    private int pageSize = 10; //每页默认的数量
    private final BaseQuickAdapter<ContactVo> mAdapter;

    @Inject
    public SpecificGoodsPresenter(SpecificGoodsContract.Model model, SpecificGoodsContract.View rootView, AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
        // Seeds ten entries named name0 to name9, so the list has rows before any request returns.
        for (int i = 0; i < 10 ; i++) {
            contactList.add(new ContactVo("name"+ i, "13800000000"));
        }

        mAdapter= new BaseQuickAdapter<ContactVo>(R.layout.item_category_good,contactList) {
            @Override
            protected void convert(BaseViewHolder helper, ContactVo item) {

                // The item argument is not read, so every row gets the same title and grid.
                TextView tv_title = (TextView) helper.getView(R.id.tv_title);
                GridView item_grid = (GridView) helper.getView(R.id.item_grid);
                tv_title.setText("二手产品");

                List<String> data = new ArrayList<>();
                data.add("111");
                data.add("122");
                data.add("1333");
                data.add("1444");
                data.add("1444");
                updateGridData(item_grid,data);

            }
        };
        // Turns on load-more with pageSize, which getContansList also uses to judge whether a page
        // was full.
        mAdapter.openLoadMore(pageSize,true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getContansList(false);
            }
        });

        // The view must already accept setAdapter while the presenter is still being constructed.
        mRootView.setAdapter(mAdapter);

    }


    private void updateGridData(GridView item_grid, List<String> listTest) {

        // A new grid adapter is built on every row bind. Its convert is empty, so each cell shows
        // the mine_item layout without data.
        CommonAdapter<String> adapterGrid = new CommonAdapter<String>(mApplication, listTest, R.layout.mine_item) {
            @Override
            public void convert(ViewHolder helper, String item, int position) {

            }
        };
        item_grid.setAdapter(adapterGrid);

    }

    public void getContansList(final boolean pullToRefresh) {

        if(pullToRefresh){
            pageIndex=1;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageIndex",pageIndex);

        mModel.getConstanList(TosUserInfo.getInstance().getId(),hashMap)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ContactVo>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<ContactVo>> lists) {

                        if(lists.isSuccess()){
                            if(pullToRefresh){
                                // A refresh also drops the ten seeded entries.
                                contactList.clear();
                            }
                            contactList.addAll(lists.getData());

                            // With pageSize 10, a page of 7 items turns load-more off, while a
                            // page of 10 moves pageIndex from 1 to 2 for the next load.
                            if(lists.getData().size()<pageSize){
                                //数据全部加载完毕
                                mAdapter.openLoadMore(false);
                                mAdapter.notifyDataChangedAfterLoadMore(false);

                            }else {
                                //成功获取更多数据
                                pageIndex++;
                                mAdapter.notifyDataChangedAfterLoadMore(true);

                            }

                            if (contactList.size() == 0) {
                                mRootView.showEmityView(true);
                            } else {
                                mRootView.showEmityView(false);
                            }

                        } else if (!pullToRefresh) {
                            // A failed load-more ends the loading footer without advancing the
                            // page; a failed refresh changes nothing.
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the error handler runs, a load-more is ended the same way as after
                        // a failed response.
                        if (!pullToRefresh) mAdapter.notifyDataChangedAfterLoadMore(false);
                    }
                });
    }
}
