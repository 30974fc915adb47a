/*
 * Renders each chat message on one line: the sender name in a fixed span color, then a space and
 * the content. The color of the rest of the line is chosen by the message type.
 */
package com.melvolio.o2o.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.ChatMessageBean;

import java.util.List;

public class ChatMessageAdapter extends BaseQuickAdapter<ChatMessageBean> {

    /**
     * Context supplied through the constructor, used to resolve the color resources.
     */
    private Context mContext;

    public ChatMessageAdapter(Context context, int layoutResId, List<ChatMessageBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessageBean item) {
        TextView tv_content = (TextView) helper.getView(R.id.tv_content);
        SpannableStringBuilder ssb = new SpannableStringBuilder(item.getName());
        ssb.append(" ").append(item.getContent());
        // The span covers only the name characters, so a name "Amy" colors indices 0 to 3, while
        // the space and the content take the TextView's text color.
        ssb.setSpan(new ForegroundColorSpan(0xff3ba8fd), 0, item.getName().length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(ssb);

        // "join" and "collect" messages get their own colors, and any other type, including null,
        // uses a fixed dark color. The span keeps the name in its own color in every case.
        if ("join".equals(item.getType())) {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_1EBF2D));
        } else if ("collect".equals(item.getType())) {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_FE9402));
        } else {
            tv_content.setTextColor(0xff141414);
        }
    }

}
