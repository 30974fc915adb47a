/*
 * Shows a full-screen popup listing goods type categories, each with a three-column grid of its
 * child types. Construction sizes and animates the inner popupWindow, wires the back button to
 * dismiss, sends the category request for the given type (code 2) and builds the adapter. A reply
 * with status "200" and a non-empty list replaces the shown categories. Tapping a child type hands
 * that TosGoodsType to the registered callback. Requests go straight through CallServer with this
 * object as listener, and are sent only while the network is connected.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosGoodsType;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class RepairTypeChoseFullScreenPopupWindow extends BasePopupWindow implements HttpListener<BaseEntity> {

    private RecyclerView mRecyclerView;

    private List<TosGoodsType> topTypeList;
    private BaseQuickAdapter mAdapter;
    /**
     * Category type sent as the type parameter of the classify request.
     */
    private int mType;
    /**
     * Raw-typed field, so the callback receives the tapped child TosGoodsType as its bean.
     */
    private OnItemCallBackOnClickListener onItemCallBackOnClickListener;
    public RepairTypeChoseFullScreenPopupWindow(Context context,int type) {
        super(context,R.layout.popup_repair_type_chose_full_screen);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle();
        mRecyclerView=(RecyclerView) view.findViewById(R.id.recycler_view);
        mType=type;
        initTitleBar();
        // initData sends the request before initAdapter creates topTypeList and mAdapter, which
        // the reply handlers use. The reply must therefore be handled after construction ends.
        initData();
        initAdapter();
    }
    private void setAnimationStyle(){
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_bottom);
    }
    private void initTitleBar(){
        TextView titleTv = (TextView) view.findViewById(R.id.tv_title);
        titleTv.setText("分类");
        ImageView backIv = (ImageView)view.findViewById(R.id.iv_left);
        backIv.setImageResource(R.mipmap.icon_back_black);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initData(){
        getTypeClassifyRequest(mType);
    }
    private void initAdapter(){
        topTypeList=new ArrayList<>();
        // Each row binds a category name and builds a fresh child adapter over that category's own
        // child list.
        mAdapter=new BaseQuickAdapter<TosGoodsType>(R.layout.item_feature_classify_content,topTypeList) {
            @Override
            protected void convert(BaseViewHolder helper, TosGoodsType item) {
                helper.setText(R.id.tv_classify, item.getName());
                RecyclerView rvItem = (RecyclerView) helper.getView(R.id.rv_item);
                // Final so the click handler below can read it; positions in it match the child
                // grid's positions.
                final List<TosGoodsType> childTypes=item.getChildTypes();
                BaseQuickAdapter<TosGoodsType> mFeatureChildAdapter =new BaseQuickAdapter<TosGoodsType>(R.layout.item_layout_widow_type_textview,childTypes) {
                    @Override
                    protected void convert(BaseViewHolder holder, TosGoodsType bean) {
                        holder.setText(R.id.tv_label,bean.getName());
                    }

                };
                rvItem.setAdapter(mFeatureChildAdapter);
                // Each category's children are laid out three per row.
                rvItem.setLayoutManager(new GridLayoutManager(mContext,3));
                mFeatureChildAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (onItemCallBackOnClickListener!=null){
                            // Passes the tapped child type on; taps do nothing while no callback
                            // is set.
                            onItemCallBackOnClickListener.onClick(childTypes.get(position));
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Delegates to the inner popupWindow, anchoring it below the given view.
        popupWindow.showAsDropDown(anchor);
    }

    public void updateView(){
        mAdapter.notifyDataSetChanged();
    }

    private void getQueryTypeLevel2() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getQueryTypeLevel2(),RequestMethod.GET, BaseEntity.class);
        // Replies with code 1 go to the first branch of onSucceed.
        doHttpRequest(1, request, false, false);
    }
    /**
     * 读取分类数据；
     */
    private void getTypeClassifyRequest(int type) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getTypeClassifyUrl(), RequestMethod.GET, BaseEntity.class);

        request.add("type", type);

        // Replies with code 2 go through the status check in onSucceed.
        doHttpRequest(2, request, false, false);
    }
    private void parseTypeClassifyResult(BaseEntity result) {
        List<TosGoodsType> typeList = JSON.parseArray(JSON.toJSONString(result.data), TosGoodsType.class);
        // A null or empty list keeps the categories already shown.
        if (typeList != null && typeList.size() != 0) {
            topTypeList.clear();
            topTypeList.addAll(typeList);
            mAdapter.notifyDataSetChanged();
        }
    }
    public void doHttpRequest(int what, Request request, boolean canCancel, boolean showLoading) {
        // With no connection a toast is shown and no request is sent, so neither onSucceed nor
        // onFailed fires.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShortToast("网络未连接，请检查网络");
            return;
        }
        // This popup is passed as the listener, so replies land in onSucceed or onFailed with the
        // same what code.
        CallServer.getRequestInstance().addRequest(mActivity, what, request, this, canCancel, showLoading, false);
    }

    @Override
    public void onSucceed(int what, Response response,BaseEntity result) {
        if (what == 1) {
            // Replies with code 1 are not status-checked and replace the whole list.
            List<TosGoodsType> typeList = JSON.parseArray(JSON.toJSONString(result.data), TosGoodsType.class);
            topTypeList.clear();
            topTypeList.addAll(typeList);
            updateView();
        } else if (what == 2) {
            if ("200".equals(result.status)) {
                parseTypeClassifyResult(result);
            } else {
                ToastUtils.showShortToast(result.message);
            }
        }
    }
    @Override
    public void onFailed(int what, Response response) {
        // Failures are only logged; the list keeps its earlier contents.
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        }
    }
    @Override
    public void dismiss() {
        // Closes the inner popupWindow directly; the back button also ends up here.
        popupWindow.dismiss();
    }

    public void setOnItemCallBackOnClickListener(OnItemCallBackOnClickListener onItemCallBackOnClickListener){
        this.onItemCallBackOnClickListener=onItemCallBackOnClickListener;
    }
    /**
     * T is the type of the tapped item; this class passes a TosGoodsType.
     */
    public interface OnItemCallBackOnClickListener<T>{
        void onClick(T bean);
    }
}
