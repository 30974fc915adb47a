/*
 * Shows the user's wallet: the balance, the amount frozen in ongoing repairs, income figures and a
 * paged list of fund records, and starts the withdrawal flow. Each request goes through
 * doHttpRequest with an integer code, and onSucceed and onFailed dispatch on that code to a parse
 * or update method. onResume and pull-to-refresh both reset to page 1 and fire the frozen-amount,
 * funds-list and user-info requests. A successful user-info reply then chains the income request.
 * The withdraw button walks a chain of requests, a supplement check and then the follow-account
 * status, whose replies decide which page opens next.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.FundDetailAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.common.WeChatSubscribeMessageUtils;
import com.melvolio.o2o.mvp.model.entity.CompleteInfoBean;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.mine.TosFunds;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 钱包页面
 */

public class WalletActivity extends BaseActivity {
    /**
     * Fields annotated with BindView are filled when initViews calls ButterKnife.bind, so they
     * stay null until then.
     */
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_income)
    ImageView iv_income;
    @BindView(R.id.tv_analyse)
    TextView tv_analyse;
    @BindView(R.id.tv_lock_cash)
    TextView tv_lock_cash;
    @BindView(R.id.iv_lock_cash)
    TextView iv_lock_cash;
    @BindView(R.id.ll_balance_income)
    LinearLayout ll_balance_income;
    @BindView(R.id.tv_balance_income)
    TextView tv_balance_income;
    @BindView(R.id.ll_nearest_income)
    LinearLayout ll_nearest_income;
    @BindView(R.id.tv_nearest_income)
    TextView tv_nearest_income;
    @BindView(R.id.ll_current_income)
    LinearLayout ll_current_income;
    @BindView(R.id.tv_current_income)
    TextView tv_current_income;

    /**
     * These views are looked up with getViewById in initViews instead of being bound by
     * annotation.
     */
    private TextView tv_withdraw_cash;
    private TextView tv_balance;
    private LinearLayout ll_repairing_amount;
    private TextView tv_repairing_amount;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Last income figures parsed by parseMyIncomeResult. Being static, they belong to the class
     * rather than to one screen, and they keep their values after this activity is gone until the
     * next income reply overwrites them.
     */
    public static BigDecimal mBalanceLocked;
    public static BigDecimal mBalanceIncome;
    public static BigDecimal mNearestIncome;
    public static String mCurrentIncome;

    private RecyclerView mRecyclerView;
    private FundDetailAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. updateView clears and appends to it in place, and the
     * item click handler indexes into it by adapter position.
     */
    private List<TosFunds> mList;
    /**
     * 1-based page of the funds list to request next. Load-more increments it, refresh and
     * onResume reset it to 1, and finishFundsLoading steps it back after a failure.
     */
    private int pageIndex = 1;
    /**
     * Inflated once in initAdapter and attached by updateView when the last page is reached and
     * the list holds more than four records.
     */
    private View mFooterView;
    private Context mContext;
    /**
     * Created the first time the follow-account status is 0, then reused.
     */
    private WeChatSubscribeMessageUtils mWeChatSubscribeMessageUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        setStatusBarImmerse(R.id.ll_title);
        // initViews must run first because it binds the views and sets swipeRefresh and
        // mRecyclerView, which initAdapter uses. initListener in turn needs the adapter that
        // initAdapter creates.
        initViews();
        initAdapter();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes updateView clear mList, so each resume replaces the list
        // instead of appending to it. The income request is not fired here because it follows a
        // successful user-info reply.
        pageIndex = 1;
        getUserFrozenAmountRequest();
        getSelectFunds();
        getUserInfoRequest();
    }

    private void initListener() {
        iv_left.setOnClickListener(this);
        iv_income.setOnClickListener(this);
        tv_analyse.setOnClickListener(this);
        tv_lock_cash.setOnClickListener(this);
        iv_lock_cash.setOnClickListener(this);
        ll_balance_income.setOnClickListener(this);
        ll_nearest_income.setOnClickListener(this);
        ll_current_income.setOnClickListener(this);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The chosen record is handed over through the application's object store, under
                // the key that WalletDetailActivity reads and then clears.
                WEApplication.getInstance().putObject("mTosFunds", mList.get(position));
                Navigation.goPage(mContext, WalletDetailActivity.class);
            }
        });
    }

    private void initViews() {
        mContext = this;
        ButterKnife.bind(this);
        tv_withdraw_cash = getViewById(R.id.tv_withdraw_cash);
        tv_withdraw_cash.setOnClickListener(v -> {
            // User type 2 first asks the server whether extra profile information is needed. Other
            // types go straight to the follow-account check in submit.
            if (TosUserInfo.getInstance().getUserType() == 2) {
                getUserNeedSupplementRequest();
            } else {
                submit();
            }
        });
        tv_balance = getViewById(R.id.tv_balance);
        // Rounds to two places half-up, then drops trailing zeros. For example, 12.345 shows as
        // 12.35, 10.50 as 10.5, and 100.00 as 100, because toPlainString avoids the 1E+2 form that
        // stripTrailingZeros produces.
        tv_balance.setText(new BigDecimal(TosUserInfo.getInstance().getBalance()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        ll_repairing_amount = getViewById(R.id.ll_repairing_amount);
        tv_repairing_amount = getViewById(R.id.tv_repairing_amount);
        tv_repairing_amount.setOnClickListener(v -> Navigation.goPage(getActivity(), NeedSettlementOrderListActivity.class));

        swipeRefresh = getViewById(R.id.swipe_refresh);
        mRecyclerView = getViewById(R.id.recycler_view);
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(true);
            pageIndex = 1;
            // Fires the same three requests as onResume. Null is passed to addFooterView here, as
            // updateView does when more pages remain.
            mAdapter.addFooterView(null);
            getUserFrozenAmountRequest();
            getSelectFunds();
            getUserInfoRequest();
        });
    }

    private void initAdapter() {
        mList = new ArrayList<>();
        mAdapter = new FundDetailAdapter(R.layout.item_wallet_record, mList, false, false, true);
        // Load-more asks for the next page. The page size of 10 given to openLoadMore matches the
        // pageIndex * 10 test in updateView.
        mAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            getSelectFunds();
        });
        mAdapter.openLoadMore(10, true);
        // The empty view and the footer are inflated against swipeRefresh only for layout
        // parameters. The false argument keeps them unattached until the adapter places them.
        mAdapter.setEmptyView(false, false, LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_layout_money, swipeRefresh, false));
        mRecyclerView.setAdapter(mAdapter);
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.item_layout_footer, swipeRefresh, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void onClick(View view) {
        // Dispatches taps by view id to navigation helpers. iv_income and iv_lock_cash open fixed
        // web pages with a title.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_income:
                Navigation.goWebViewPageWithID(mContext, "https://interface.example/tos-server/app_banlance_revenue.html", false, 4, "服务币是什么");
                break;
            case R.id.tv_analyse:
                Navigation.goFundAnalysePage(mContext);
                break;
            case R.id.tv_lock_cash:
                Navigation.goWalletLockedPage(mContext);
                break;
            case R.id.ll_balance_income:
                Navigation.goWalletIncomePage(mContext);
                break;
            case R.id.iv_lock_cash:
                Navigation.goWebViewPageWithID(mContext, "https://interface.example/tos-server/app_locked_amount.html", false, 4, "结算中金额");
                break;
        }
    }

    /**
     * Merges one page of records into mList and decides whether more pages may exist. With
     * pageIndex 2 and 17 records in total, 17 < 20, so load-more is turned off and, since 17 > 4,
     * the end footer is shown. With exactly 20 records the footer is cleared and load-more stays
     * on. An empty reply on page 1 leaves mList empty with load-more off.
     */
    private void updateView(List<TosFunds> list) {
        if (pageIndex == 1) {
            mList.clear();
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        if (mList.size() < pageIndex * 10) {
            if (mList.size() > 4) {
                mAdapter.addFooterView(mFooterView);
            }
            mAdapter.notifyDataChangedAfterLoadMore(false);
        } else {
            mAdapter.addFooterView(null);
            mAdapter.notifyDataChangedAfterLoadMore(true);
        }
        // Ends the pull-to-refresh spinner when this page came from a refresh.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Logs the third-party login fields, then asks for the follow-account status, whose reply
     * picks the next page.
     */
    private void submit() {
        Log.i("Logger", "submit.getThirdId: " + TosUserInfo.getInstance().getThirdId());
        Log.i("Logger", "submit.getThirdType: " + TosUserInfo.getInstance().getThirdType());
        getFollowAccountRequest();
    }

    /**
     * 查询所有修理中的维修单冻结费用
     */
    private void getUserFrozenAmountRequest() {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getQueryRepairingOrderFrozenAmountByUserId(), RequestMethod.GET, BaseEntity.class);
        // Code 1. onSucceed uses the reply to show or hide the repairing-amount row.
        doHttpRequest(1, request, false, false);
    }

    /**
     * Rolls back a failed page. If page 3 fails, pageIndex returns to 2, so the next load-more
     * asks for page 3 again. Page 1 is never decremented.
     */
    private void finishFundsLoading() {
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Load-more stays off until a refresh, so a page that keeps failing is not asked for again at once.
        mAdapter.notifyDataChangedAfterLoadMore(false);
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    private void getSelectFunds() {
        BaseRequest request = new BaseRequest<>(TosUrls.getInstance().getSelectFunds(), RequestMethod.GET, BaseEntity.class);
        // Requests the page held in pageIndex. Code 2 routes the reply to updateView.
        request.add("pageIndex", pageIndex);
        doHttpRequest(2, request, false, false);
    }

    private void getUserInfoRequest() {
        BaseRequest request = new BaseRequest<>(TosUrls.getInstance().getUserInfoUrl(), RequestMethod.GET, BaseEntity.class);
        // Asks for the current user's own record by passing their id, under code 3.
        request.add("otherUserId", TosUserInfo.getInstance().getId());
        doHttpRequest(3, request, false, false);
    }

    /**
     * Round-trips data through a JSON string to map it into TosUser, stores the result in the
     * TosUserInfo singleton, persists it with sync and refreshes the balance text. The income
     * request is made even when user is null. It must follow the update, because
     * parseMyIncomeResult reads the balance from TosUserInfo to decide whether withdrawal is
     * enabled.
     */
    private void parseUserInfoResult(BaseEntity result) {
        TosUser user = JSON.parseObject(JSON.toJSONString(result.data), TosUser.class);
        if (user != null) {
            TosUserInfo.getInstance().update(user);
            TosUserInfo.getInstance().sync();

            tv_balance.setText(new BigDecimal(TosUserInfo.getInstance().getBalance()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        }
        getMyIncomeRequest();
    }

    /*
     * 是否需要补充信息
     * */
    private void getUserNeedSupplementRequest() {
        BaseRequest request = new BaseRequest<>(TosUrls.getInstance().getUserNeedSupplementUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(5, request, false, false);
    }

    /**
     * When data is null nothing happens. Otherwise, a required supplement opens the completion
     * page with the bean, and withdrawal continues through submit only when none is needed.
     */
    private void parseUserNeedSupplementResult(BaseEntity entity) {
        if (entity.data != null) {
            CompleteInfoBean bean = JSON.parseObject(JSON.toJSONString(entity.data), CompleteInfoBean.class);
            if (bean.isNeedSupplement()) {
                Navigation.goCompleteInfoPage(mContext, bean);
            } else {
                submit();
            }
        }
    }

    private void getFollowAccountRequest() {
        BaseRequest request = new BaseRequest<>(TosUrls.getInstance().getFollowAccountUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(6, request, false, false);
    }

    private void parseFollowAccountResult(BaseEntity result) {
        // parseInt throws on non-integer data. Status 0 sends a subscribe-message request whose
        // callback opens the follow-account page, 1 opens withdrawal, 2 opens the follow-account
        // page directly, and any other value does nothing.
        int status = Integer.parseInt(result.data.toString());
        if (status == 0) {
            // Built once together with its callback and reused on later taps.
            if (mWeChatSubscribeMessageUtils == null)
                mWeChatSubscribeMessageUtils = WeChatSubscribeMessageUtils.newInstance(this).callback(s -> {
                    Navigation.goFollowAccountPage(mContext);
                });
            mWeChatSubscribeMessageUtils.sendReq();
        } else if (status == 1) {
            Navigation.goWithdrawCashPage(mContext);
        } else if (status == 2) {
            Navigation.goFollowAccountPage(mContext);
        }
    }

    /**
     * 获得我的收益
     */
    private void getMyIncomeRequest() {
        BaseRequest request = new BaseRequest<>(TosUrls.getInstance().getMyIncomeUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(7, request, false, false);
    }

    /**
     * Reads four figures from the reply. incomeRate stays a string and is shown exactly as sent.
     */
    private void parseMyIncomeResult(BaseEntity result) {
        JSONObject object = JSON.parseObject(JSON.toJSONString(result.data));
        if (object != null) {
            mBalanceLocked = object.getBigDecimal("lockBalance");
            mBalanceIncome = object.getBigDecimal("income");
            mNearestIncome = object.getBigDecimal("yesterdayIncome");
            mCurrentIncome = object.getString("incomeRate");
            tv_lock_cash.setText(mBalanceLocked.toString());
            String balanceIncome = mBalanceIncome.toString() + " >";
            tv_balance_income.setText(balanceIncome);
            tv_nearest_income.setText(mNearestIncome.toString());
            tv_current_income.setText(mCurrentIncome);
            // Withdrawal is disabled only when both the user balance and the income are zero or
            // less. Balance 0 with income 0 greys the button out, while balance 0 with income 5
            // keeps it clickable.
            if (new BigDecimal(TosUserInfo.getInstance().getBalance()).compareTo(BigDecimal.ZERO) <= 0 && mBalanceIncome.compareTo(BigDecimal.ZERO) <= 0) {
                tv_withdraw_cash.setClickable(false);
                tv_withdraw_cash.setBackgroundResource(R.drawable.bg_btn_all_radius_4dp_invalid);
            } else {
                tv_withdraw_cash.setClickable(true);
                tv_withdraw_cash.setBackgroundResource(R.drawable.bg_btn_all_radius_4dp);
            }
        }
    }

    private void getJudgeAddressRequest() {
        BaseRequest request = new BaseRequest<>(TosUrls.getInstance().getJudgeAddressUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(8, request, false, false);
    }

    private void parseJudgeAddressResult(BaseEntity entity) {
        if (Integer.parseInt(entity.data.toString()) == 0) {//无地址，跳地址添加。有地址，跳提现中间页
            Navigation.goCompleteAddressPage(mContext);
        } else {
            submit();
        }
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity result) {
        if (what == 1) {
            if ("200".equals(result.status)) {
                // The frozenAmount key is checked on the raw string before parsing, so a reply
                // without it hides the row.
                if (result.data != null && result.data.toString().contains("frozenAmount")) {
                    String frozenAmount = String.valueOf(JSON.parseObject(result.data.toString()).get("frozenAmount"));
                    BigDecimal balance = new BigDecimal(frozenAmount);
                    // A positive amount shows as "¥ ", then the amount rounded and trimmed like
                    // the balance, then " >"; for example, 8.50 becomes "¥ 8.5 >". Zero or a
                    // negative amount hides the row.
                    if (balance.doubleValue() > 0) {
                        ll_repairing_amount.setVisibility(View.VISIBLE);
                        tv_repairing_amount.setText("¥ ");
                        tv_repairing_amount.append(balance.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                        tv_repairing_amount.append(" >");
                    } else {
                        ll_repairing_amount.setVisibility(View.GONE);
                    }
                } else {
                    ll_repairing_amount.setVisibility(View.GONE);
                }
            } else {
                ToastUtils.showShortToast(result.message);
            }
        } else if (what == 2) {
            try {
                // No status check here. A parse failure, or null data making toString throw, is
                // caught and rolls the page back just as a network failure does.
                List<TosFunds> list = JSON.parseArray(result.data.toString(), TosFunds.class);
                updateView(list);
            } catch (Exception e) {
                e.printStackTrace();
                finishFundsLoading();
            }
        } else if (what == 3) {
            if ("200".equals(result.status)) {
                parseUserInfoResult(result);
            } else {
                ToastUtils.showShortToast(result.message);
            }
        } else if (what == 5) {
            if ("200".equals(result.status)) {
                parseUserNeedSupplementResult(result);
            } else {
                ToastUtils.showShortToast(result.message);
            }
        } else if (what == 6) {
            if ("200".equals(result.status)) {
                parseFollowAccountResult(result);
            } else {
                ToastUtils.showShortToast(result.message);
            }
        } else if (what == 7) {
            if ("200".equals(result.status)) {
                parseMyIncomeResult(result);
            } else {
                ToastUtils.showShortToast(result.message);
            }
        } else if (what == 8) {
            if ("200".equals(result.status)) {
                parseJudgeAddressResult(result);
            } else {
                ToastUtils.showShortToast(result.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        // Only codes 5–8 are logged. A failed list request (code 2) ends its loading state;
        // failures of the other requests fall through with no action.
        if (what == 2) {
            finishFundsLoading();
        } else if (what == 5) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 6) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 7) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 8) {
            Logger.e(response.getException(), "onFailed");
        }
    }
}
