/*
 * Shows a two-button dialog with a goods image, an order description, and a sender's head image
 * and name. Both constructors build the view at once, so the getters and listener setters work
 * right after construction. The text comes from the constructor, while the images and button
 * actions are left to the caller through the getters and the setOn…Listener methods.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvolio.o2o.R;

public class SendGoodsDialog extends Dialog {

    private ImageView iv_order_goods_img;
    private TextView tv_order_content;
    private ImageView iv_send_img;
    private TextView tv_send_name;
    private TextView positiveButton;
    private TextView negativeButton;

    private String orderContent;
    private String userName;

    /**
     * Exposes the image views so the caller loads the pictures. They are set by the
     * constructors.
     */
    public ImageView getDialogImg() {
        return iv_order_goods_img;
    }

    public ImageView getHeadImg() {
        return iv_send_img;
    }


    public SendGoodsDialog(Context context, String userName, String orderContent) {
        super(context, R.style.CustomerDialogTheme);
        this.userName = userName;
        this.orderContent = orderContent;
        setCustomDialog();
    }

    /**
     * No name or content is passed here, so setCustomDialog sets both text views to null, and
     * TextView shows null as empty text.
     */
    public SendGoodsDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCustomDialog();
    }

    /**
     * The fields assigned here back the getters and listener setters; replacing the content later
     * through setContentView would leave them pointing at views that are no longer shown.
     */
    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_send_goods, null);
        iv_order_goods_img = (ImageView) mView.findViewById(R.id.iv_order_goods_img);
        tv_order_content = (TextView) mView.findViewById(R.id.tv_order_content);

        iv_send_img = (ImageView) mView.findViewById(R.id.iv_send_img);
        tv_send_name = (TextView) mView.findViewById(R.id.tv_send_name);

        positiveButton = (TextView) mView.findViewById(R.id.positive_button);
        negativeButton = (TextView) mView.findViewById(R.id.negative_button);

        tv_send_name.setText(userName);

        tv_order_content.setText(orderContent);


        super.setContentView(mView);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    /**
     * These are plain view clicks. Neither button dismisses the dialog on its own, so the listener
     * must call dismiss() when that is wanted.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }



}
