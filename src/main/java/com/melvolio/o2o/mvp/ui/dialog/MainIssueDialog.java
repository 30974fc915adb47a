/*
 * Shows a dialog pinned to the bottom of the screen with a grid of publish options. Each cell
 * shows a name and icon from a private list, and tapping a cell opens the issue page for that
 * entry's goods type and dismisses the dialog. A separate close image also dismisses it. The main
 * constructor fills the list before building the view, because setCustomDialog hands that list to
 * the grid adapter.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.mvp.ui.activity.issue.IssueAboutGoodsOrderActivity;
import com.melvolio.o2o.mvp.ui.adapter.CommonAdapter;
import com.melvolio.o2o.mvp.ui.holder.ViewHolder;
import com.melvolio.o2o.mvp.ui.widget.NestedGridView;

import java.util.ArrayList;
import java.util.List;

public class MainIssueDialog extends Dialog {

    private Context mContext;
    private View mView;
    private ImageView iv_dialog_issue_btn;
    private NestedGridView dialog_issue_grid;

    private List<MainIssueBean> list = new ArrayList<>();

    public MainIssueDialog(Context context) {
        super(context, R.style.CustomerDialogTheme);

        mContext = context;

        // Entries must be added before setCustomDialog(), which gives this list to the adapter;
        // the third argument is later passed as the goods type to Navigation.goIssuePage.
        list.add(new MainIssueBean("出售二手", R.mipmap.publish_icon_used, 10));
        list.add(new MainIssueBean("发布回收", R.mipmap.publish_icon_demand, 56));

        setCustomDialog();

        // Gravity BOTTOM pins the dialog window to the bottom of the screen, and the showdialog
        // style supplies its window animations.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showdialog);


    }

    public MainIssueDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    private void setCustomDialog() {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_main_issue, null);

        iv_dialog_issue_btn = (ImageView) mView.findViewById(R.id.iv_dialog_issue_btn);

        dialog_issue_grid = (NestedGridView) mView.findViewById(R.id.dialog_issue_grid);

        // Each grid cell receives its MainIssueBean here; the click listener is set on the
        // holder's convert view, so the whole cell reacts to taps.
        dialog_issue_grid.setAdapter(new CommonAdapter<MainIssueBean>(mContext, list, R.layout.dialog_grid_item) {

            @Override
            public void convert(ViewHolder holder, final MainIssueBean item, int position) {
                holder.setText(R.id.tv_item_name, item.name);
                ImageView img = (ImageView) holder.getView(R.id.iv_item_img);
                img.setImageResource(item.resId);

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item is final so that this listener can capture it. A tap on the second
                        // entry, for example, opens IssueAboutGoodsOrderActivity with goodsType 56
                        // and then dismisses the dialog.
                        Navigation.goIssuePage(mContext, IssueAboutGoodsOrderActivity.class, item.goodsType);
                        MainIssueDialog.this.dismiss();
                    }
                });


            }
        });

        iv_dialog_issue_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainIssueDialog.this.dismiss();
            }
        });
        // Calls super directly so the view goes straight to Dialog; the three overrides below also
        // only forward to super.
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
     * Holds one grid entry. The fields are public so that convert can read them directly.
     */
    private class MainIssueBean {
        public String name;
        public int resId;
        public int goodsType;


        public MainIssueBean(String name, int resId, int goodsType) {
            this.name = name;
            this.resId = resId;
            this.goodsType = goodsType;
        }


    }


}
