/*
 * Popup that lists check items for one order in a RecyclerView and saves the checked options to
 * the server. The caller sets the order id and fills the list with setCheckSceneList; the adapter
 * holds that same list, so clearing, refilling and notifying refreshes the rows. The save view
 * builds a JSON body from the current list and posts it with request code 1; a 200 status shows a
 * toast, closes the popup and calls the OnSaveListener.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.CheckSceneAdapter;
import com.melvolio.o2o.app.utils.StringUtil;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.CheckSceneBean;
import com.melvolio.o2o.mvp.model.entity.CheckSceneOptionBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class CheckScenePopup extends com.melvolio.o2o.common.BasePopupWindow {

    @BindView(R.id.rv_scene)
    RecyclerView rv_scene;
    @BindView(R.id.tv_saves)
    TextView tv_saves;
    private CheckSceneAdapter mCheckSceneAdapter;
    private int mOrderId;
    /**
     * Created once in initData and handed to the adapter; it is only changed in place, so the
     * adapter keeps seeing the same list.
     */
    private List<CheckSceneBean> mCheckSceneList;
    private OnSaveListener mOnSaveListener;

    public void setOrderId(int orderId) {
        mOrderId = orderId;
    }

    /**
     * Needs the list created in the constructor; a null argument throws from addAll.
     */
    public void setCheckSceneList(List<CheckSceneBean> checkSceneList) {
        mCheckSceneList.clear();
        mCheckSceneList.addAll(checkSceneList);
        mCheckSceneAdapter.notifyDataSetChanged();
    }

    public CheckScenePopup(Context context, int layoutId) {
        super(context, layoutId);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        tv_saves.setOnClickListener(this);
    }

    private void initData() {
        mCheckSceneList = new ArrayList<>();
        mCheckSceneAdapter = new CheckSceneAdapter(R.layout.item_check_scene, mCheckSceneList);
        // rv_scene must already be bound when this runs in the constructor.
        rv_scene.setAdapter(mCheckSceneAdapter);
        rv_scene.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initView() {
        mShowBackground = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_saves:
                //保存核对信息
                postCheckSceneListRequest(mOrderId);
                break;
        }
    }

    /**
     * 提交核对信息列表
     */
    private void postCheckSceneListRequest(int orderId) {
        try {
            BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postCheckSceneListUrl(), RequestMethod.POST, BaseEntity.class);

            JSONArray array = new JSONArray();
            JSONObject object;
            // Body shape: {orderId, list: [{id, verifyName, verifyOptions}]}. For an item whose
            // options A, B and C have checked status 1, 0 and 1, only A and C reach
            // StringUtil.listToString; an item with nothing checked passes an empty list.
            for (int i = 0; i < mCheckSceneList.size(); i++) {
                object = new JSONObject();
                object.put("id", mCheckSceneList.get(i).getId());
                object.put("verifyName", mCheckSceneList.get(i).getVerifyName());//核对项名称
                List<String> optionsNameList = new ArrayList<>();
                for (int j = 0; j < mCheckSceneList.get(i).getOptionsList().size(); j++) {//选中项
                    if (mCheckSceneList.get(i).getOptionsList().get(j).getCheckedStatus() == 1) {
                        optionsNameList.add(mCheckSceneList.get(i).getOptionsList().get(j).getOptionsName());
                    }
                }
                object.put("verifyOptions", StringUtil.listToString(optionsNameList));//选中项的名字

                array.add(object);
            }

            object = new JSONObject();
            object.put("orderId", orderId);
            object.put("list", array);

            Logger.json(JSON.toJSONString(object));

            request.setRequestBodyForJson(object);

            doHttpRequest(1, request, false, false);
        } catch (Exception e) {
            // Any exception while building the body is only printed, so no request is sent and the
            // user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Closes the popup before notifying the save listener; a missing listener is skipped.
     */
    private void parseCheckSceneListResult() {

        ToastUtils.showShortToast("保存成功");
        dismiss();
        if (mOnSaveListener != null) {
            mOnSaveListener.onSave();
        }
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        // A status other than 200 keeps the popup open and shows the server's message; failures in
        // onFailed are only logged.
        if (what == 1) {
            if ("200".equals(baseEntity.status)) {
                parseCheckSceneListResult();
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        }
    }


    public void setOnSaveListener(OnSaveListener onSaveListener) {
        this.mOnSaveListener = onSaveListener;
    }

    public interface OnSaveListener {
        void onSave();
    }
}
