/*
 * Binds each MainServiceBean into a list row: a Glide-loaded image, labelled type, time and fault
 * text, a whole-number price and a shortened address. A separately registered listener receives
 * clicks on the row's repair view together with the row's position.
 */
package com.melvolio.o2o.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.MainServiceBean;

import java.util.List;

public class MainServiceAdapter extends BaseQuickAdapter<MainServiceBean> {
    private OnItemChildClickListener mOnItemChildClickListener;

    public MainServiceAdapter(int layoutResId ,List<MainServiceBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MainServiceBean mainServiceBean) {
        // The image loads as a bitmap, and the default drawable is shown when loading fails.
        Glide.with(mContext).load(mainServiceBean.getImage())
                .asBitmap()
                .error(R.mipmap.common_bg_default)
                .into((ImageView) baseViewHolder.getView(R.id.iv_service_picture));
        baseViewHolder.setText(R.id.tv_service_type, "类型：" + mainServiceBean.getGoodsTypeName());
        baseViewHolder.setText(R.id.tv_service_time, "时间：" + mainServiceBean.getCreateTime());
        baseViewHolder.setText(R.id.tv_service_fault, "故障：" + mainServiceBean.getFault());
        // intValue drops any fraction, so a price of 99.9 shows as 99.
        baseViewHolder.setText(R.id.tv_service_price, mainServiceBean.getPrice().intValue() + "");
        TextView tv_service_address = baseViewHolder.getView(R.id.tv_service_address);
        // A null location hides the view with INVISIBLE, which keeps its space in the row.
        if (null != mainServiceBean.getLocation()) {
            tv_service_address.setVisibility(View.VISIBLE);
            // The location is treated as comma-separated; with three or more parts only the second
            // and third are shown, so "a,b,c,d" becomes "b c", while fewer parts show the whole
            // string.
            String[] address = mainServiceBean.getLocation().split(",");
            if (address.length >= 3) {
                tv_service_address.setText(address[1] + " " + address[2]);
            } else
                tv_service_address.setText(mainServiceBean.getLocation());
        } else
            tv_service_address.setVisibility(View.INVISIBLE);
        // The handler is attached only if a listener was set before this row was bound; the
        // position is read at click time so it matches the row's current place.
        if (mOnItemChildClickListener != null) {
            baseViewHolder.getView(R.id.tv_service_repair).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = baseViewHolder.getLayoutPosition();
                    mOnItemChildClickListener.onItemChildClick(baseViewHolder.getView(R.id.tv_service_repair), position);
                }
            });
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

     public interface OnItemChildClickListener{
         void onItemChildClick(View view, int position);
     }
}
