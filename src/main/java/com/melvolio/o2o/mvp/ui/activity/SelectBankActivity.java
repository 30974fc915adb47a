/*
 * Loads the bank list on open and again on pull-to-refresh, keeps the full reply in mAllBanks, and
 * shows in mBanks, the list the adapter is bound to, the banks whose name contains the search
 * text. Filtering runs only when the search icon is tapped or a new list arrives, not while the
 * user types. Tapping a row returns RESULT_OK with that bank's "id" and "name" and closes the
 * page.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a bank from the platform's bank list (searchable by name) and returns it as extras
 * "bankId" and "bankName".
 */
public class SelectBankActivity extends BaseActivity {
    /**
     * These four views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    EditText et_search;
    ImageView iv_search;
    SmartRefreshLayout sr_bank;
    RecyclerView rv_bank;

    /**
     * Every bank from the last successful load; filter reads from it and leaves it unchanged.
     */
    private final List<JSONObject> mAllBanks = new ArrayList<>();
    /**
     * The visible subset; the adapter holds this exact list, so it is cleared and refilled in
     * place, never replaced.
     */
    private final List<JSONObject> mBanks = new ArrayList<>();
    private BaseQuickAdapter<JSONObject> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);
        // Must follow setContentView, since the lines below use the bound views.
        ButterKnife.bind(this);
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this).setTitleText("选择银行");
        iv_search.setOnClickListener(this);
        mAdapter = new BaseQuickAdapter<JSONObject>(R.layout.item_mine_text, mBanks) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_text, item.getString("name"));
            }
        };
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // Reads from mBanks, the filtered list, so the position matches the row on screen;
                // a missing "id" gives 0.
                intent.putExtra("bankId", mBanks.get(position).getIntValue("id"));
                intent.putExtra("bankName", mBanks.get(position).getString("name"));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rv_bank.setLayoutManager(new LinearLayoutManager(this));
        rv_bank.setAdapter(mAdapter);
        sr_bank.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads from the server; the search text in the box is applied again
                // when the reply arrives.
                getBankListRequest();
            }
        });
        getBankListRequest();
    }

    private void getBankListRequest() {
        doHttpRequest(1, new BaseRequest<>(TosUrls.getInstance().getBankListUrl(), RequestMethod.GET, BaseEntity.class), false, false);
    }

    /** Shows the banks whose name contains the search text. */
    private void filter() {
        // With nothing typed, every bank passes the test below.
        String key = et_search.getText().toString().trim();
        mBanks.clear();
        for (JSONObject bank : mAllBanks) {
            // String.valueOf turns a missing name into the text "null", so such a bank stays only
            // while the key is blank or part of "null".
            if (String.valueOf(bank.getString("name")).contains(key)) {
                mBanks.add(bank);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // The refresh spinner is stopped first, so it also stops when the reply is not a success.
        sr_bank.finishRefresh();
        // On another status or null data, both lists keep what they held.
        if ("200".equals(entity.status) && entity.data != null) {
            mAllBanks.clear();
            // data is written to JSON text and parsed as an array, so each element comes back as a
            // JSONObject whatever type data arrived as.
            for (Object bank : JSON.parseArray(JSON.toJSONString(entity.data))) {
                mAllBanks.add((JSONObject) bank);
            }
            // The current search text is applied to the new list.
            filter();
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon sits in the common title bar, which was given this activity as its
        // listener.
        if (v.getId() == R.id.iv_left) {
            finish();
        } else if (v == iv_search) {
            filter();
        }
    }
}
