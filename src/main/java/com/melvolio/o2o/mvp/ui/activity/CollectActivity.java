/*
 * Lists the user's collected goods; a row can open its goods page or cancel the collection.
 * Request 1 loads the first page into mList and request 2 cancels one item. A successful cancel
 * sends request 1 again, so the list matches the server after each removal. The load also runs on
 * every onStart, so the list is refreshed when the user comes back from a goods page.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.CollectGoodsAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.mine.TosGoodsCollect;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：the collected goods (CollectGoodsAdapter); tap one for its details, or remove it from the collection.
 */
public class CollectActivity extends MinePageActivity {
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than reassigned.
     */
    private final List<TosGoodsCollect> mList = new ArrayList<>();
    private CollectGoodsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("我的收藏");
        // An anonymous subclass of CollectGoodsAdapter wires the cancel button of each row to the
        // item that row shows.
        mAdapter = new CollectGoodsAdapter(R.layout.item_collect_goods, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final TosGoodsCollect item) {
                super.convert(helper, item);
                // The listener is set again on each bind, so a recycled row cancels the item it
                // currently shows.
                helper.setOnClickListener(R.id.tv_cancel_collect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type 1: cancel the collection
                        send(2, TosUrls.getInstance().postCollectCancelGoodsUrl(), RequestMethod.POST, "goodsId", item.getGoodsId(), "type", 1);
                    }
                });
            }
        };
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mList directly to get the goodsId for the detail page.
                Navigation.goGoodsDetailPage(CollectActivity.this, mList.get(position).getGoodsId());
            }
        });
        showList(mAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only pageIndex 1 is requested, here and after a cancel, so the list holds just the first
        // page.
        send(1, TosUrls.getInstance().getCollectGoodsUrl(), RequestMethod.GET, "pageIndex", 1);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // A failed cancel is ignored, and the list stays as it was.
        if (what == 2 && isOk(entity)) {
            send(1, TosUrls.getInstance().getCollectGoodsUrl(), RequestMethod.GET, "pageIndex", 1);
        } else if (what == 1 && isOk(entity)) {
            mList.clear();
            // The data array is serialized and parsed again into TosGoodsCollect objects, which
            // replace the old contents rather than being appended.
            mList.addAll(JSON.parseArray(dataArray(entity).toJSONString(), TosGoodsCollect.class));
            mAdapter.notifyDataSetChanged();
        }
    }
}
