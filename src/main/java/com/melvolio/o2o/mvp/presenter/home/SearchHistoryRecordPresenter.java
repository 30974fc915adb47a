/*
 * Presenter for the search history tags. It reads SearchHistory rows of the current historyType
 * from greenDAO, newest first, and shows them in a TagFlowLayout. Tapping a tag posts a
 * NotificationSearchDataChangeEvent with that keyword. initAdapter must run first because it sets
 * the DAO, the list and the adapter that deleteHistory and changeHistory use. The view's
 * showLoading and hideLoading calls track whether the current type has any history.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.GreenDaoHelper;
import com.melvolio.o2o.event.NotificationHistoryDataChangeEvent;
import com.melvolio.o2o.event.NotificationSearchDataChangeEvent;
import com.melvolio.o2o.mvp.contract.home.SearchHistoryRecordContract;
import com.melvolio.o2o.mvp.model.entity.home.SearchHistory;
import com.melvolio.o2o.mvp.model.entity.home.SearchHistoryDao;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@FragmentScope
public class SearchHistoryRecordPresenter extends BasePresenter<SearchHistoryRecordContract.Model, SearchHistoryRecordContract.View> {
    private Application mApplication;
    private AppManager mAppManager;
    private SearchHistoryDao searchHistoryDao;
    private TagAdapter<SearchHistory> adapter;
    /**
     * Gets five labels appended on every initAdapter call.
     */
    List<String> typeList = new ArrayList<>();
    /**
     * The adapter's backing list; changeHistory refills it in place rather than replacing it.
     */
    private List<SearchHistory> historyList;
    private int historyType = 0;

    @Inject
    public SearchHistoryRecordPresenter(SearchHistoryRecordContract.Model model, SearchHistoryRecordContract.View rootView
            , AppManager appManager, Application application) {
        super(model, rootView);
        mApplication = application;
        mAppManager = appManager;
    }

    /**
     * 删除历史搜索记录
     */
    public void deleteHistory() {
        // Deletes every row of the current type in one transaction, then calls hideLoading, as
        // initAdapter does when no rows exist.
        List<SearchHistory> list = searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.HistoryType.eq(historyType)).list();
        searchHistoryDao.deleteInTx(list);
        mRootView.hideLoading();
    }

    //切换分类
    @Subscriber
    private void changeHistory(NotificationHistoryDataChangeEvent event) {
        if (event.isSuccess) {
            // The new type is stored first, so both the query and later tag clicks use it.
            historyType = event.type;
            // The same list instance is cleared and refilled because the adapter was built on it;
            // notifyDataChanged then redraws the tags.
            historyList.clear();
            historyList.addAll(searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.HistoryType.eq(historyType)).orderDesc(SearchHistoryDao.Properties.RecordTime).list());
            adapter.notifyDataChanged();
            // showLoading when rows exist and hideLoading when none do, the same rule initAdapter
            // applies.
            if (historyList.size() > 0) {
                mRootView.showLoading();
            } else {
                mRootView.hideLoading();
            }
        }
    }

    /**
     * 初始化 Adapter
     */
    public void initAdapter(int type) {
        typeList.add("二手");
        typeList.add("新品");
        typeList.add("货源");
        typeList.add("企业");
        typeList.add("厂商");
        historyType = type;
        // The DAO comes from the shared greenDAO session; deleteHistory and changeHistory rely on
        // it being set here.
        searchHistoryDao = GreenDaoHelper.getDaoSession().getSearchHistoryDao();
        // Newest records come first, sorted by RecordTime in descending order.
        historyList = searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.HistoryType.eq(historyType)).orderDesc(SearchHistoryDao.Properties.RecordTime).list();
        if (historyList.size() > 0) {
            mRootView.showLoading();
        } else {
            mRootView.hideLoading();
        }
        final LayoutInflater mInflater = LayoutInflater.from(mApplication.getApplicationContext());
        final TagFlowLayout searchHistoryRecords = mRootView.getSearchHistoryRecords();
        adapter = new TagAdapter<SearchHistory>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, final SearchHistory searchHistory) {
                // Inflated against the flow layout for its layout params but not attached, since
                // the TagAdapter returns the view to the layout.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, searchHistoryRecords, false);
                tv.setText(searchHistory.getKeyWord());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // historyType is read at click time, so after a changeHistory the event
                        // carries the new type along with the keyword.
                        EventBus.getDefault().post(new NotificationSearchDataChangeEvent(true, false, null, historyType, searchHistory.getKeyWord()));
                    }
                });
                return tv;
            }
        };
        mRootView.setAdapter(adapter);
    }
}
