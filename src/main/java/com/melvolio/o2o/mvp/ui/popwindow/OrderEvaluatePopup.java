/*
 * Shows an order rating popup where the user picks one of three ratings, toggles labels for that
 * rating in a three-column grid, optionally types a remark, and submits. Each time the popup is
 * shown it fetches the label sets (request code 1), and onSucceed parses them into three lists
 * keyed by rating. Picking a rating clears all selections and copies that rating's list into the
 * adapter's backing list. On save, the selected label ids are joined from a SparseArray into a
 * comma list and posted with request code 2. A successful post notifies the listener and
 * dismisses, and dismiss resets every selection, icon and the remark.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.OrderEvaluateAdapter;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.OrderEvaluateBean;
import com.melvolio.o2o.mvp.ui.widget.TosGridSpacingItemDecoration;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class OrderEvaluatePopup extends com.melvolio.o2o.common.BasePopupWindow {

    @BindView(R.id.tv_poor)
    TextView tv_poor;
    @BindView(R.id.tv_fair)
    TextView tv_fair;
    @BindView(R.id.tv_good)
    TextView tv_good;
    @BindView(R.id.rv_tags)
    RecyclerView rv_tags;
    @BindView(R.id.et_mark)
    EditText et_mark;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Order sent as orderId on submit; it stays 0 unless setOrderId is called before saving.
     */
    private int mOrderId;
    /**
     * Rating code sent as type: 0 good, 1 poor, 2 fair. The value -1 means no rating is chosen yet
     * and blocks saving.
     */
    private int mEvaluateType = -1;
    /**
     * Reused buffer for the comma-joined label ids; it is emptied before each build.
     */
    private StringBuilder mEvaluateBuilder;
    /**
     * Selected labels keyed by label id, so tapping the same label twice removes it and ids stay
     * unique. SparseArray keeps its keys in ascending order, which fixes the order of the posted
     * id list.
     */
    private SparseArray<String> mEvaluateArray;
    private OrderEvaluateAdapter mEvaluateAdapter;
    /**
     * Backing list handed to the adapter. It holds references to the beans of one rating list, so
     * check flags set through it also change that rating list.
     */
    private List<OrderEvaluateBean> mEvaluateList;
    /**
     * Label sets per rating; each is replaced wholesale when a label response carries a non-empty
     * array for it.
     */
    private List<OrderEvaluateBean> mPoorList, mFairList, mGoodList;
    private OnEvaluateSuccessListener mOnEvaluateSuccessListener;


    /**
     * Order matters here: initData must create the adapter before initListener attaches the item
     * click handler to it.
     */
    public OrderEvaluatePopup(Context context, int resLayout) {
        super(context, resLayout);
        initView();
        initData();
        initListener();
    }

    public void setOrderId(int orderId) {
        mOrderId = orderId;
    }

    private void initListener() {
        tv_poor.setOnClickListener(this);
        tv_fair.setOnClickListener(this);
        tv_good.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        mEvaluateAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mEvaluateAdapter.onItemClick: " + position);
                // position indexes mEvaluateList, the list the adapter shows, so the bean found is
                // the tapped label.
                OrderEvaluateBean selectedBean = mEvaluateList.get(position);
                // Toggles both the bean's check flag and its entry in mEvaluateArray, so the grid
                // and the submitted ids stay in agreement.
                if (selectedBean.isCheck()) {
                    selectedBean.setCheck(false);
                    mEvaluateArray.delete(selectedBean.getId());
                } else {
                    selectedBean.setCheck(true);
                    mEvaluateArray.put(selectedBean.getId(), selectedBean.getLabelName());
                }
                // Refreshes the whole list so the tapped cell redraws its check state.
                mEvaluateAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        mEvaluateArray = new SparseArray<>();
        mEvaluateBuilder = new StringBuilder();

        mPoorList = new ArrayList<>();
        mFairList = new ArrayList<>();
        mGoodList = new ArrayList<>();

        mEvaluateList = new ArrayList<>();
        mEvaluateAdapter = new OrderEvaluateAdapter(R.layout.item_order_evaluate, mEvaluateList);
        rv_tags.setAdapter(mEvaluateAdapter);
        // The three columns in this spacing must match the GridLayoutManager span below for the
        // gaps to line up.
        rv_tags.addItemDecoration(new TosGridSpacingItemDecoration(3, SizeUtils.dp2px(5), SizeUtils.dp2px(5), 0, 0));
        rv_tags.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_tags.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // Each rating button clears earlier selections before switching lists, so labels picked
        // under another rating are never submitted.
        switch (v.getId()) {
            case R.id.tv_poor://差评
                this.mEvaluateType = 1;
                resetParams();
                resetTextView(tv_poor, R.mipmap.order_evaluate_poor_yes);
                resetListView(mPoorList);
                break;
            case R.id.tv_fair://中评
                this.mEvaluateType = 2;
                resetParams();
                resetTextView(tv_fair, R.mipmap.order_evaluate_fair_yes);
                resetListView(mFairList);
                break;
            case R.id.tv_good://好评
                this.mEvaluateType = 0;
                resetParams();
                resetTextView(tv_good, R.mipmap.order_evaluate_good_yes);
                resetListView(mGoodList);
                break;
            case R.id.tv_save://保存提交
                // Save needs a rating and at least one label; otherwise it shows a toast and posts
                // nothing.
                if (mEvaluateType == -1) {
                    ToastUtils.showShortToast("请选择评价类型");
                    return;
                }
                if (mEvaluateArray.size() == 0) {
                    ToastUtils.showShortToast("请选择评价标签");
                    return;
                }
                // Example: with labels 7 and 3 checked, the keys come out as 3 then 7, are built
                // as "3,7," and are trimmed to "3,7". The size check above guarantees there is a
                // trailing comma to delete.
                mEvaluateBuilder.delete(0, mEvaluateBuilder.length());
                for (int i = 0; i < mEvaluateArray.size(); i++) {
                    mEvaluateBuilder.append(mEvaluateArray.keyAt(i)).append(",");
                }
                String evaluateIds = mEvaluateBuilder.deleteCharAt(mEvaluateBuilder.length() - 1).toString();
                // The remark is trimmed, so input made only of whitespace posts an empty remark.
                postOrderEvaluateRequest(mOrderId, mEvaluateType, evaluateIds, et_mark.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * 重置评价信息
     */
    private void resetParams() {
        // Clears the selected ids. The loops below clear the check flags in all three lists,
        // because mEvaluateList shares their beans.
        mEvaluateArray.clear();
        mEvaluateBuilder.delete(0, mEvaluateBuilder.length());
        //重置评价标签是否选中
        for (int i = 0; i < mPoorList.size(); i++) {
            mPoorList.get(i).setCheck(false);
        }
        for (int i = 0; i < mFairList.size(); i++) {
            mFairList.get(i).setCheck(false);
        }
        for (int i = 0; i < mGoodList.size(); i++) {
            mGoodList.get(i).setCheck(false);
        }
    }

    /**
     * 重置评价类型视图
     *
     * @param textView 选中的类型视图
     */
    private void resetTextView(TextView textView, int resId) {
        // Every rating icon is first set to its unselected image, then only the chosen view gets
        // resId. A null view leaves all three unselected, as dismiss uses.
        TosUtils.setCompoundDrawableTop(mContext, tv_poor, R.mipmap.order_evaluate_poor_not);
        TosUtils.setCompoundDrawableTop(mContext, tv_fair, R.mipmap.order_evaluate_fair_not);
        TosUtils.setCompoundDrawableTop(mContext, tv_good, R.mipmap.order_evaluate_good_not);
        if (textView != null) {
            TosUtils.setCompoundDrawableTop(mContext, textView, resId);
        }
    }

    /**
     * 切换对应评价类型的标签列表
     */
    private void resetListView(List<OrderEvaluateBean> data) {
        // Clearing and then adding copies the references into the adapter's own list instead of
        // swapping the list object, so the adapter keeps working on the same list. Null or empty
        // data leaves the grid empty.
        mEvaluateList.clear();
        if (data != null && data.size() > 0) {
            mEvaluateList.addAll(data);
        }
        mEvaluateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Labels are fetched again every time the popup is shown.
        getEvaluateLabelRequest();
    }

    @Override
    public void dismiss() {
        // Restores the starting state, so a reopened popup shows no rating, no checked labels, an
        // empty grid and no remark.
        super.dismiss();
        mEvaluateType = -1;
        resetParams();
        resetTextView(null, 0);
        resetListView(null);
        et_mark.setText("");
    }

    /**
     * 读取评论标签；
     */
    public void getEvaluateLabelRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getEvaluateLabelUrl(), RequestMethod.GET, BaseEntity.class);
        // Request code 1 routes the reply through onSucceed to parseEvaluateLabelResult.
        doHttpRequest(1, request, false, false);
    }

    private void parseEvaluateLabelResult(BaseEntity result) {
        // Round-trips result.data through a JSON string to get a JSONObject; if that parses to
        // null, the lists are kept.
        JSONObject resultData = JSON.parseObject(JSON.toJSONString(result.data));
        if (resultData != null) {
            JSONArray poorJsonArray = resultData.getJSONArray("bumanyi");
            JSONArray fairJsonArray = resultData.getJSONArray("yiban");
            JSONArray goodJsonArray = resultData.getJSONArray("manyi");
            // A missing or empty array keeps the earlier list for that rating. New labels only
            // reach the grid when a rating is next tapped, because nothing here refreshes
            // mEvaluateList.
            if (poorJsonArray != null && poorJsonArray.size() > 0) {
                mPoorList = JSON.parseArray(JSON.toJSONString(poorJsonArray), OrderEvaluateBean.class);
            }
            if (fairJsonArray != null && fairJsonArray.size() > 0) {
                mFairList = JSON.parseArray(JSON.toJSONString(fairJsonArray), OrderEvaluateBean.class);
            }
            if (goodJsonArray != null && goodJsonArray.size() > 0) {
                mGoodList = JSON.parseArray(JSON.toJSONString(goodJsonArray), OrderEvaluateBean.class);
            }
        }
    }

    /**
     * 提交订单评价
     *
     * @param orderId    订单id
     * @param commentLv  评价类型 好0 差1 中2
     * @param labelIds   标签id
     * @param commentMsg 文字描述
     */
    public void postOrderEvaluateRequest(int orderId, int commentLv, String labelIds, String commentMsg) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postOrderEvaluateUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("orderId", orderId);
        request.add("type", commentLv);
        request.add("labelIds", labelIds);
        request.add("remark", commentMsg);
        // Request code 2 routes the reply through onSucceed to parseOrderEvaluateResult.
        doHttpRequest(2, request, false, false);
    }

    /**
     * The listener runs before dismiss, and dismiss then wipes the form state.
     */
    private void parseOrderEvaluateResult() {
        if (mOnEvaluateSuccessListener != null) {
            mOnEvaluateSuccessListener.onEvaluateSuccess();
        }
        ToastUtils.showShortToast("提交成功");
        dismiss();
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity result) {
        // Code 1 is the label fetch and code 2 is the submit. A status other than "200" shows the
        // server message and changes nothing.
        if (what == 1) {
            if ("200".equals(result.status)) {
                parseEvaluateLabelResult(result);
            } else {
                ToastUtils.showShortToast(result.message);
            }
        } else if (what == 2) {
            if ("200".equals(result.status)) {
                parseOrderEvaluateResult();
            } else {
                ToastUtils.showShortToast(result.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        // Failures are only logged, so a failed submit leaves the form filled for another try.
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        }
    }

    public void setOnEvaluateSuccessListener(OnEvaluateSuccessListener onEvaluateSuccessListener) {
        mOnEvaluateSuccessListener = onEvaluateSuccessListener;
    }

    private void initView() {}

    /**
     * Callback fired once per successful submit, before the popup closes.
     */
    public interface OnEvaluateSuccessListener {
        void onEvaluateSuccess();
    }
}
