/*
 * Runs the list of goods and demands the current user has published. The constructor sets up a
 * load-more adapter whose rows and clicks are fed by getIssueGoods, which fetches one page per
 * goods type into two parallel lists. Delete and shelf-state changes arrive as bus events, go to
 * the model, and then reload the list or report the result. When the screen is opened from a
 * message, clicking a row opens a confirmation dialog that sends the goods' details through an
 * Intent instead of opening a detail page. isFromMessage should be called before the first load,
 * since each row item captures that flag when it is built.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.event.mine.DeleteIssueGoodsEvent;
import com.melvolio.o2o.event.mine.IssueGoodsPutAwayEvent;
import com.melvolio.o2o.mvp.contract.mine.MyIssueSecondHandOrNewGoodsContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.adapter.MineIssueGoodsAdapter;
import com.melvolio.o2o.mvp.ui.dialog.SendGoodsDialog;
import com.melvolio.o2o.mvp.ui.holder.MineIssueSecondItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import xyz.zpayh.adapter.IMultiItem;
import xyz.zpayh.adapter.OnItemClickListener;
import xyz.zpayh.adapter.OnLoadMoreListener;

/**
 * 发布的商品或需求（包括摆摊，二手，出租，出售，求购）
 */
@ActivityScope
public class MyIssueSecondHandOrNewGoodsPresenter extends BasePresenter<MyIssueSecondHandOrNewGoodsContract.Model, MyIssueSecondHandOrNewGoodsContract.View> {
  private Application mApplication;
    private AppManager mAppManager;
    private RxErrorHandler mErrorHandler;

    //数据源
  private List<IMultiItem> issueGoodsList = new ArrayList<>();
  //所有商品的数据源
  private List<TosGoods> tosGoodsList = new ArrayList<>();
  private final WEApplication weApplication;
  private final ImageLoader imageLoader;

  //页数
  private int pageIndex = 1;
  //从消息进入该页面
  private boolean isFromMessage = false;
  //消息中的(售卖或求购)人的名字
  private String userName;

  //商品类型
  private int goodsType;

  //单item发送商品对话框中的头像
  private String headImg;

  private final MineIssueGoodsAdapter mAdapter;

  @Inject
  public MyIssueSecondHandOrNewGoodsPresenter(MyIssueSecondHandOrNewGoodsContract.Model model, MyIssueSecondHandOrNewGoodsContract.View rootView
    , AppManager appManager, Application application, RxErrorHandler handler) {
    super(model, rootView);

    this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;

    // The cast expects the application object to be a WEApplication. The image loader is taken
    // from its app component and reused for both dialog images.
    weApplication = (WEApplication) mApplication;
    imageLoader = weApplication.getAppComponent()
      .imageLoader();


    mAdapter = new MineIssueGoodsAdapter();
    // Auto load-more starts enabled and is switched off or on again after every page, depending on
    // that page's size.
    mAdapter.openAutoLoadMore(true);
    mAdapter.setEmptyLayout(R.layout.empty_none_date);
    //上拉加载下一页
    mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        getIssueGoods(goodsType, false);
      }
    });
    //recyclerView的item
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull View view, int position) {
        // position indexes tosGoodsList directly. This works because onNext appends to
        // tosGoodsList and issueGoodsList in the same order, so adapter row i is goods i here.
        final TosGoods goods = tosGoodsList.get(position);

        //从消息进入
        if (isFromMessage) {
          //点击发送商品消息给消息发布者
          sendGoodsDialog(userName, goods.getName(), goods.getImage(), position);
        } else {
          // Goods types 5 and 6 open the demand detail page, which also receives the type; every
          // other type opens the goods detail page by id.
          if (goods.getGoodsType() == 5 || goods.getGoodsType() == 6) {
            Navigation.goDemandDetailPage(mAppManager.getCurrentActivity(), goods.getId(), goods.getGoodsType());
          } else {
            Navigation.goGoodsDetailPage(mAppManager.getCurrentActivity(), goods.getId());
          }
        }

      }
    });
    mRootView.setAdapter(mAdapter);
  }

  /**
   * 按照商品类型获取发布的商品信息
   *
   * @param goodsType
   * @param pullToRefresh
   */
  public void getIssueGoods(final int goodsType, final boolean pullToRefresh) {
    // goodsType is remembered so that load-more, delete and a failed shelf change can reload the
    // same tab without being passed it again.
    this.goodsType = goodsType;
    // A refresh empties both lists and resets pageIndex to 1 before the request is sent. A
    // load-more keeps both lists and requests the stored pageIndex.
    if (pullToRefresh) {
      pageIndex = 1;
      tosGoodsList.clear();
      issueGoodsList.clear();
    }//下拉刷新默认只请求第一页

    //获取发布的商品数据
    mModel.getIssueGoods("" + TosUserInfo.getInstance()
      .getId(), pageIndex, TosUserInfo.getInstance()
      .getToken(), goodsType)
            .map(new Func1<BaseJson<List<TosGoods>>, List<TosGoods>>() {
              @Override
              public List<TosGoods> call(BaseJson<List<TosGoods>> listBaseJson) {
                return listBaseJson.getData();
              }
            })
      .subscribeOn(Schedulers.io())
      .doOnSubscribe(new Action0() {
        @Override
        public void call() {
          // The loading indicator is shown and hidden only for refreshes, so paging in more rows
          // does not cover the list.
          if (pullToRefresh) mRootView.showLoading();
        }
      })
      .observeOn(AndroidSchedulers.mainThread())
      .doAfterTerminate(new Action0() {
        @Override
        public void call() {
          if(pullToRefresh) mRootView.hideLoading();
        }
      })
      .subscribe(new ErrorHandleSubscriber<List<TosGoods>>(mErrorHandler) {
        @Override
        public void onNext(List<TosGoods> tosGoodses) {
          tosGoodsList.addAll(tosGoodses);

          for (int i = 0, size = tosGoodses.size(); i < size; i++) {
            issueGoodsList.add(new MineIssueSecondItem(tosGoodses.get(i), mApplication.getApplicationContext(), mAppManager.getCurrentActivity(), isFromMessage));
          }

          // setData receives the whole accumulated list each time, not just the new page.
          mAdapter.setData(issueGoodsList);
          //如果打开的标签中商品数目少于10，不开放上拉加载更多
          if (tosGoodses.size() < 10) {
            // For example, a page of 10 goods moves pageIndex from 1 to 2 and keeps load-more
            // open; a following page of 3 closes it and leaves pageIndex at 2.
            mAdapter.openAutoLoadMore(false);
          } else {
            pageIndex += 1;
            mAdapter.openAutoLoadMore(true);
          }
          mAdapter.notifyDataSetChanged();
          //清除界面的错误状态即底部的评论页面
          mRootView.showMessage("");
        }
      });
  }

  /**
   * 删除发布的商品
   *
   * @param goodsId
   */
  public void deleteIssueGoods(int goodsId) {
    mModel.deleteIssueGoods(TosUserInfo.getInstance()
      .getId(), TosUserInfo.getInstance()
      .getToken(), goodsId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
        @Override
        public void onNext(BaseJson baseJson) {
          // A successful delete reloads the current tab from page 1 rather than removing the row
          // locally; a failure only shows the server's message.
          if (baseJson.isSuccess()) {
            getIssueGoods(goodsType, true);
          } else {
            UiUtils.SnackbarText(baseJson.getMessage());
          }
        }
      });

  }

  /**
   * 商品下架或上架
   *
   * @param goodsId
   * @param saleType
   */
  public void issueGoodsPutAway(int goodsId, final int saleType) {
    final TosMap params = new TosMap();
    params.put("goodsId", goodsId);
    params.put("saleType", saleType);
    mModel.issueGoodsPutAway(TosUserInfo.getInstance()
      .getId(), params)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
        @Override
        public void onNext(BaseJson baseJson) {

          if (baseJson.isSuccess()) {
            // A saleType of 0 shows the off-shelf message, and any other value the on-shelf one.
            // The list is not reloaded afterwards. An unsuccessful response shows the server message
            // and reloads the list, undoing the row's local flip.
            if (saleType == 0) {
              UiUtils.SnackbarText("已下架");
            } else {
              UiUtils.SnackbarText("已上架");
            }
          } else {
            UiUtils.SnackbarText(baseJson.getMessage());
            getIssueGoods(goodsType, true);
          }

        }
      });
  }

  /**
   * 是否为从消息进入该页面
   *
   * @param isFromMessage
   */
  public void isFromMessage(boolean isFromMessage, String headImg, String userName) {
    // These values are read later: userName and headImg feed the send dialog, and isFromMessage is
    // captured by each row item when a page is loaded.
    this.isFromMessage = isFromMessage;
    this.headImg = headImg;
    this.userName = userName;
  }

  /**
   * 删除发布的商品
   *
   * @param event
   */
  @Subscriber
  private void deleteGoods(DeleteIssueGoodsEvent event) {
    // Only events marked successful trigger the server call; all others are dropped.
    if (event.isSuccess) {
      deleteIssueGoods(event.goodsId);
    }
  }

  /**
   * 商品下架或上架
   *
   * @param event
   */
  @Subscriber
  private void putAwayGoods(IssueGoodsPutAwayEvent event) {
    // This uses the same gate as delete: an event that is not marked successful sends nothing to
    // the server.
    if (event.isSuccess) {
      issueGoodsPutAway(event.goodsId, event.saleType);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  public void sendGoodsDialog(String userName, String orderContent, String goodsImg, final int position) {
    final SendGoodsDialog dialog = new SendGoodsDialog(mAppManager.getCurrentActivity(), userName, orderContent);
    ImageView dialogImg = dialog.getDialogImg();
    ImageView head = dialog.getHeadImg();
    // The goods image and the stored headImg are loaded into the dialog before it is shown.
    imageLoader.loadImage(mApplication, GlideImageConfig.builder()
      .url(goodsImg)
      .imageView(dialogImg)
      .build());
    imageLoader.loadImage(mApplication, GlideImageConfig.builder()
      .url(headImg)
      .imageView(head)
      .build());
    dialog.setOnNegativeListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.setOnPositiveListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The goods is read again by position at click time. Its id, price and type are converted
        // to strings, so every extra placed in the Intent is a String.
        TosGoods tosGoods = tosGoodsList.get(position);
        Intent intent = new Intent();
        intent.putExtra("GOOD_ID", "" + tosGoods.getId());
        intent.putExtra("GOOD_IMAGE_URL", tosGoods.getImage());
        intent.putExtra("GOOD_NAME", tosGoods.getName());
        intent.putExtra("GOOD_PRICE", "" + tosGoods.getPrice());
        intent.putExtra("GOOD_TYPE", "" + tosGoods.getGoodsType());
        // The Intent is built without a component, so what launching it does is left to the view's
        // launchActivity.
        mRootView.launchActivity(intent);

        dialog.dismiss();
      }
    });
    dialog.show();
  }
}
