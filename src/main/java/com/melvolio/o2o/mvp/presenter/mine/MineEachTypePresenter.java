/*
 * Shows the user's collected goods as a paged, swipeable list and handles the actions on each row.
 * The constructor builds an adapter over collectList and hands it to the view. getCollectList
 * fetches a page from the model and appends it to that same list, and load-more requests call it
 * again for the next page. Swiping a row reveals a delete control that calls goodsCollection, and
 * a successful reply reloads from page 1. Tapping a row opens the goods detail page, or, after
 * isFromMessage(true, ...), shows a dialog that sends the goods back through the view.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.contract.mine.MineEachTypeContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.mine.TosGoodsCollect;
import com.melvolio.o2o.mvp.ui.dialog.SendGoodsDialog;
import com.melvolio.o2o.mvp.ui.viewhelper.GoodsItemViewHelper;
import com.melvolio.o2o.mvp.ui.widget.SwipeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

@ActivityScope
public class MineEachTypePresenter extends BasePresenter<MineEachTypeContract.Model, MineEachTypeContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;
    /**
     * Backed by collectList itself, so rows appended to or cleared from that list appear once the
     * adapter is notified.
     */
    private final BaseQuickAdapter<TosGoodsCollect> adapter;
    /**
     * Page to request next. It is reset to 1 on refresh and advanced only after a full page of 10
     * rows.
     */
    private int pageIndex = 1;
    /**
     * Read on each row tap, so it must be set through isFromMessage before the user taps a row.
     */
    private boolean isFromMessage = false;//是否是从聊天窗口过来的
    private String headImg;//聊天窗口用户头像
    private String userName;//用户昵称
    private List<TosGoodsCollect> collectList = new ArrayList<>();
    private final WEApplication weApplication;
    private final ImageLoader imageLoader;
    //用来保存被展开的item
    private ArrayList<SwipeLayout> openedItems = new ArrayList<>();

    @Inject
    public MineEachTypePresenter(MineEachTypeContract.Model model, MineEachTypeContract.View rootView
            , AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
        // The cast requires the injected Application to be a WEApplication, because the image
        // loader comes from its app component.
        weApplication = (WEApplication) mApplication;
        imageLoader = weApplication.getAppComponent().imageLoader();
        final GoodsItemViewHelper helper = new GoodsItemViewHelper(weApplication);
        // Rows are bound from collectList. convert runs on every bind and sets the listeners
        // again, so they always capture the item now at that position.
        adapter = new BaseQuickAdapter<TosGoodsCollect>(R.layout.item_goods_style_1, collectList) {
            @Override
            protected void convert(final BaseViewHolder baseViewHolder, final TosGoodsCollect tosGoodsCollect) {
                helper.updateView(baseViewHolder, tosGoodsCollect);

                View tv_goods_delete = baseViewHolder.getView(R.id.tv_goods_delete);
                View itemLayout = baseViewHolder.getView(R.id.item_layout);

                TextView tv_repertory = (TextView) baseViewHolder.getView(R.id.tv_repertory);
                // Goods with a store count of 0 show the stock label. INVISIBLE rather than GONE
                // keeps the row layout the same either way.
                if (tosGoodsCollect.getStoreCount() == 0) {
                    tv_repertory.setVisibility(View.VISIBLE);
                } else {
                    tv_repertory.setVisibility(View.INVISIBLE);
                }

                // The row's root view is its SwipeLayout, and openedItems is shared by every row.
                SwipeLayout sl = (SwipeLayout) baseViewHolder.getConvertView();
                sl.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
                    @Override
                    public void onClose(SwipeLayout layout) {
                        //when the SurfaceView totally cover the BottomView.
                        openedItems.remove(layout);
                    }

                    @Override
                    public void onStartClose(SwipeLayout layout) {

                    }

                    @Override
                    public void onOpen(SwipeLayout layout) {
                        //when the BottomView totally show.
                        openedItems.add(layout);
                    }

                    // Before a row starts opening, every row recorded as open is closed and the
                    // record is cleared, so at most one row stays open. The opening row is
                    // recorded again in onOpen.
                    @Override
                    public void onStartOpen(SwipeLayout layout) {
                        for (int i = 0; i < openedItems.size(); i++) {
                            //close all swipeLayout
                            openedItems.get(i).close(true);
                        }
                        openedItems.clear();
                    }
                });
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//商品详情页
                        // userName comes from isFromMessage. The holder position is kept so the
                        // dialog's confirm button can look the item up in collectList.
                        if (isFromMessage) {//如果是从聊天窗口来的
                            sendGoodsDialog(userName, tosGoodsCollect.getGoodsName(), tosGoodsCollect.getGoodsImage(), baseViewHolder.getPosition());
                        } else {
                            Navigation.goGoodsDetailPage(mAppManager.getCurrentActivity(), tosGoodsCollect.getGoodsId());
                        }

                    }
                });
                // Delete sends type 1 for this goods id, and a successful reply triggers a full
                // reload from page 1.
                tv_goods_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //关注和取消关注
                        goodsCollection(tosGoodsCollect.getGoodsId(), 1);
                    }
                });

            }
        };
        // Scrolling to the end fetches the next page without the loading indicator.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getCollectList(false);
            }
        });
        adapter.openLoadMore(true);
        mRootView.setAdapter(adapter);
    }

    /**
     * 获取我的关注列表
     *
     * @param pullToRefresh
     */
    public void getCollectList(final boolean pullToRefresh) {
        // A refresh restarts at page 1 and empties the list before the request, so the reply
        // replaces the rows instead of adding to them.
        if (pullToRefresh) {
            pageIndex = 1;
            collectList.clear();
            adapter.notifyDataSetChanged();
            adapter.openLoadMore(true);
        }
        // The request uses the current pageIndex plus the user id and token held by TosUserInfo.
        mModel.getCollectList(TosUserInfo.getInstance().getId(), TosUserInfo.getInstance().getToken(), pageIndex)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // doOnSubscribe runs on the scheduler of the subscribeOn below it, so
                        // showLoading runs on the main thread while the request itself runs on io.
                        if (pullToRefresh)
                            mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // This runs after both success and error, so the indicator is never left
                        // showing.
                        if (pullToRefresh) {
                            mRootView.hideLoading();
                        }

                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<TosGoodsCollect>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<TosGoodsCollect>> listBaseJson) {
                        // A null data payload leaves the list, the page index and the load-more
                        // state as they were.
                        if (listBaseJson.getData() != null) {
                            collectList.addAll(listBaseJson.getData());
                            // Fewer than 10 rows marks the last page: load more is turned off and
                            // pageIndex stays put. For 23 goods, page 1 gives 10 (pageIndex
                            // becomes 2), page 2 gives 10 (pageIndex becomes 3), and page 3 gives
                            // 3, which ends paging.
                            if (listBaseJson.getData().size() < 10) {
                                adapter.openLoadMore(false);
                                adapter.notifyDataChangedAfterLoadMore(false);
                            } else {
                                pageIndex++;
                                adapter.notifyDataChangedAfterLoadMore(true);
                            }
                            //如果返回的结果为0那么结束本页面
                            if (listBaseJson.getData().size() == 0 && collectList.isEmpty()) {
                                // Only an empty result with no rows at all shows the empty
                                // placeholder. With exactly 20 items, the third request returns 0
                                // rows and the rows stay.
                                mRootView.killMyself();
                            }
                        }
                    }
                });
    }

    /**
     * 关注和取消关注
     *
     * @param goodsId
     * @param type
     */
    public void goodsCollection(final int goodsId, final int type) {
        // The goods id, type and token go in the body map, and the user id is passed separately.
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("type", type);
        params.put("token", TosUserInfo.getInstance().getToken());
        mModel.goodsCollection(TosUserInfo.getInstance().getId(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> integerBaseJson) {
                        // Only a successful reply reloads the list. Errors go to the
                        // RxErrorHandler through the subscriber.
                        if (integerBaseJson.isSuccess()) {
                            getCollectList(true);
                        }
                    }
                });
    }

    /**
     * 是否是从聊天窗口来创建订单的
     *
     * @param isFromMessage
     * @param headImg
     * @param userName
     */
    public void isFromMessage(boolean isFromMessage, String headImg, String userName) {
        // Call this before any row tap. userName is passed to the send dialog and headImg is
        // loaded into its head image.
        this.isFromMessage = isFromMessage;
        this.headImg = headImg;
        this.userName = userName;
    }

    //跳转到订单发送页面
    public void sendGoodsDialog(String userName, String orderContent, String goodsImg, final int position) {
        // The local headImg below is the dialog's image view and hides the field, which is why the
        // stored avatar URL is read as this.headImg.
        final SendGoodsDialog dialog = new SendGoodsDialog(mAppManager.getCurrentActivity(), userName, orderContent);
        ImageView dialogImg = dialog.getDialogImg();
        ImageView headImg = dialog.getHeadImg();
        loadImage(goodsImg, dialogImg);
        loadImage(this.headImg, headImg);
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the row at the adapter position captured when the row was tapped.
                TosGoodsCollect tosGoods = collectList.get(position);
                Intent intent = new Intent();
                // Id, price and type are turned into strings by concatenating them with an empty
                // string, so all five extras are carried as strings.
                intent.putExtra("GOOD_ID", tosGoods.getGoodsId() + "");
                intent.putExtra("GOOD_IMAGE_URL", tosGoods.getGoodsImage());
                intent.putExtra("GOOD_NAME", tosGoods.getGoodsName());
                intent.putExtra("GOOD_PRICE", tosGoods.getGoodsPrice() + "");
                intent.putExtra("GOOD_TYPE", tosGoods.getGoodsType() + "");
                // The intent names no target; the view's launchActivity decides what it opens.
                mRootView.launchActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //用glide加载图片
    private void loadImage(String url, ImageView imageView) {
        // Loads url into imageView through the app's ImageLoader using a Glide config, with the
        // application as context.
        imageLoader.loadImage(mApplication, GlideImageConfig
                .builder()
                .url(url)
                .imageView(imageView)
                .build());
    }

}
