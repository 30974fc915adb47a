/*
 * Binds repair-dispatch goods (type 4) and recycle goods (types 5 and 6) in layout style 2.
 * convert fills the seller row, dates, prices, type text and an action button. For type 4 the
 * button opens RobRepairOrderDialog, but only for logged-in users of type 2. Confirming that
 * dialog posts a HomeChangeOrderStatusEvent on EventBus and then opens the order detail page. A
 * click on the row routes by goods type.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TimeUtil;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.event.home.HomeChangeOrderStatusEvent;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.login.LoginActivity;
import com.melvolio.o2o.mvp.ui.dialog.RobRepairOrderDialog;

import java.util.Arrays;

import org.simple.eventbus.EventBus;

import xyz.zpayh.adapter.BaseViewHolder;

public class HomeTwo extends BaseHomeHolder {

    public HomeTwo(TosGoods goods, Context context, Activity activity) {
        this.goods = goods;
        this.mApplication = (WEApplication) context;
        this.activity = activity;
        // The context passed in must be the WEApplication instance, or this cast throws.
        this.mImageLoader = mApplication.getAppComponent().imageLoader();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_goods_style_2;
    }

    @Override
    public int getSpanSize() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        ImageView ivHeadImg = holder.find(R.id.iv_head_img);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvOrderIssueTime = holder.find(R.id.tv_order_issue_time);
        ImageView ivOneImg = holder.find(R.id.iv_one_img);
        TextView tv_price_order_old = holder.find(R.id.tv_price_order_old);
        TextView tvOrderPrice = holder.find(R.id.tv_order_price);

        TextView tvGoodsContent = holder.find(R.id.tv_goods_content);
        TextView tvGoodsType = holder.find(R.id.tv_goods_type);
        final TextView tvBtn = holder.find(R.id.tv_btn);

        tvName.setText(goods.getNickname());
        setLocationAndTime(holder);

        // The tv_price view is always hidden, and the old price is hidden before setOriginalPrice
        // may show it again.
        holder.setVisibility(R.id.tv_price, View.GONE);
        tv_price_order_old.setVisibility(View.GONE);
        tvOrderPrice.getPaint().setFakeBoldText(true);

        setGoodsPrice(holder);
        setOriginalPrice(holder);

        // Keeps only the text before the first space of updateTime; a string without a space is
        // shown whole.
        if (goods.getUpdateTime() != null) {
            String[] split = goods.getUpdateTime().split(" ");
            tvOrderIssueTime.setText(Arrays.asList(split).get(0));
        } else {
            tvOrderIssueTime.setText("");
        }

        loadImage(goods.getAvator(), ivHeadImg);


        tvGoodsType.setVisibility(View.VISIBLE);
        tvGoodsType.setText("类型: " + goods.getGoodsTypeName());

        tvGoodsContent.setVisibility(View.VISIBLE);

        setGoodsTypeLabel(holder);

        // The price and its currency sign are shown by default; type 4 then hides them unless the
        // viewer is the seller.
        holder.setVisibility(R.id.tv_order_price, View.VISIBLE);
        holder.setVisibility(R.id.tv_char, View.VISIBLE);

        if (goods.getGoodsType() == 4) {//维修
            tvBtn.setVisibility(View.VISIBLE);
            // 当前显示是自己卖的,才可以查看价格
            if (TosUserInfo.getInstance().isLogin() && TosUserInfo.getInstance().getId() == goods.getSellerUserId()) {
                holder.setVisibility(R.id.tv_order_price, View.VISIBLE);
                holder.setVisibility(R.id.tv_char, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.tv_order_price, View.GONE);
                holder.setVisibility(R.id.tv_char, View.GONE);
            }

            // createTime is converted from the time_19 pattern to the time_point_16 pattern.
            if (goods.getCreateTime() == null) {
                tvGoodsType.append("\n时间: 暂无");
            } else {
                tvGoodsType.append("\n时间: ");
                String t = TimeUtil.getStringDate(goods.getCreateTime(), TimeUtil.format.time_19, TimeUtil.format.time_point_16);
                tvGoodsType.append(t);
            }

            // A null or blank fault is shown as "其他".
            if (goods.getFault() == null || goods.getFault().trim().length() == 0) {
                tvGoodsContent.setText("故障: 其他");
            } else {
                tvGoodsContent.setText("故障: " + goods.getFault());
            }

            // A null order status or status 7 means the order is still open: the button is red and
            // can be tapped. Any other status greys it out.
            if (goods.getOrderStatus() == null || goods.getOrderStatus() == 7) {
                tvBtn.setText("接单");
                tvBtn.setClickable(true);
                tvBtn.setTextColor(0xFFFF4B4B);
                tvBtn.setBackgroundResource(R.drawable.home_button_selected);
            } else {
                tvBtn.setText("已接单");
                tvBtn.setClickable(false);
                tvBtn.setTextColor(0xFF999999);
                tvBtn.setBackgroundResource(R.drawable.home_button_unselected);
            }
        } else if (goods.getGoodsType() == 5 || goods.getGoodsType() == 6) {
            tvGoodsContent.setText(goods.getName());
            tvBtn.setVisibility(View.GONE);
            tvGoodsType.append("\n数量: " + goods.getStoreCount() + "件");
        }

        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TosUserInfo.getInstance().isLogin()) {
                    // Only user type 2 can take repair orders; other logged-in users get a
                    // snackbar, and logged-out users go to login.
                    if (TosUserInfo.getInstance().getUserType() == 2) {
                        showConfirm(goods.getGoodsTypeName(), goods.getContent());
                    } else {
                        UiUtils.SnackbarText("维修派单，只有认证合作商可以抢单，请前往“我的”页面进行资质认证！");
                    }
                } else {
                    Navigation.goPage(activity, LoginActivity.class);
                }
            }
        });
        // This must come after setOnClickListener, because setting a listener makes an Android
        // view clickable again. Example: type 4 with status 3 gives false, while any non-4 type
        // gives true.
        tvBtn.setClickable(goods.getGoodsType() != 4 || goods.getOrderStatus() == null || goods.getOrderStatus() == 7);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.goCommonHomePage(activity, goods.getUserId(), goods.getUserType());
            }
        };

        ivHeadImg.setOnClickListener(listener);
        tvName.setOnClickListener(listener);

        // A null image still goes through Glide, which drops the previous item's load and picture.
        loadImage(goods.getImage(), ivOneImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 4 opens the order detail for the goods' orderId, types 5 and 6 open the
                // demand detail page, and any other type does nothing on click.
                if (goods.getGoodsType() == 4) {
                    Navigation.goOrderDetailPage(activity, goods.getOrderId().intValue(), goods.getGoodsDetailUrl(), 1, goods.getGoodsSn(), 1);
                } else if (goods.getGoodsType() == 5) {
                    Navigation.goDemandDetailPage(activity, goods.getId(), goods.getGoodsType());
                } else if (goods.getGoodsType() == 6) {
                    Navigation.goDemandDetailPage(activity, goods.getId(), goods.getGoodsType());
                }
            }
        });
    }

    /**
     * The old-price view is only shown here; convert has already hidden it, so a reused row does
     * not keep an earlier price.
     */
    private void setOriginalPrice(BaseViewHolder holder) {
        if (goods.getOriginalPrice() != null
            && !TextUtils.equals(goods.getOriginalPrice().toString(), "0.00")
            && goods.getPrice().compareTo(goods.getOriginalPrice()) == -1) {
            TextView tv_price_order_old = holder.find(R.id.tv_price_order_old);
            tv_price_order_old.setText("¥");
            tv_price_order_old.setVisibility(View.VISIBLE);
            tv_price_order_old.getPaint().setFlags(tv_price_order_old.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_price_order_old.append(goods.getOriginalPrice().toString().replace(".00", ""));
        }
    }

    /**
     * Builds the take-order dialog and loads the goods image into it. Confirming first posts the
     * status-change event with this goods id, then opens the order detail and dismisses the
     * dialog. Cancelling only dismisses it.
     */
    private void showConfirm(String orderType, String content) {
        final RobRepairOrderDialog dialog = new RobRepairOrderDialog(activity, orderType, content);
        ImageView dialogImg = dialog.getDialogImg();
        loadImage(goods.getImage(), dialogImg);
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new HomeChangeOrderStatusEvent(true, false, null, goods.getId()));
                Navigation.goOrderDetailPage(activity, goods.getOrderId().intValue(), goods.getGoodsDetailUrl(), 1, goods.getGoodsSn(), 1);
                dialog.dismiss();
            }
        });

        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
