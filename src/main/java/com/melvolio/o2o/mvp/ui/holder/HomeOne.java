/*
 * Binds one goods item in layout style 1. The item shows up to three images, the seller row,
 * prices, a type label and a collect toggle. convert wires every view and stores the collect view.
 * A collect click posts a request through CallServer with this object as the HttpListener, and
 * onSucceed flips the goods' isCollect flag. It then redraws through the stored view, so a
 * response updates whichever view the item was last bound to.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.jess.arms.utils.UiUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;

import xyz.zpayh.adapter.BaseViewHolder;

 public class HomeOne extends BaseHomeHolder implements HttpListener {

    /**
     * Kept so the asynchronous response can redraw the toggle; convert assigns it before calling
     * updateCollectView, which dereferences it.
     */
    private TextView tvCollect;

    public HomeOne(TosGoods goods, Context context, Activity activity) {
        this.goods = goods;
        // The context passed in must be the WEApplication instance, or this cast throws.
        this.mApplication = (WEApplication) context;
        this.activity = activity;
        this.mImageLoader = mApplication.getAppComponent().imageLoader();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_home_goods_style_1;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        TextView tv_price_order_old = holder.find(R.id.tv_price_order_old);
        TextView tvOrderPrice = holder.find(R.id.tv_order_price);
        TextView tvOrderDescription = holder.find(R.id.tv_order_description);
        TextView tvCollect = holder.find(R.id.tv_collect);
        this.tvCollect = tvCollect;
        updateCollectView();


        // Only user type 2 shows the user-type badge.
        if (goods.getUserType() == 2) {
            holder.setVisibility(R.id.iv_user_type, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.iv_user_type, View.GONE);
        }

        loadGoodsImages(holder);
        loadUserInfo(holder);

        // The price view is made visible and the old-price view hidden first; the helpers below
        // may then hide either again.
        tvOrderPrice.setVisibility(View.VISIBLE);
        tv_price_order_old.setVisibility(View.GONE);
        tvOrderPrice.getPaint().setFakeBoldText(true);

        setGoodsPrice(holder);
        setOriginalPrice(holder);
        setOtherUserPrice(holder);

        tvOrderDescription.setText(goods.getName());
        setGoodsTypeLabel(holder);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.goGoodsDetailPage(activity, goods.getId());
            }
        });

        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TosUserInfo.getInstance().isLogin()) {
                    Navigation.goLoginPage(activity);
                } else {
                    // An isCollect value above 0 means the goods is already collected, so type 1
                    // is sent to remove it and type 0 to add it.
                    if (goods.getIsCollect() > 0) {// 取消关注
                        goodsCollection(1);
                    } else {// 关注
                        goodsCollection(0);
                    }
                }
            }
        });
    }

    private void updateCollectView() {
        // Sellers viewing their own goods get no collect button. Everyone else sees the selected
        // or unselected icon, chosen by isCollect.
        if (TosUserInfo.getInstance().isLogin() && goods.getUserId() == TosUserInfo.getInstance().getId()) {
            tvCollect.setVisibility(View.GONE);
        } else {
            tvCollect.setVisibility(View.VISIBLE);
            int resId = R.mipmap.home_collection_unselected;
            if (goods.getIsCollect() > 0) {
                resId = R.mipmap.home_collection_selected;
            }
            TosUtils.setCompoundDrawableLeft(activity.getApplicationContext(), tvCollect, resId);
        }
    }

    private void loadUserInfo(BaseViewHolder holder) {
        ImageView ivHeadImg = holder.find(R.id.iv_head_img);
        // Hiding the avatar's parent hides the whole user row (avatar, name, location and time)
        // for type 2.
        if (goods.getGoodsType() == 2) {// 货源，没有用户信息
            ((View) ivHeadImg.getParent()).setVisibility(View.GONE);
        } else {// 其他
            ((View) ivHeadImg.getParent()).setVisibility(View.VISIBLE);
            TextView tvName = holder.find(R.id.tv_name);
            tvName.setText(goods.getNickname());

            loadImage(goods.getAvator(), ivHeadImg);

            setLocationAndTime(holder);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the avatar and the name open the seller's home page.
                    Navigation.goCommonHomePage(activity, goods.getUserId(), goods.getUserType());
                }
            };

            ivHeadImg.setOnClickListener(listener);
            tvName.setOnClickListener(listener);
        }
    }

    private void loadGoodsImages(BaseViewHolder holder) {
        // All three image views are hidden first. As many as there are image URLs, three at most, are
        // shown again, so a reused view never keeps images from an earlier item.
        ArrayList<ImageView> imgList = new ArrayList<>();
        imgList.add((ImageView) holder.find(R.id.iv_img_1));
        imgList.add((ImageView) holder.find(R.id.iv_img_2));
        imgList.add((ImageView) holder.find(R.id.iv_img_3));

        for (ImageView view : imgList) {
            view.setVisibility(View.GONE);
        }

        // Replaces a null list on the goods itself, so later binds of the same goods reuse that
        // list.
        if (goods.getImageList() == null) {
            goods.setImageList(new ArrayList());
        }

        // For type 2 with an image, the list is reduced to that single image. For other goods, an
        // empty list gets the single image field, even if that field is null. This mutates the
        // goods, so rebinding gives the same result.
        if (goods.getGoodsType() == 2 && goods.getImage() != null) {//货源，只用一张图
            goods.getImageList().clear();
            goods.getImageList().add(goods.getImage());
        } else if (goods.getImageList().size() == 0) {// 其它，拿image
            goods.getImageList().add(goods.getImage());
        }

        // At most three images are shown, because only three image views exist.
        int size = Math.min(goods.getImageList().size(), imgList.size());
        for (int i = 0; i < size; i++) {
            imgList.get(i).setVisibility(View.VISIBLE);
            loadImage(goods.getImageList().get(i), imgList.get(i));
        }

        LinearLayout mLinearLayout = (LinearLayout) (imgList.get(0).getParent());

        ViewGroup.LayoutParams mLayoutParams = mLinearLayout.getLayoutParams();

        // One image gets a 210dp row. Otherwise the height is (screen width − (30+n−1)dp)/n; for
        // example, with n=3, a 1080px screen and density 3, that is (1080−96)/3 = 328px, which
        // keeps the images roughly square.
        if (size == 1) {
            mLayoutParams.height = UiUtils.dip2px(210);
        } else if (size > 1) {
            mLayoutParams.height = (UiUtils.getScreenWidth() - UiUtils.dip2px(30 + size - 1)) / size;
        } else {
            mLayoutParams.height = 1;
        }
        mLinearLayout.setLayoutParams(mLayoutParams);
    }

    /**
     * The struck-through old price appears only when getOriginalPrice is non-null, is not "0.00"
     * and is above the current price; the view is hidden first so a reused row starts clean.
     */
    private void setOriginalPrice(BaseViewHolder holder) {
        TextView tv = holder.find(R.id.tv_price_order_old);
        if (tv != null) {
            tv.setVisibility(View.GONE);
            if (goods.getOriginalPrice() != null
                    && !TextUtils.equals(goods.getOriginalPrice().toString(), "0.00")
                    && goods.getPrice().compareTo(goods.getOriginalPrice()) == -1) {
                tv.setText("¥");
                tv.setVisibility(View.VISIBLE);
                // Adds the strike-through flag to the existing paint flags without clearing the
                // others.
                tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv.append(goods.getOriginalPrice().toString().replace(".00", ""));
            }
        }
    }

    /**
     * Shows the retail-price line under the same three conditions as the old price, without a
     * strike-through.
     */
    private void setOtherUserPrice(BaseViewHolder holder) {
        TextView tv = holder.find(R.id.tv_other_user_price);
        if (tv != null) {
            tv.setVisibility(View.GONE);
            if (goods.getOtherUserPrice() != null
                    && !TextUtils.equals(goods.getOtherUserPrice().toString(), "0.00")
                    && goods.getPrice().compareTo(goods.getOtherUserPrice()) == -1) {
                tv.setText("零售价: ¥");
                tv.setVisibility(View.VISIBLE);
                tv.append(goods.getOtherUserPrice().toString().replace(".00",""));
            }
        }
    }

    /**
     * 关注、取消关注
     */
    private void goodsCollection(int type) {
        // Posts goodsId and type to the collection URL.
        BaseRequest<BaseEntity> request = new BaseRequest<BaseEntity>(TosUrls.getInstance().postCollectionUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("goodsId", goods.getId());
        request.add("type", type);
        // The value 2 is the request code that onSucceed matches; the request cannot be cancelled
        // and shows no loading view.
        doHttpRequest(2, request, false, false);
    }

    /**
     * 相应请求
     */
    public void doHttpRequest(int what, Request mRequest, boolean canCancel, boolean isLoading) {
        // When offline, the method shows a toast and sends nothing.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShortToast("网络未连接，请检查网络");
            return;
        }
        // The request is tied to the foreground activity reported by the app manager, not to the
        // activity stored on this item.
        CallServer.getRequestInstance().addRequest(mApplication.getAppManager().getCurrentActivity(), what, mRequest, this, canCancel, isLoading, false);
    }

    @Override
    public void onFailed(int what, Response response) {
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        switch (what) {
            case 2:
                Logger.json(JSON.toJSONString(response.get()));
                // Only status "200" counts as success; any other status shows the server's
                // message.
                if ("200".equals(baseEntity.status)) {
                    // The data field is parsed as an Integer, and a positive value means the
                    // server applied the change. The local flag is then toggled instead of being
                    // set from the type that was sent.
                    int mCollection = JSON.parseObject(baseEntity.data.toString(), Integer.class);
                    if (mCollection > 0) {//关注成功
                        if (goods.getIsCollect() > 0) {// 取消
                            goods.setIsCollect(0);
                        } else {// 收藏
                            goods.setIsCollect(1);
                        }
                        updateCollectView();
                    }
                } else {
                    ToastUtils.showShortToast(baseEntity.message);
                }
                break;
            default:
                break;
        }
    }
}
