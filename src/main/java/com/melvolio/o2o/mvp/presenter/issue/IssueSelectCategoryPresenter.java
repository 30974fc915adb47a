/*
 * Drives a two-level category picker. It loads top-level categories, with their children, from the
 * model and shows them in a list. A tap on a top-level entry opens its children, and a tap on a
 * child hands it back to the view as an Intent. Several lists are shared state: one backs
 * whichever adapter is current, one keeps the top-level entries, and three hold the committed
 * selection and the checks and unchecks staged in multi-select mode. Callers set ids and the
 * multi-select flag before getGoodsType, whose response runs initSelectData; saveSelectData
 * commits staged changes, and notifyDataChanged drops them and returns to the top level.
 */
package com.melvolio.o2o.mvp.presenter.issue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.contract.issue.IssueSelectCategoryContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.issue.SelectCategory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class IssueSelectCategoryPresenter extends BasePresenter<IssueSelectCategoryContract.Model, IssueSelectCategoryContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    /**
     * Replaced by updateAdapter whenever the list changes level, including once at the end of the
     * constructor; every adapter built here wraps selectCategoryList.
     */
    private BaseQuickAdapter adapter;
    /**
     * One handler shared by every adapter updateAdapter builds, so taps at both levels go through
     * it.
     */
    private BaseQuickAdapter.OnRecyclerViewItemClickListener mListener;
    /**
     * Id of the top-level category whose children are on screen; it is sent as PARENT_ID when a
     * child is picked.
     */
    private int parentId;
    private boolean multiSelect;
    /**
     * Backs every adapter. updateAdapter refills it in place, so it holds whichever level is on
     * screen.
     */
    private List<SelectCategory> selectCategoryList=new ArrayList<>();
    /**
     * Top-level categories from the last response; the top-level tap branch and initSelectData
     * read from it.
     */
    private List<SelectCategory> currentSelectCategoryList=new ArrayList<>();
    /**
     * Committed selection of child categories. initSelectData rebuilds it from ids, and
     * saveSelectData merges staged changes into it.
     */
    private List<SelectCategory> selectlist=new ArrayList<>();
    /**
     * Checks (tmplist) and unchecks (untmplist) made since the last save or notifyDataChanged;
     * saveSelectData merges them into selectlist.
     */
    private List<SelectCategory> tmplist=new ArrayList<>();
    private List<SelectCategory> untmplist=new ArrayList<>();

    /**
     * Comma-separated child category ids read by initSelectData; a null value becomes the text
     * "null" there and so matches no id.
     */
    public String ids;

    @Inject
    public IssueSelectCategoryPresenter(IssueSelectCategoryContract.Model model, IssueSelectCategoryContract.View rootView
            , AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
        adapter=new BaseQuickAdapter<SelectCategory>(R.layout.issue_select_category_item,selectCategoryList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final SelectCategory data) {
                TextView tvCategoryItem = baseViewHolder.getView(R.id.tv_category_item);
                tvCategoryItem.setText(data.getName());
            }
        };
        mListener=new BaseQuickAdapter.OnRecyclerViewItemClickListener(){

            @Override
            public void onItemClick(View view, int position) {
                final SelectCategory category = selectCategoryList.get(position);
                // Children carry a non-zero parentId and top-level entries zero, so a child tap
                // returns the pick and a top-level tap opens its children.
                if (category.getParentId()!=0){
                    Intent intent = new Intent();
                    intent.putExtra("ID", category.getId());
                    intent.putExtra("PARENT_ID",parentId);
                    intent.putExtra("NAME", category.getName());
                    mRootView.launchActivity(intent);
                }else{
                    // top-level category: show its children, with checkboxes in multi-select mode
                    parentId=currentSelectCategoryList.get(position).getId();
                    // Only the checkbox layout makes convert stage checks, because its
                    // tv_category_item is a CheckBox.
                    int viewId = multiSelect ? R.layout.issue_select_category_item_rb : R.layout.issue_select_category_item;
                    updateAdapter(category.getChildTypes(),viewId);
                    mRootView.hideLoading();
                    mRootView.showSubmit(multiSelect);
                }
            }
        };
        updateAdapter(currentSelectCategoryList,R.layout.issue_select_category_item);
    }

    /**
     * Refills the shared backing list in place, then builds a fresh adapter for the given layout,
     * reattaches the shared tap listener and hands the adapter to the view.
     */
    private void updateAdapter(List<SelectCategory> list, int id) {
        selectCategoryList.clear();
        selectCategoryList.addAll(list);
        adapter= new BaseQuickAdapter<SelectCategory>(id,selectCategoryList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final SelectCategory data) {
                final TextView tvCategoryItem = baseViewHolder.getView(R.id.tv_category_item);
                tvCategoryItem.setText(data.getName());
                // Only the checkbox layout binds a CheckBox here; with the plain layout, all
                // selection work is skipped.
                if (tvCategoryItem instanceof CheckBox){

                    final CheckBox cb = (CheckBox) tvCategoryItem;
                    // Each bind restores the box from the committed selection and records the item
                    // as staged checked or unchecked.
                    if(selectlist!=null&&selectlist.contains(data)){
                        cb.setChecked(true);
                        tmplist.add(data);
                    }else{
                        cb.setChecked(false);
                        if(!untmplist.contains(data)){
                            untmplist.add(data);
                        }
                    }
                    cb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A CheckBox toggles before onClick runs, so isChecked already shows
                            // the new state: a check moves the item to tmplist and an uncheck
                            // moves it to untmplist.
                            if(cb.isChecked()){
                                untmplist.remove(data);
                                tmplist.add(data);
                            }else{
                                tmplist.remove(data);
                                untmplist.add(data);
                            }
                        }
                    });
                }
            }
        };
        adapter.setOnRecyclerViewItemClickListener(mListener);
        mRootView.setAdapter(adapter);
    }

    /**
     * Requests categories for the current user with parentId and category as parameters; the work
     * runs on the io scheduler, results arrive on the main thread, and errors go to mErrorHandler.
     */
    public void getGoodsType(int parentId, int categoryId) {
        TosMap map=new TosMap();
        map.put("parentId",parentId);
        map.put("category",categoryId);
        mModel.goodsType(TosUserInfo.getInstance().getId(),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<SelectCategory>>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<List<SelectCategory>> list) {
                        // Appends rather than replaces, so a second call adds the entries to both
                        // lists again. initSelectData must run after the fill because it scans
                        // currentSelectCategoryList.
                        selectCategoryList.addAll(list.getData());
                        currentSelectCategoryList.addAll(list.getData());
                        adapter.notifyDataSetChanged();
                        initSelectData();
                    }
                });
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * Wrapping ids in commas makes each id match whole: ids "3,12" becomes ",3,12,", which
     * contains ",12," but not ",1,", so child 12 is selected and child 1 is not. Only children of
     * top-level entries are searched.
     */
    public void initSelectData() {
        // ids is a comma-separated list of selected child category ids
        String str =","+ids+",";
        selectlist.clear();
        for (SelectCategory sc:currentSelectCategoryList){
            for (SelectCategory csc:sc.getChildTypes()){
                if(str.indexOf(","+csc.getId()+",")>-1){
                    selectlist.add(csc);
                }
            }
        }
    }

    /**
     * Returns to the top-level list with the single-select layout, drops staged checks and
     * unchecks and hides the submit control.
     */
    public void notifyDataChanged() {
        // Staged checks and unchecks are lost unless saveSelectData ran first.
        tmplist.clear();
        untmplist.clear();
        mRootView.showSubmit(false);
        updateAdapter(currentSelectCategoryList,R.layout.issue_select_category_item);
        mRootView.showLoading();
    }

    /**
     * Additions run before removals, so an item staged in both lists ends up unselected.
     * Remove-then-add keeps each added item once, at the end of selectlist, even if tmplist holds
     * it twice.
     */
    public void saveSelectData() {
        for(SelectCategory model:tmplist){
            selectlist.remove(model);
            selectlist.add(model);
        }
        for(SelectCategory model:untmplist){
            selectlist.remove(model);
        }
        tmplist.clear();
        untmplist.clear();
    }

    /**
     * Returns the live selection list, so later saves are visible to the caller.
     */
    public List<SelectCategory> getSelectCategorys(){
        return selectlist;
    }
}
