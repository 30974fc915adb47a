/*
 * Shows one user's goods in a recycler adapter whose rows switch between a list layout and a grid
 * layout. selectUserGoods fetches a page through the model on an IO thread and delivers it on the
 * main thread. The results go into itemlist, the list the adapter was built on, and the adapter is
 * then notified. Each bind in convert reads the shared column field to pick the layout.
 * updateGridState changes that field and rebinds the visible rows so they redraw in the other
 * layout.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.contract.mine.ServerGoodsContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScope
public class ServerGoodsPresenter extends BasePresenter<ServerGoodsContract.Model, ServerGoodsContract.View> {

    private Application mApplication;
    private AppManager mAppManager;
    private RxErrorHandler mErrorHandler;
    private ImageLoader imageLoader;
    /**
     * Backing list handed to the adapter by reference, so it is changed in place and the adapter
     * is notified afterwards.
     */
    private List<TosGoods> itemlist = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Layout selector read on every bind: 1 means the list row layout, and any other value means
     * the grid layout.
     */
    private int column = 1;

    @Inject
    public ServerGoodsPresenter(ServerGoodsContract.Model model, ServerGoodsContract.View rootView, AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        mApplication = application;
        mAppManager = appManager;
        mErrorHandler = handler;
        // Requires the injected Application to be a WEApplication, or this cast throws.
        imageLoader = ((WEApplication) mApplication).getAppComponent().imageLoader();
        // The adapter is created and passed to the view during construction, before any page is
        // loaded.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<TosGoods>(R.layout.item_server_goods, itemlist) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, final TosGoods o) {
                //跳转商品详情页面
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail page from the current foreground activity, passing this
                        // item's id.
                        Navigation.goGoodsDetailPage(mAppManager.getCurrentActivity(), o.getId());
                    }
                });

                View listLayout = baseViewHolder.getView(R.id.ll_layout_one);
                View gridLayout = baseViewHolder.getView(R.id.ll_layout_two);

                // Both layouts live in one row view; one is shown and the other is GONE, so a row
                // can switch layouts without being recreated.
                if (column == 1) {

                    listLayout.setVisibility(View.VISIBLE);
                    gridLayout.setVisibility(View.GONE);
                    updateItemView(baseViewHolder, o);
                } else {
                    listLayout.setVisibility(View.GONE);
                    gridLayout.setVisibility(View.VISIBLE);
                    updateGridItemView(baseViewHolder, o);
                }
            }
        };
        mRootView.setAdapter(adapter);

    }

    private void updateItemView(BaseViewHolder baseViewHolder, TosGoods o) {
        ImageView ivHeadImg = baseViewHolder.getView(R.id.iv_head_img);
        LinearLayout llGoodsInfo = baseViewHolder.getView(R.id.ll_goods_info);
        ImageView[] ivImgs = new ImageView[]{baseViewHolder.getView(R.id.iv_img_1),
                baseViewHolder.getView(R.id.iv_img_2), baseViewHolder.getView(R.id.iv_img_3)};

        loadImage(o.getAvator(), ivHeadImg);

        // Keeps only the text before the first space, so "x y" shows "x"; a null time shows empty
        // text.
        baseViewHolder.setText(R.id.tv_update_time, o.getUpdateTime() == null ? "" : o.getUpdateTime().split(" ")[0]);

        baseViewHolder.setText(R.id.tv_name, o.getNickname());
        baseViewHolder.setText(R.id.tv_description, o.getName());
        baseViewHolder.setText(R.id.tv_goods_price, "¥" + o.getPrice());

        String location = o.getLocation();
        updateLocation(location, baseViewHolder);

        // Hides all three slots first so a recycled row does not keep slots that were visible for
        // an earlier item.
        for (ImageView i : ivImgs) {
            i.setVisibility(View.INVISIBLE);
        }
        // Goods type 3 shows the single main image plus the goods info block. Other types fill
        // slots in order from the image list.
        if (o.getGoodsType() == 3) {
            loadImage(o.getImage(), ivImgs[0]);
            ivImgs[0].setVisibility(View.VISIBLE);
            // Type 3 collapses slots 1 and 2 with GONE. Other types leave unused slots INVISIBLE,
            // which still keeps their space.
            ivImgs[1].setVisibility(View.GONE);
            ivImgs[2].setVisibility(View.GONE);
            llGoodsInfo.setVisibility(View.VISIBLE);
        } else {
            llGoodsInfo.setVisibility(View.GONE);
            if (o.getImageList() != null) {
                // Bounded by both the image count and the three slots. Five images fill all three
                // slots, while one image fills slot 0 and leaves slots 1 and 2 invisible.
                for (int i = 0; i < o.getImageList().size() && i < ivImgs.length; i++) {
                    ivImgs[i].setVisibility(View.VISIBLE);
                    loadImage(o.getImageList().get(i), ivImgs[i]);
                }
            }
        }

        ImageView ivGoodsType = baseViewHolder.getView(R.id.iv_goods_type);
        updateGoodsType(o.getGoodsType(), ivGoodsType);

    }

    /**
     * Splits on commas. Three or more parts show the second and third ("a,b,c" gives "b | c"), two parts
     * show both, and one part shows as is. A null location clears the field.
     */
    private void updateLocation(String location, BaseViewHolder baseViewHolder) {
        if (location != null) {
            String[] str = location.split(",");
            if (str.length >= 3) {
                baseViewHolder.setText(R.id.tv_address, str[1] + " | " + str[2]);
            } else if (str.length == 2) {
                baseViewHolder.setText(R.id.tv_address, str[0] + " | " + str[1]);
            } else if (str.length == 1) {
                baseViewHolder.setText(R.id.tv_address, str[0]);
            }
        } else {
            baseViewHolder.setText(R.id.tv_address, "");
        }
    }

    /**
     * Makes the type icon visible for every item.
     */
    private void updateGoodsType(int goodsType, ImageView ivGoodsType) {
        ivGoodsType.setVisibility(View.VISIBLE);
    }

    /**
     * Grid cell: main image, name, price with a yuan sign, and the viewer count after the label
     * "热度：".
     */
    private void updateGridItemView(BaseViewHolder baseViewHolder, TosGoods o) {
        ImageView ivGoodsImg = baseViewHolder.getView(R.id.iv_goods_img);
        loadImage(o.getImage(), ivGoodsImg);

        baseViewHolder.setText(R.id.tv_goods_name, o.getName());
        baseViewHolder.setText(R.id.tv_goods_price2, "¥" + o.getPrice());
        baseViewHolder.setText(R.id.tv_goods_viewernum, "热度：" + o.getViewerNum());
    }

    /**
     * A null URL is skipped, so no load request is made for that view.
     */
    private void loadImage(String image, ImageView iv) {
        if (image != null)
            imageLoader.loadImage(mApplication, GlideImageConfig.builder().url(image).imageView(iv).build());
    }

    public void updateGridState(int column) {
        // Rebinds only when the value really changes. notifyDataSetChanged reruns convert on the
        // visible rows so they swap layouts.
        if (this.column != column) {
            this.column = column;
            adapter.notifyDataSetChanged();
        }
    }

    public void selectUserGoods(int otherUserId, final int pageIndex, int goodsType) {
        // Request parameters: the page index plus the target user's id and goods type. The
        // requesting user's id comes from the TosUserInfo singleton.
        TosMap maps = new TosMap();
        maps.setPageIndex(pageIndex);
        maps.put("otherUserId", otherUserId);
        maps.put("goodsType", goodsType);
        mModel.selectUserGoods(TosUserInfo.getInstance().getId(), maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<TosGoods>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<TosGoods>> stringBaseJson) {
                        if (stringBaseJson.isSuccess()) {
                            // Page 1 replaces the list and later pages append. Ten items on page 1
                            // and then four on page 2 give fourteen rows.
                            if (pageIndex == 1)
                                itemlist.clear();

                            List<TosGoods> list = stringBaseJson.getData();
                            itemlist.addAll(list);
                            // A page of fewer than 10 items is taken as the last one, so load-more
                            // is turned off; 10 or more keeps it on.
                            if (list.size() < 10) {
                                //Load Data Completed
                                adapter.notifyDataChangedAfterLoadMore(false);
                            } else {
                                adapter.notifyDataChangedAfterLoadMore(true);
                            }
                            // The loading indicator is hidden only on success; a failed status
                            // shows a toast instead.
                            mRootView.hideLoading();
                        } else {
                            UiUtils.makeText("请求失败");
                        }
                    }
                });
    }
}
