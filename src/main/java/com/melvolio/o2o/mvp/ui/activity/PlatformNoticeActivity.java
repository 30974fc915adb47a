/*
 * Shows the list of platform notices and opens a notice's detail in a web page when it is tapped.
 * onCreate sets up the title bar, the adapter and the list, then sends a single GET for the notice
 * list. onSucceed replaces the rows with the parsed reply or toasts the server message, and the
 * back arrow closes the page.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.PlatformNoticeAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.PlatformNoticeBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * All platform notices (Navigation.goPlatformNoticePage) from getPlatformNoticeListUrl; a tap
 * opens the notice's detail page, as on the home page.
 */
public class PlatformNoticeActivity extends BaseActivity {
    /**
     * The adapter shares this list, so it must be changed in place and followed by a notify call
     * rather than reassigned; final enforces that.
     */
    private final List<PlatformNoticeBean> mList = new ArrayList<>();
    private PlatformNoticeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_page);
        new CommonTitleLayout(this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText("平台公告");

        mAdapter = new PlatformNoticeAdapter(R.layout.item_platform_notice, mList);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail URL is built from the tapped row's id, so the position indexes mList
                // as it stands at tap time.
                String url = "https://interface.service.example/tos-server/platform_notice_detail.html?id=" + mList.get(position).getId();
                Navigation.goWebViewPageWithID(mContext, url, false, 4, "详情");
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // The request is sent once, on creation; there is no refresh, so the list stays as loaded
        // until the page is opened again.
        doHttpRequest(1, new BaseRequest<>(TosUrls.getInstance().getPlatformNoticeListUrl(), RequestMethod.GET, BaseEntity.class), false, true);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (!"200".equals(entity.status)) {
            ToastUtils.showShortToast(entity.message);
            return;
        }
        List<PlatformNoticeBean> notices = JSON.parseArray(JSON.toJSONString(entity.data), PlatformNoticeBean.class);
        mList.clear();
        // A null parse result leaves the list empty instead of failing, while the clear above
        // still wipes any old rows.
        if (notices != null) mList.addAll(notices);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }
}
