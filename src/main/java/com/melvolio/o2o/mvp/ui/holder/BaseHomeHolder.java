/*
 * Base class for home-feed items shown by the xyz.zpayh multi-item adapter. It holds the goods
 * record, the application, the image loader and the activity, and each subclass sets these in its
 * constructor. Subclasses call its helpers from convert to fill the location and time line, the
 * price, the goods-type label and Glide images. Each helper reads goods when it runs, so goods
 * must be assigned before any helper is called.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TimeUtil;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.TosGoods;

import java.util.Date;

import xyz.zpayh.adapter.BaseViewHolder;
import xyz.zpayh.adapter.IMultiItem;

public abstract class BaseHomeHolder implements IMultiItem {

    /**
     * The record being bound; every helper dereferences it, so it must be non-null.
     */
    protected TosGoods goods;

    protected WEApplication mApplication;

    protected ImageLoader mImageLoader;

    protected Activity activity;

    /**
     * Writes the location and relative time into tv_order_address. For location "A,B,C" it shows
     * "B C", for "B,C" it shows "B C", and for any other shape it shows the whole string. A null
     * location becomes empty, and splitting "" gives one empty element.
     */
    protected void setLocationAndTime(BaseViewHolder holder) {
        String location = goods.getLocation();
        if (location == null) {
            location = "";
        }
        StringBuffer buffer = new StringBuffer();
        // 地理位置
        String[] locationParts = location.split(",");
        if (locationParts.length == 3) {
            buffer.append(locationParts[1]).append(" ").append(locationParts[2]);
        } else if (locationParts.length == 2) {
            buffer.append(locationParts[0]).append(" ").append(locationParts[1]);
        } else {
            buffer.append(location);
        }

        // 时间
        if (goods.getUpdateTime() == null) {
            holder.setText(R.id.tv_order_address, buffer.toString());
        } else {
            // The separator is added only when there is location text, so a bare time has no
            // leading bar.
            if (buffer.length() > 0) {
                buffer.append(" | ");
            }
            // updateTime must match the time_19 pattern; the parsed date is then turned into
            // relative text.
            Date date = TimeUtil.string2Date(goods.getUpdateTime(), TimeUtil.format.time_19);
            buffer.append(TimeUtil.getTimeAgo(date.getTime()));

            holder.setText(R.id.tv_order_address, buffer.toString());
        }
    }

    /**
     * Strips ".00" before display, so "12.00" shows "12" and "12.50" stays as it is. "0.00"
     * becomes "0", which hides the view while still setting its text.
     */
    protected void setGoodsPrice(BaseViewHolder holder) {
        // 价格
        if (goods.getPrice() == null) {
            holder.setVisibility(R.id.tv_order_price, View.GONE);
        } else {
            String price = goods.getPrice().toString().replace(".00","");
            if ("0".equals(price)) {
                holder.setVisibility(R.id.tv_order_price, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_order_price, View.VISIBLE);
            }
            holder.setText(R.id.tv_order_price, "" + price);
        }
    }

    /**
     * Goods types 0 to 6 map to fixed label texts; any other code makes the label INVISIBLE, which
     * keeps its layout space, unlike GONE. Layouts without this view are skipped by the null
     * check.
     */
    protected void setGoodsTypeLabel(BaseViewHolder holder) {
        TextView tvLabel = holder.find(R.id.tv_goods_type_label);
        if (tvLabel != null) {
            tvLabel.setVisibility(View.VISIBLE);
            if (goods.getGoodsType() == 0) {
                tvLabel.setText("新品");
            } else if (goods.getGoodsType() == 1) {
                tvLabel.setText("二手");
            } else if (goods.getGoodsType() == 2) {
                tvLabel.setText("货源");
            } else if (goods.getGoodsType() == 3) {
                tvLabel.setText("维修");
            } else if (goods.getGoodsType() == 4) {
                tvLabel.setText(" 维修派单 ");
            } else if (goods.getGoodsType() == 5) {
                tvLabel.setText(" 回收新品 ");
            } else if (goods.getGoodsType() == 6) {
                tvLabel.setText(" 回收二手 ");
            } else {
                tvLabel.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Loads through the application context rather than the activity.
     */
    protected void loadImage(String url, ImageView imageView) {
        mImageLoader.loadImage(mApplication, GlideImageConfig.builder().url(url).imageView(imageView).build());
    }
}
