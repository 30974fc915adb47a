/*
 * Lets the user pick a goods type from a drop-down and search by keyword, showing either the
 * search history or the results on a two-page pager. initData takes the type list from the
 * injected presenter, makes the first entry the current type, builds the pop-up list and routes
 * the keyboard's search key to the search icon. A search saves the keyword to history through the
 * presenter, switches to the results page and asks the presenter to search. A posted
 * NotificationSearchDataChangeEvent runs the same steps with its own keyword and type. Picking a
 * type updates the label and the shared Variables.mGoodsType, and posts a
 * NotificationHistoryDataChangeEvent.
 */
package com.melvolio.o2o.mvp.ui.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvolio.o2o.R;
import com.melvolio.o2o.app.Variables;
import com.melvolio.o2o.app.utils.DisplayUtil;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.di.component.home.DaggerSearchComponent;
import com.melvolio.o2o.di.module.home.SearchModule;
import com.melvolio.o2o.event.NotificationHistoryDataChangeEvent;
import com.melvolio.o2o.event.NotificationSearchDataChangeEvent;
import com.melvolio.o2o.mvp.contract.home.SearchContract;
import com.melvolio.o2o.mvp.presenter.home.SearchPresenter;
import com.melvolio.o2o.mvp.ui.adapter.CommonAdapter;
import com.melvolio.o2o.mvp.ui.fragment.home.search.SearchAboutGoodsFragment;
import com.melvolio.o2o.mvp.ui.fragment.home.search.SearchHistoryRecordFragment;
import com.melvolio.o2o.mvp.ui.holder.ViewHolder;
import com.melvolio.o2o.mvp.ui.widget.NoScrollViewPager;
import com.melvolio.o2o.mvp.ui.widget.PopWindow;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchActivity extends WEActivity<SearchPresenter> implements SearchContract.View {
    @BindView(R.id.et_search_keyword)
    EditText etSearchKeyword;
    @BindView(R.id.iv_search_img)
    ImageView ivSearchImg;
    @BindView(R.id.search_vp)
    NoScrollViewPager searchVp;
    @BindView(R.id.tv_search_select_type)
    TextView tvSearchSelectType;
    private View contentView;
    private ListView listView;
    private String keyword;
    private List<SearchPresenter.SearchBean> popupWindow_title = new ArrayList<>();
    /**
     * Current goods type; it goes with every search and every history save, and saveHistory
     * receives it as a string.
     */
    private int goodsType = 2;
    private PopWindow popWindow;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchComponent.builder()
                .appComponent(appComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.act_search, null, false);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Falls back to 10 when the extra is missing.
            goodsType = getIntent().getIntExtra("SEARCH_TYPE", 10);
        }

        searchVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page 0 is the history list and page 1 the results; getCount limits positions to
                // these two, so the null default is never returned.
                WEFragment fragment = null;
                switch (position) {
                    case 0:
                        // The history fragment gets goodsType as it is when the pager first
                        // creates it; later type changes are announced with
                        // NotificationHistoryDataChangeEvent rather than passed here.
                        fragment = new SearchHistoryRecordFragment(goodsType);
                        break;
                    case 1:
                        fragment = new SearchAboutGoodsFragment();
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        searchVp.setNoScroll(true);

        // Pages are switched in code: 0 after a type is picked, 1 after a search.
        searchVp.setCurrentItem(0);

        popupWindow_title.addAll(mPresenter.getPopupWindowTitle());
        // The first entry from the presenter sets the starting type and label; get(0) throws if
        // the presenter returns an empty list.
        goodsType = popupWindow_title.get(0).goodsType;
        tvSearchSelectType.setText(popupWindow_title.get(0).title);
        //**********弹出的下拉框******************
        contentView = LayoutInflater.from(this).inflate(R.layout.popup_service_shop_more, null);
        // contentView is inflated once here and shown again in each new PopWindow that openMenu
        // builds.
        listView = (ListView) contentView.findViewById(R.id.lv_dialog);
        listView.setAdapter(new CommonAdapter<SearchPresenter.SearchBean>(this, popupWindow_title, R.layout.search_item_service_sort) {
            @Override
            public void convert(ViewHolder helper, SearchPresenter.SearchBean item, int position) {
                helper.setText(R.id.tv_tag, item.title);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes popupWindow_title directly, since the pop-up list has no header rows.
                // popWindow is non-null here because this list is only visible inside the pop-up
                // that openMenu created.
                tvSearchSelectType.setText(popupWindow_title.get(i).title);
                goodsType = popupWindow_title.get(i).goodsType;
                // Stored in the shared Variables singleton as well as locally, so code outside
                // this screen can read the chosen type.
                Variables.getInstance().mGoodsType = goodsType;
                Log.i("Search", "SearchActivity.onItemClick.goodsType: " + goodsType);
                searchVp.setCurrentItem(0);
                // Returns to the history page and announces the new type, so listeners can reload
                // history for it.
                EventBus.getDefault().post(new NotificationHistoryDataChangeEvent(true, false, null, goodsType));
                popWindow.dismiss();
            }
        });

        //添加监听当用户点击键盘搜索时
        etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key is handled by clicking the search icon, so the keyboard and the
                // icon share one path. Returning true consumes the action; other actions fall
                // through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    hideSoftKeyboard();
                    ivSearchImg.performClick();
                    return true;
                }

                return false;
            }
        });
    }

    @OnClick({R.id.iv_search_img, R.id.tv_search_cancel, R.id.tv_search_select_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_img:
                // An empty or blank keyword is not saved to history, but the page still switches
                // to results and the search still runs with the empty string.
                keyword = etSearchKeyword.getText().toString().trim(); //删除头尾空白
                if (!TextUtils.isEmpty(keyword)) {
                    mPresenter.saveHistory(goodsType + "", keyword, System.currentTimeMillis()); //插入或更新
                }
                searchVp.setCurrentItem(1);
                searchGoods(goodsType, keyword);
                break;

            case R.id.tv_search_cancel:
                finish();
                break;
            case R.id.tv_search_select_type:
                openMenu(view, contentView);
                break;
        }
    }


    private void searchGoods(int type, String keyword) {
        mPresenter.searchGoods(type, keyword);
    }

    private void openMenu(View anchor, View contentView) {
        // The pop-up is 82 by 100 dp, converted to pixels for this screen's density, and a new
        // PopWindow is built on each open.
        int widthPix = DisplayUtil.dip2px(this, 82);
        int heightPiy = DisplayUtil.dip2px(this, 100);
        popWindow = new PopWindow(this, contentView, widthPix, heightPiy);
        popWindow.showAsDropDown(anchor);
    }

    /**用户搜索后更新历史记录 局部刷新*/
    @Subscriber
    private void changeHistory(NotificationSearchDataChangeEvent notificationSearchDataChangeEvent) {
        // Runs only when the event reports success. Its keyWord must be non-null because its
        // length is read to put the cursor at the end. The event's own type is used, not
        // goodsType.
        if (notificationSearchDataChangeEvent.isSuccess) {
            etSearchKeyword.setText(notificationSearchDataChangeEvent.keyWord);
            etSearchKeyword.setSelection(notificationSearchDataChangeEvent.keyWord.length());
            mPresenter.saveHistory(notificationSearchDataChangeEvent.type+"",
                    notificationSearchDataChangeEvent.keyWord, System.currentTimeMillis()); //插入或更新
            searchVp.setCurrentItem(1);
            searchGoods(notificationSearchDataChangeEvent.type, notificationSearchDataChangeEvent.keyWord);
        }
    }

    /**
     * The contract's loading, message and navigation callbacks do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
