/*
 * Shows a sequence of verification questions, each with a title marked single or multiple choice,
 * an "n/total" counter and a nested option list. An option's checkedStatus on its
 * CheckSceneOptionBean holds its selection state. Tapping an option toggles it, and on
 * single-choice questions the tap also clears the other options, so code that later reads the
 * beans sees the answers.
 */
package com.melvolio.o2o.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.CheckSceneBean;
import com.melvolio.o2o.mvp.model.entity.CheckSceneOptionBean;

import java.util.ArrayList;
import java.util.List;

public class CheckSceneAdapter extends BaseQuickAdapter<CheckSceneBean> {

    /**
     * The same list passed to super, kept here so the counter can show the total.
     */
    private List<CheckSceneBean> mList;

    public CheckSceneAdapter(int layoutResId, List<CheckSceneBean> data) {
        super(layoutResId, data);
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CheckSceneBean item) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        TextView tv_label = (TextView) helper.getView(R.id.tv_label);
        RecyclerView rv_scene = (RecyclerView) helper.getView(R.id.rv_scene);

        // A verifyType of 0 means single choice and 1 means multiple choice. Any other value
        // leaves the title text unchanged from the previous bind.
        if (item.getVerifyType() == 0) {
            tv_title.setText(item.getVerifyName() + "（单选）");
        } else if (item.getVerifyType() == 1) {
            tv_title.setText(item.getVerifyName() + "（多选）");
        }
        // The layout position is zero-based, so the first of five rows reads "1/5".
        tv_label.setText(helper.getLayoutPosition() + 1 + "/" + mList.size());

        // A fresh list and adapter are built per bind. addAll copies only references, so toggling
        // an option changes the same bean objects the question holds.
        final List<CheckSceneOptionBean> optionList = new ArrayList<>();
        final CheckSceneOptionAdapter optionAdapter = new CheckSceneOptionAdapter(
                R.layout.item_check_scene_option, optionList);
        rv_scene.setAdapter(optionAdapter);
        rv_scene.setLayoutManager(new LinearLayoutManager(mContext));
        rv_scene.setNestedScrollingEnabled(false);
        rv_scene.setHasFixedSize(true);

        optionList.clear();
        optionList.addAll(item.getOptionsList());
        optionAdapter.notifyDataSetChanged();

        optionAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CheckSceneOptionBean bean = optionList.get(position);
                // Statuses 0 and 1 toggle; any other value is left as it is.
                if (bean.getCheckedStatus() == 0) {
                    bean.setCheckedStatus(1);
                } else if (bean.getCheckedStatus() == 1) {
                    bean.setCheckedStatus(0);
                }

                // Single choice: clear every other option
                if (item.getVerifyType() == 0) {
                    for (int i = 0; i < optionList.size(); i++) {
                        if (i != position) {
                            optionList.get(i).setCheckedStatus(0);
                        }
                    }
                }

                // The whole list is refreshed because a single-choice click can change several
                // rows.
                optionAdapter.notifyDataSetChanged();
            }
        });
    }

}
