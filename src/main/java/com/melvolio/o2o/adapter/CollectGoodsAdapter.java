/*
 * Binds each collected goods item to a row showing its name, image, stock count and price. A
 * share-profit amount is shown only when it is larger than the price.
 */
package com.melvolio.o2o.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.mine.TosGoodsCollect;

import java.math.RoundingMode;
import java.util.List;

public class CollectGoodsAdapter extends BaseQuickAdapter<TosGoodsCollect> {

    public CollectGoodsAdapter(int layoutResId, List<TosGoodsCollect> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TosGoodsCollect item) {
        helper.setText(R.id.tv_title, item.getGoodsName());

        ImageView iv_photo = (ImageView) helper.getView(R.id.iv_photo);
        // If the image fails to load, the default background image is shown instead.
        Glide.with(mContext).load(item.getGoodsImage()).asBitmap()
                .error(R.mipmap.common_bg_default).into(iv_photo);

        TextView tv_repertory = (TextView) helper.getView(R.id.tv_repertory);
        tv_repertory.setText("库存：" + item.getStoreCount());

        // Formatted like the other prices: rounded half-up to two decimals with trailing zeros
        // stripped, so 9.90 shows as "¥9.9".
        helper.setText(R.id.tv_price, "¥" + item.getGoodsPrice().setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString());

        // The share profit is shown only when it is present and strictly greater than the price,
        // because compareTo returns -1 when the price is smaller. With a price of 10, a profit of
        // 12 shows "¥12", while a profit of 10 or 8 hides both views. The else branch hides them
        // so recycled rows do not keep them.
        if (item.getShareProfit() != null && item.getGoodsPrice().compareTo(item.getShareProfit()) == -1) {
            helper.setVisible(R.id.tv_xx, true);
            helper.setVisible(R.id.tv_shareProfit, true);
            helper.setText(R.id.tv_shareProfit, "¥" + item.getShareProfit().setScale(2, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString());
        } else {
            helper.setVisible(R.id.tv_xx, false);
            helper.setVisible(R.id.tv_shareProfit, false);
        }
    }

}
