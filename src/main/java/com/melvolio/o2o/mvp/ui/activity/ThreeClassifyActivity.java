/*
 * Multi-select category picker built on SimpleListActivity. It requests the categories for the
 * classifyId and classifyType extras and draws each one as a checkable row. Tapping a row toggles
 * that row's id in mSelectedIds and redraws the list. Confirming collects the checked rows into
 * comma-separated ids and names and returns them; if nothing is checked, the page shows a toast
 * and stays open.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosGoodsType;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择分类（可多选）。classifyId、classifyType决定列出的分类；mClassifyIdList为已选id（逗号分隔）。
 * 确定后以"ids"、"names"（逗号分隔）返回。
 */
public class ThreeClassifyActivity extends SimpleListActivity<TosGoodsType> {

    /**
     * Ids are kept as strings so they compare directly both with the split extra and with
     * String.valueOf(item.getId()).
     */
    private List<String> mSelectedIds = new ArrayList<>();

    @Override
    protected String getPageTitle() {
        return "选择分类";
    }

    @Override
    protected void initPage() {
        String ids = getIntent().getStringExtra("mClassifyIdList");
        if (ids != null && ids.length() > 0) {
            // An extra of "3,7" adds "3" and "7". A null or empty extra preselects nothing.
            mSelectedIds.addAll(Arrays.asList(ids.split(",")));
        }
        View tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    protected BaseQuickAdapter<TosGoodsType> createAdapter() {
        // The platform multiple-choice row supplies the CheckedTextView with id text1 that convert
        // fills.
        return new BaseQuickAdapter<TosGoodsType>(android.R.layout.simple_list_item_multiple_choice, mList) {
            @Override
            protected void convert(BaseViewHolder holder, TosGoodsType item) {
                CheckedTextView textView = holder.getView(android.R.id.text1);
                textView.setText(item.getName());
                textView.setChecked(mSelectedIds.contains(String.valueOf(item.getId())));
            }
        };
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getThreeClassifyUrl(), RequestMethod.GET, BaseEntity.class);
        // A missing extra sends 0 for either parameter.
        request.add("classifyId", getIntent().getIntExtra("classifyId", 0));
        request.add("classifyType", getIntent().getIntExtra("classifyType", 0));
        return request;
    }

    @Override
    protected Class<TosGoodsType> getBeanClass() {
        return TosGoodsType.class;
    }

    @Override
    protected void onItemClick(TosGoodsType item) {
        String id = String.valueOf(item.getId());
        // remove returns false when the id was absent, so one tap adds the id and the next removes
        // it. With {3}, tapping 3 gives {} and tapping 5 gives {3,5}.
        if (!mSelectedIds.remove(id)) {
            mSelectedIds.add(id);
        }
        // A full refresh redraws every row's checked state.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            // The output follows list order, not tap order, and skips preselected ids that are
            // absent from the loaded list. List 3,5,7 with selection {7,3,9} yields ids "3,7".
            for (TosGoodsType type : mList) {
                if (mSelectedIds.contains(String.valueOf(type.getId()))) {
                    ids.append(ids.length() > 0 ? "," : "").append(type.getId());
                    names.append(names.length() > 0 ? "," : "").append(type.getName());
                }
            }
            if (ids.length() == 0) {
                ToastUtils.showShortToast("请选择分类");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("ids", ids.toString());
            intent.putExtra("names", names.toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Any other id, including the back arrow, goes to the base handler.
            super.onClick(v);
        }
    }
}
