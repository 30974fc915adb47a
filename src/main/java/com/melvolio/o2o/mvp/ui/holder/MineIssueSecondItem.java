/*
 * Renders one goods item in the user's list of issued goods and turns its two action buttons into
 * page navigation or EventBus events. convert reads the held TosGoods, loads its image through the
 * app's ImageLoader, and picks button labels from the sale flag and the stock count. It then
 * installs click handlers that act on that same goods object. The put-away handler flips the sale
 * flag in place and relabels both buttons, so later clicks and later conversions see the new
 * state. When the item is built for messages, both action buttons are hidden.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.event.mine.DeleteIssueGoodsEvent;
import com.melvolio.o2o.event.mine.IssueGoodsPutAwayEvent;
import com.melvolio.o2o.mvp.model.entity.TosGoods;

import org.simple.eventbus.EventBus;

import xyz.zpayh.adapter.BaseViewHolder;
import xyz.zpayh.adapter.IMultiItem;

public class MineIssueSecondItem implements IMultiItem {

    private TosGoods goods;
    private ImageLoader mImageLoader;
    private WEApplication mApplication;
    private boolean isFormMessage;
    private Activity activity;

    /**
     * context must be the WEApplication instance itself, because it is cast directly and used to
     * reach the app component's image loader. activity is kept separately for string resources and
     * navigation.
     */
    public MineIssueSecondItem(TosGoods tosGoods, Context context, Activity activity, boolean isFormMessage) {
        this.goods = tosGoods;
        this.mApplication = (WEApplication) context;
        this.isFormMessage = isFormMessage;
        this.activity = activity;
        this.mImageLoader = mApplication.getAppComponent().imageLoader();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_mine_issue_list_layout;
    }

    @Override
    public int getSpanSize() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        ImageView ivIssueGoodsImg = holder.find(R.id.iv_issue_goods_img);
        TextView tv_new = holder.find(R.id.tv_new);
        TextView tvIssueGoodsContent = holder.find(R.id.tv_issue_goods_content);
        TextView tvIssueGoodsHot = holder.find(R.id.tv_issue_goods_hot);
        TextView tvIssueGoodsNumber = holder.find(R.id.tv_issue_goods_number);
        TextView tvIssueGoodsPrice = holder.find(R.id.tv_issue_goods_price);
        TextView tvIssueGoodsEdit = holder.find(R.id.tv_issue_goods_edit);
        TextView tvIssueGoodsPutAway = holder.find(R.id.tv_issue_goods_putAway);
        mImageLoader.loadImage(mApplication,
                GlideImageConfig.builder()
                        .url(goods.getImage())
                        .imageView(ivIssueGoodsImg)
                        .build());
        // Setting both visibility states explicitly keeps a view that showed another item from
        // carrying over that item's visibility.
        if (isFormMessage) {
            tvIssueGoodsPutAway.setVisibility(View.GONE);
            tvIssueGoodsEdit.setVisibility(View.GONE);
        } else {
            tvIssueGoodsPutAway.setVisibility(View.VISIBLE);
            tvIssueGoodsEdit.setVisibility(View.VISIBLE);
        }
        if (goods.getGoodsType() == 0) {
            tv_new.setVisibility(View.VISIBLE);
        } else {
            tv_new.setVisibility(View.GONE);
        }
        tvIssueGoodsContent.setText(goods.getName());
        // Types 5 and 6 label the count with "数量：" and every other type uses "库存："; both show
        // getStoreCount.
        if (goods.getGoodsType() == 5 || goods.getGoodsType() == 6) {
            tvIssueGoodsNumber.setText("数量：" + goods.getStoreCount());
        } else {
            tvIssueGoodsNumber.setText("库存：" + goods.getStoreCount());
        }
        tvIssueGoodsHot.setText("热度：" + goods.getViewerNum());

        // Every ".00" in the text formatted from R.string.price is removed. For example, text
        // reading 12.00 shows as 12, while 12.50 is unchanged.
        double price = goods.getPrice().doubleValue();
        tvIssueGoodsPrice.setText(String.format(activity.getString(R.string.price), price).replace(".00", ""));

        // Listed goods with stock get the take-down and edit labels. Listed goods with zero stock
        // and unlisted goods both get the "重新上架" and "彻底删除" labels. The click handlers below
        // follow the same three cases.
        if (goods.getIsSale() == 1) {
            if (goods.getStoreCount() == 0) {
                tvIssueGoodsPutAway.setText("重新上架");
                tvIssueGoodsEdit.setText("彻底删除");
            } else {
                tvIssueGoodsPutAway.setText("下架");
                tvIssueGoodsEdit.setText("编辑");
            }
        } else {
            tvIssueGoodsPutAway.setText("重新上架");
            tvIssueGoodsEdit.setText("彻底删除");
        }
        tvIssueGoodsEdit.setOnClickListener(new View.OnClickListener() {

            // Listed goods with stock open the issue page with their id and type for editing. In
            // the other two cases the click posts a DeleteIssueGoodsEvent for this goods id.
            @Override
            public void onClick(View v) {
                // 1 是上架
                if (goods.getIsSale() == 1) {
                    // 库存为 0，只能删除
                    if (goods.getStoreCount() == 0) {
                        EventBus.getDefault().post(new DeleteIssueGoodsEvent(true, false, null, goods.getId()));
                    } else {
                        // 跳转到编辑页面
                        Navigation.goIssueGoodsPage(activity, goods.getId(), goods.getGoodsType());
                    }
                } else {
                    // 0 是下架
                    // 直接删除即可
                    EventBus.getDefault().post(new DeleteIssueGoodsEvent(true, false, null, goods.getId()));
                }
            }
        });

        tvIssueGoodsPutAway.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With stock, a click flips getIsSale between 1 and 0 on the shared goods object
                // and swaps both labels to match. With zero stock, the flag and labels stay as
                // they are. Example: listed goods with 3 in stock become isSale 0 and show "重新上架"
                // and "彻底删除".
                if (goods.getIsSale() == 1) { // 上架状态
                    if (goods.getStoreCount() != 0) {
                        tvIssueGoodsPutAway.setText("重新上架");
                        tvIssueGoodsEdit.setText("彻底删除");
                        goods.setIsSale(0);
                    }
                } else {
                    if (goods.getStoreCount() != 0) {
                        tvIssueGoodsPutAway.setText("下架");
                        tvIssueGoodsEdit.setText("编辑");
                        goods.setIsSale(1);
                    }
                }
                // Zero stock opens the issue page instead of posting an event. Otherwise the event
                // carries the flag as it stands after the flip above, for example 0 after taking
                // listed goods down.
                if (goods.getStoreCount() == 0) {
                    Navigation.goIssueGoodsPage(activity, goods.getId(), goods.getGoodsType());
                } else {
                    EventBus.getDefault().post(new IssueGoodsPutAwayEvent(true, false, null, goods.getId(), goods.getIsSale()));
                }
            }
        });
    }

}
