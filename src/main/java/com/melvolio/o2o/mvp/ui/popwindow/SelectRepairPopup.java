/*
 * Shows a generic single-choice list for repair-related options and hands the tapped
 * ComplaintSecondBean to a registered listener, then closes. The constructor's type picks one of
 * nine titles, but the list is filled separately: the caller runs one of seven request methods,
 * each with its own request id 1–7, or one of two setters that build fixed rows without a request.
 * onSucceed dispatches a reply by that id to a parser that replaces mList's contents in place.
 * Nothing ties the title to the loader chosen, so the caller must pair them.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ComplaintSecondAdapter;
import com.melvolio.o2o.common.BasePopupWindow;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.ComplaintSecondBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述： 维修相关选项弹出框
 */

public class SelectRepairPopup extends BasePopupWindow {
    TextView tv_title;
    RecyclerView rv_reason;

    private ComplaintSecondAdapter mAdapter;
    private int mType;
    private List<ComplaintSecondBean> mList;
    /**
     * Optional; when it is null a tap only closes the popup.
     */
    private SelectRepairPopup.OnClickListener mOnClickListener;

    public SelectRepairPopup(Context context, int style, int type) {
        super(context, style);
        mType = type;
        initView();
        initData();
        initListener();
    }

    /**
     * 事件监听
     */
    private void initListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(mList.get(i));
                }
                dismiss();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mList = new ArrayList<>();
        mAdapter = new ComplaintSecondAdapter(R.layout.item_complaint_type, mList);
        rv_reason.setAdapter(mAdapter);
        rv_reason.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Each number from 1 to 9 sets its own title; any other type keeps the layout's title.
        if (mType == 1) {
            tv_title.setText("现场实际故障");
        }
        if (mType == 2) {
            tv_title.setText("选择维修方法");
        }
        if (mType == 3) {
            tv_title.setText("选择设备品牌");
        }
        if (mType == 4) {
            tv_title.setText("故障备件大类");
        }
        if (mType == 5) {
            tv_title.setText("选择快递公司");
        }
        if (mType == 6) {
            tv_title.setText("选择备件类型");
        }
        if (mType == 7) {
            tv_title.setText("选择备件规格");
        }
        if (mType == 8) {
            tv_title.setText("选择返还类型");
        }
        if (mType == 9) {
            tv_title.setText("选择原因分类");
        }
    }

    /**
     * 现场实际故障
     */
    public void getRepairFaultRequest(int orderId) {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getRepairFaultUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        // Request id 1 selects the repair-fault parser in onSucceed; each later request method
        // uses the next id, up to 7.
        doHttpRequest(1, request, false, false);
    }

    private void parseRepairFaultResult(BaseEntity baseEntity) {
        List<ComplaintSecondBean> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), ComplaintSecondBean.class);
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 维修方法
     */
    public void getRepairMeansRequest(int orderId, int id) {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getRepairMeansUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        // The id argument is sent under the key realityFaultId, alongside the order id.
        request.add("realityFaultId", id);
        doHttpRequest(2, request, false, false);
    }

    private void parseRepairMeansResult(BaseEntity baseEntity) {
        List<ComplaintSecondBean> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), ComplaintSecondBean.class);
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设备品牌
     */
    public void getRepairBrandRequest() {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getRepairBrandUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(3, request, false, false);
    }

    private void parseRepairBrandResult(BaseEntity baseEntity) {
        List<ComplaintSecondBean> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), ComplaintSecondBean.class);
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 故障备件大类
     */
    public void getRepairSpareRequest() {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getRepairSpareUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(4, request, false, false);
    }

    private void parseRepairSpareResult(BaseEntity baseEntity) {
        List<ComplaintSecondBean> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), ComplaintSecondBean.class);
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 快递公司列表
     */
    public void getExpressListRequest() {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getExpressListUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(5, request, false, false);
    }

    private void parseExpressListResult(BaseEntity baseEntity) {
        List<ComplaintSecondBean> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), ComplaintSecondBean.class);
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 备件类型
     */
    public void getSpareTypeRequest(int spareId) {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getSpareTypeUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("orderId", spareId);
        doHttpRequest(6, request, false, false);
    }

    private void parseSpareTypeResult(BaseEntity baseEntity) {
        List<ComplaintSecondBean> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), ComplaintSecondBean.class);
        mList.clear();
        mList.addAll(list);
        // After the server rows, one extra row keyed "custom" is always appended last, so the list
        // has at least that row even when the server returns none; a listener can spot it by that
        // key.
        mList.add(new ComplaintSecondBean("custom", "工程师自行填写"));
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 备件规格
     */
    public void getSpareSpecRequest(int spareId, String type) {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getSpareSpecUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("orderId", spareId);
        request.add("type", type);
        doHttpRequest(7, request, false, false);
    }

    private void parseSpareSpecResult(BaseEntity baseEntity) {
        List<ComplaintSecondBean> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), ComplaintSecondBean.class);
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 返还类型
     */
    public void setSpareBackList() {
        // Replaces whatever rows are shown with three fixed ones, keyed "DOA", "Unused" and
        // "Used", without any request.
        mList.clear();
        mList.add(new ComplaintSecondBean("DOA", "原件到损"));
        mList.add(new ComplaintSecondBean("Unused", "原件未用返还"));
        mList.add(new ComplaintSecondBean("Used", "原件已用返还"));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 空跑服务的原因
     */
    public void setVainTripList() {
        // Three fixed rows keyed "0", "1" and "2" replace the current list; no request is made.
        mList.clear();
        mList.add(new ComplaintSecondBean("0", "厂商原因"));
        mList.add(new ComplaintSecondBean("1", "现场用户原因"));
        mList.add(new ComplaintSecondBean("2", "其他原因"));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity entity) {
        // Each id from 1 to 7 calls its own parser, and all parse the same way except id 6, which
        // adds the custom row. A non-200 status shows the server message and leaves the rows
        // unchanged; any other id is ignored.
        if (what == 1) {
            if ("200".equals(entity.status)) {
                parseRepairFaultResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 2) {
            if ("200".equals(entity.status)) {
                parseRepairMeansResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 3) {
            if ("200".equals(entity.status)) {
                parseRepairBrandResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 4) {
            if ("200".equals(entity.status)) {
                parseRepairSpareResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 5) {
            if ("200".equals(entity.status)) {
                parseExpressListResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 6) {
            if ("200".equals(entity.status)) {
                parseSpareTypeResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 7) {
            if ("200".equals(entity.status)) {
                parseSpareSpecResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        // All seven ids only log the exception; the list keeps its previous rows.
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 3) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 4) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 5) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 6) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 7) {
            Logger.e(response.getException(), "onFailed");
        }
    }

    public void setOnClickListener(SelectRepairPopup.OnClickListener onClickListener) {
        // A later call replaces the earlier listener, and passing null turns the callback off.
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        /**
         * Receives the tapped row's bean object itself, taken from mList at the tapped position.
         */
        void onClick(ComplaintSecondBean bean);
    }
}
