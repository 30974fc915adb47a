/*
 * Edits a list of spare-part rows in a RepairSpareAdapter and posts them as the quote for one
 * order. createAdapter seeds one empty row and hooks the adapter's increase and decrease
 * callbacks, which add or remove rows in the shared mList and redraw through mAdapter. The confirm
 * button checks that every row has a fault type name, then sends the order id and the whole list
 * as a JSON body. A "200" reply closes the page, and any other status shows the server's message.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.RepairSpareAdapter;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.RepairSpareBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 备件报价：订单("orderId")所需的备件，一行一个（故障备件大类、型号），最后一行的 + / − 增减行；
 * 提交 {"orderId", "list": [备件行]}。
 */
public class RepairQuoteActivity extends SimpleListActivity<RepairSpareBean> {

    @Override
    protected String getPageTitle() {
        return "备件报价";
    }

    @Override
    protected BaseQuickAdapter<RepairSpareBean> createAdapter() {
        // Seeds one blank row so the list opens with a row ready to fill in.
        mList.add(new RepairSpareBean());
        RepairSpareAdapter adapter = new RepairSpareAdapter(this, R.layout.item_repair_spare, mList);
        adapter.setOnIncreaseClickListener(new RepairSpareAdapter.OnIncreaseClickListener() {
            @Override
            public void onIncreaseClick(int position, RepairSpareBean item) {
                // Appends a blank row at the end, whichever row's + was tapped.
                mList.add(new RepairSpareBean());
                mAdapter.notifyDataSetChanged();
            }
        });
        adapter.setOnDecreaseClickListener(new RepairSpareAdapter.OnDecreaseClickListener() {
            @Override
            public void onDecreaseClick(int position, RepairSpareBean item) {
                // Drops the row at the tapped position, then redraws every row so the later rows
                // shift up by one.
                mList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        return adapter;
    }

    @Override
    protected void initPage() {
        TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        // Reuses the page's confirm button as the submit button and sends its clicks to onClick
        // below.
        tv_confirm.setText("提交报价");
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click on any other view is passed to the base class.
        if (v.getId() != R.id.tv_confirm) {
            super.onClick(v);
            return;
        }
        // A row with no fault type chosen (-1), or id 0 with no name typed, has no name yet.
        for (RepairSpareBean bean : mList) {
            if (TextUtils.isEmpty(bean.getFaultTypeName())) {
                ToastUtils.showShortToast("请选择故障备件大类");
                return;
            }
        }
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postRepairQuoteUrl(), RequestMethod.POST, BaseEntity.class);
        JSONObject object = new JSONObject();
        object.put("orderId", getIntent().getIntExtra("orderId", 0));
        // Each RepairSpareBean row goes into the "list" array; a missing "orderId" extra sends 0.
        object.put("list", mList);
        request.setRequestBodyForJson(object);
        doHttpRequest(1, request, false, false);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // Only status "200" counts as success; any other status shows entity.message and leaves
        // the page open so the user can submit again.
        if ("200".equals(entity.status)) {
            ToastUtils.showShortToast("提交成功");
            finish();
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }
}
