/*
 * Binds product attribute groups to rows, each holding a title and a tag flow layout of that
 * group's options. Each call to convert builds a new TagAdapter over the group's item list and
 * inflates one classify view per option. Selection changes are passed to the registered listener
 * along with the row's position, so the caller can work out which attribute group each selected
 * set belongs to.
 */
package com.melvolio.o2o.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.GoodsDetailAttributeBean;
import com.melvolio.o2o.mvp.model.entity.GoodsDetailClassifyBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class GoodsDetailAttributeAdapter extends BaseQuickAdapter<GoodsDetailAttributeBean> {

    /**
     * The context passed to the constructor; it is used to inflate the tag views and hides the
     * inherited field of the same name.
     */
    private Context mContext;
    private OnTagSelectedListener mOnTagSelectedListener;

    public GoodsDetailAttributeAdapter(int layoutResId, List<GoodsDetailAttributeBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, GoodsDetailAttributeBean goodsDetailAttributeBean) {
        baseViewHolder.setText(R.id.tv_attribute,goodsDetailAttributeBean.getName());
        TagFlowLayout tflClassify = (TagFlowLayout) baseViewHolder.getView(R.id.tfl_classify);
        List<GoodsDetailClassifyBean> list = goodsDetailAttributeBean.getItemList();
        // A new tag adapter is created on every bind, so the options shown always match the group
        // bound to this recycled row.
        tflClassify.setAdapter(new TagAdapter<GoodsDetailClassifyBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsDetailClassifyBean classify) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_classify, parent, false);
                ((TextView) view.findViewById(R.id.tv_classify)).setText(classify.getItem());
                return view;
            }
        });
        //选中变化时通知监听器
        tflClassify.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Calls the listener with no null check, so setOnTagSelectedListener must be
                // called before the user can select a tag. The position is the raw layout
                // position, with no header adjustment.
                mOnTagSelectedListener.onTagSelected(baseViewHolder.getLayoutPosition(),selectPosSet);
            }
        });

    }

    /**
     * 设置Tag选中的监听器
     *
     * @param onTagSelectedListener
     */
    public void setOnTagSelectedListener(OnTagSelectedListener onTagSelectedListener) {
        // Holds one listener at a time; a later call replaces the earlier one.
        this.mOnTagSelectedListener = onTagSelectedListener;
    }

    /**
     * Tag选中接口
     */
    public interface OnTagSelectedListener {

        /**
         * 设置Tag选中
         *
         * @param positionType 商品分类属性的位置
         * @param selectPosSet 选中的分类属性位置集合
         */
        void onTagSelected(int positionType, Set<Integer> selectPosSet);
    }
}
