/*
 * Runs a shopping cart on SimpleListActivity, using request codes 2 for a quantity change, 3 for a
 * delete and 4 for checkout, while code 1 is left to the base class. Row buttons send requests
 * tagged with what to change locally, and onSucceed applies the change only after the server
 * returns "200": the new count for 2, removal of the tagged bean for 3. Selection lives on each
 * ShoppingCartBean, and showTotal recomputes the selected total after each toggle and each reply.
 * Checkout posts the selected cart ids, opens the pay page with the reply and reloads the list.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.ShoppingCartBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;

/**
 * 购物车：勾选商品，在库存内改数量，删除商品，勾选的商品一起下单后去支付。
 */
public class ShoppingCartActivity extends SimpleListActivity<ShoppingCartBean> {

    @Override
    protected String getPageTitle() {
        return "购物车";
    }

    @Override
    protected void initPage() {
        TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setText("去结算");
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setOnClickListener(this);
        // Shows the total line before the list arrives, when no row is selected yet.
        showTotal();
    }

    @Override
    protected Class<ShoppingCartBean> getBeanClass() {
        return ShoppingCartBean.class;
    }

    @Override
    protected BaseQuickAdapter<ShoppingCartBean> createAdapter() {
        return new BaseQuickAdapter<ShoppingCartBean>(R.layout.item_shopping_cart, mList) {
            // Rows are recycled, so every bind resets the checkbox from the bean and installs new
            // listeners tied to this row's item.
            @Override
            protected void convert(BaseViewHolder helper, final ShoppingCartBean item) {
                ((CheckBox) helper.getView(R.id.cb_select)).setChecked(item.isSelect());
                helper.setText(R.id.tv_title, item.getGoodsName());
                // A null sku shows as blank.
                helper.setText(R.id.tv_type, item.getSku() == null ? "" : item.getSku());
                // Price is rounded half-up to two places and trailing zeros are dropped, e.g.
                // 12.50 shows as ¥12.5 and 12.00 as ¥12.
                helper.setText(R.id.tv_price, "¥" + item.getPrice().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                helper.setText(R.id.tv_number, String.valueOf(item.getGoodsNum()));
                helper.setOnClickListener(R.id.cb_select, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is stored only on the bean and is never sent to the server;
                        // the total is then recomputed.
                        item.setSelect(((CheckBox) v).isChecked());
                        showTotal();
                    }
                });
                helper.setOnClickListener(R.id.tv_reduce, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count stops at 1, where reduce does nothing, so the delete button is
                        // the only way to take an item out.
                        if (item.getGoodsNum() > 1) {
                            changeNum(item, item.getGoodsNum() - 1);
                        }
                    }
                });
                helper.setOnClickListener(R.id.tv_add, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops at getStoreCount, e.g. with 5 in stock and 5 in the cart, add
                        // shows 库存不足 and sends nothing.
                        if (item.getGoodsNum() >= item.getStoreCount()) {
                            ToastUtils.showShortToast("库存不足");
                        } else {
                            changeNum(item, item.getGoodsNum() + 1);
                        }
                    }
                });
                helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete sends the cart id and tags the request with the bean, which
                        // onSucceed removes from mList on success.
                        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postDeleteCartGoodsUrl(), RequestMethod.POST, BaseEntity.class);
                        request.add("cartId", item.getId());
                        request.setTag(item);
                        doHttpRequest(3, request, false, false);
                    }
                });
            }
        };
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        return new BaseRequest<>(TosUrls.getInstance().getCartGoodsListUrl(), RequestMethod.GET, BaseEntity.class);
    }

    /**
     * Sends the new count and tags the request with the bean and that count; the bean keeps its
     * old count until onSucceed applies the tag, so a failed update leaves the row as it was.
     */
    private void changeNum(ShoppingCartBean item, int goodsNum) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postUpdateCartGoodsUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("cartId", item.getId());
        request.add("goodsNum", goodsNum);
        request.setTag(new Pair<>(item, goodsNum));
        doHttpRequest(2, request, false, false);
    }

    /**
     * 勾选商品的合计（单价x数量，加邮费）
     */
    private void showTotal() {
        // Adds price × count plus that row's postage for each selected row, a null postage
        // counting as 0; e.g. price 9.9 × 2 with postage 5 gives 24.8.
        BigDecimal total = BigDecimal.ZERO;
        for (ShoppingCartBean item : mList) {
            if (item.isSelect()) {
                total = total.add(item.getPrice().multiply(BigDecimal.valueOf(item.getGoodsNum())))
                        .add(item.getPostAmount() == null ? BigDecimal.ZERO : item.getPostAmount());
            }
        }
        // The sum is rounded and trimmed the same way as the row prices.
        showContent("合计：¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // Code 1 skips the status check below and goes to the base class.
        if (what == 1) {
            super.onSucceed(what, response, entity);
        } else if (!"200".equals(entity.status)) {
            ToastUtils.showShortToast(entity.message);
        } else if (what == 2) {
            // Reads the bean and count tagged in changeNum, so the change lands on the bean that
            // was tapped.
            @SuppressWarnings("unchecked")
            Pair<ShoppingCartBean, Integer> changed = (Pair<ShoppingCartBean, Integer>) response.getTag();
            changed.first.setGoodsNum(changed.second);
            mAdapter.notifyDataSetChanged();
        } else if (what == 3) {
            // Removes the bean tagged in the delete click, matching by object.
            mList.remove(response.getTag());
            mAdapter.notifyDataSetChanged();
        } else {
            // The only code left here is 4, checkout: data is parsed as an Integer and handed to
            // the pay page, then the list is reloaded.
            Navigation.goPayPage(this, JSON.parseObject(JSON.toJSONString(entity.data), Integer.class));
            requestList();
        }
        // Runs after every branch, including errors and the base class's handling.
        showTotal();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_confirm) {
            super.onClick(v);
            return;
        }
        // Joins the ids of the selected rows with commas, e.g. ids 3 and 7 give "3,7".
        StringBuilder cartIds = new StringBuilder();
        for (ShoppingCartBean item : mList) {
            if (item.isSelect()) {
                cartIds.append(cartIds.length() == 0 ? "" : ",").append(item.getId());
            }
        }
        // With nothing selected, no request is sent.
        if (cartIds.length() == 0) {
            ToastUtils.showShortToast("请选择要结算的商品");
            return;
        }
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postCartGoodsOrderUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("cartIds", cartIds.toString());
        doHttpRequest(4, request, false, false);
    }
}
