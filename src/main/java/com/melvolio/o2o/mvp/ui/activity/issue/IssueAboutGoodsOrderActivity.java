/*
 * Drives a form for publishing or editing a goods post, whose kind is held in the integer type and
 * decides the title, labels, checks and the pType sent. Picked photos are turned into multipart
 * parts off the main thread and uploaded, one batch per pick, as soon as they are chosen. Each
 * showMessage call counts as one finished batch and appends its text to the comma-separated
 * imgString; requestCount and requestEndCount show when every batch has replied. Pressing publish
 * validates the fields and either sends the params at once or sets isLoadAndUp so the last upload
 * reply sends them. Location and region code start from the stored current location and can be
 * replaced by the address picker plus a geocode event.
 */
package com.melvolio.o2o.mvp.ui.activity.issue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.BDGeoCodeUtil;
import com.melvolio.o2o.app.utils.DataCenter;
import com.melvolio.o2o.app.utils.EditUtil;
import com.melvolio.o2o.app.utils.ImageUtil;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.app.utils.Utils;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.issue.DaggerIssueAboutGoodsOrderComponent;
import com.melvolio.o2o.di.module.issue.IssueAboutGoodsOrderModule;
import com.melvolio.o2o.event.BDSdkLocationEvent;
import com.melvolio.o2o.event.GetGeoCodeResultEvent;
import com.melvolio.o2o.event.mine.IssueGoodsListChangeEvent;
import com.melvolio.o2o.mvp.contract.issue.IssueAboutGoodsOrderContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.City;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.presenter.issue.IssueAboutGoodsOrderPresenter;
import com.melvolio.o2o.mvp.ui.adapter.CommonAdapter;
import com.melvolio.o2o.mvp.ui.widget.NestedGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Fields here are shared by the click handler, activity results and presenter callbacks, so type,
 * imgString and the upload counters must stay in step between them.
 */
public class IssueAboutGoodsOrderActivity extends WEActivity<IssueAboutGoodsOrderPresenter> implements IssueAboutGoodsOrderContract.View {
    @BindView(R.id.tv_title)
    TextView   tvTitle;
    @BindView(R.id.tv_choice_category)
    TextView   tvChoiceCategory;
    @BindView(R.id.tv_address)
    TextView   tvAddress;
    @BindView(R.id.et_order_title)
    EditText   etOrderTitle;
    @BindView(R.id.tv_select_img)
    TextView   tvSelectImg;
    @BindView(R.id.gv_selected_img)
    NestedGridView gvSelectedImg;
    @BindView(R.id.et_order_message)
    EditText   etOrderMessage;
    @BindView(R.id.tv_new)
    TextView   tv_new;
    @BindView(R.id.tv_goods_need_type)
    TextView   tvGoodsNeedType;
    @BindView(R.id.tv_goods_num_label)
    TextView   tvGoodsNumLabel;
    @BindView(R.id.et_old_goods_number)
    EditText   etOldGoodsNumber;
    @BindView(R.id.tv_price_label)
    TextView   tvPriceLabel;
    @BindView(R.id.et_old_goods_price)
    EditText   etOldGoodsPrice;
    @BindView(R.id.et_old_goods_price_old)
    EditText   etOldGoodsPriceOld;
    @BindView(R.id.et_old_goods_freight)
    EditText   etOldGoodsFreight;
    @BindView(R.id.tv_publish_type)
    TextView   tv_publish_type;
    private Context mContext;

    /**
     * Post kind sent as pType. The code treats 0 and 5 as new, 1 and 6 as second-hand, and 5, 6
     * and 56 as the recycling layout; 10 and 56 mean a kind still has to be chosen, and publishing
     * rejects them.
     */
    private int      type     = 0;
    private int      goodsId;
    private String   title;
    private String   message;
    private int      typeId;
    private int      parentId;
    private String   price;
    private String   freight;
    /**
     * Sent as storeCount; it becomes "1" again whenever the field is blank at publish.
     */
    private String   number   = "1";
    private String   location;
    /**
     * Set from the city list, then the district tree, then the address picker, each later source
     * overwriting the earlier one.
     */
    private int      regionCode;
    /**
     * Mirrors the check mark on tv_new; toggling it moves type between 0 and 1, or between 5 and 6
     * when isDemand is set.
     */
    private boolean  isNew;
    /**
     * Sentinel kept at the end of photoList while it holds fewer than 9 entries, marking the
     * add-image slot in the grid.
     */
    public static final String EMPTY_FLAG = "empty_flag";
    public static final String GOODS_ID   = "GOODS_ID";
    public static final String ISSUE_TYPE = "ISSUE_TYPE";
    /**
     * Latitude as text, sent as locationX, while locationY holds the longitude; both start from
     * the current location and are replaced by the edited goods or a successful geocode.
     */
    private       String       locationX;
    private       String       locationY;
    /**
     * Both getImgString overloads leave this equal to imgString.
     */
    private       String       replace;
    /**
     * Computed once in initTitleBar: true for any type other than 0, 1 and 10, and it decides
     * which pair of types the tv_new toggle switches between.
     */
    private       boolean      isDemand;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module given this view, then
        // injects into this activity.
        DaggerIssueAboutGoodsOrderComponent
                .builder()
                .appComponent(appComponent)
                .issueAboutGoodsOrderModule(new IssueAboutGoodsOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        View view      = LayoutInflater.from(this).inflate(R.layout.act_issue_about_goods_order, null, false);
        return view;
    }

    @Override
    protected void initData() {
        mContext = this;
        // Runs synchronously: each city whose name equals the current city sets regionCode to its
        // ID, so the last match wins, and getRegionCode may then replace it.
        List<City> cityList = DataCenter.getInstance().getCityList();
        Observable.from(cityList).subscribe(new Action1<City>() {
            @Override
            public void call(City city) {
                if (TextUtils.equals(city.getCityName(), DataCenter.getInstance().getLocation().getCity())) {
                    regionCode = city.getCityID();
                }
            }
        });

        // Must come after the city loop so that a district match overrides the city ID.
        getRegionCode();

        // Stored as "province,city,district" for the params, while the address view shows only
        // "city district".
        location = DataCenter.getInstance().getLocation().getProvince() + "," + DataCenter.getInstance().getLocation().getCity() + "," + DataCenter.getInstance().getLocation().getDistrict();
        tvAddress.setText(DataCenter.getInstance().getLocation().getCity() + " " + DataCenter.getInstance().getLocation().getDistrict());
        type = getIntent().getIntExtra(ISSUE_TYPE, 0);
        Log.i("Logger", "initData.ISSUE_TYPE: " + getIntent().getIntExtra(ISSUE_TYPE, 0));
        // Intent values 10 and 56 are mapped to 1 and 6 before the title and layout are set, so
        // the screen never starts on those two values.
        if (type == 10) {
            type = 1;
        } else if (type == 56) {
            type = 6;
        }
        goodsId = getIntent().getIntExtra(GOODS_ID, 0);
        Log.i("Logger", "initData.GOODS_ID: " + getIntent().getIntExtra(GOODS_ID, 0));
        initTitleBar();
        // A nonzero GOODS_ID means an existing post is edited: its details are requested, goodsId
        // goes into the publish params, and killMyself posts a list-change event.
        if (goodsId != 0) {
            mPresenter.getGoodsDetail(goodsId);
        }

        EditUtil.setPriceRule(etOldGoodsNumber);
        EditUtil.setPriceRule(etOldGoodsPrice);
        EditUtil.setPriceRule(etOldGoodsFreight);
        EditUtil.setPriceRule(etOldGoodsPriceOld);
        locationY = "" + DataCenter.getInstance().getLocation().getLongitude();
        locationX = "" + DataCenter.getInstance().getLocation().getLatitude();
        updateNeedType();

        // Runs after updateNeedType and uses the mapped type, so 5 and 6 get the recycling layout.
        updateView();
    }

    private void initTitleBar() {
        // Called from initData, type here is never 10 or 56, so isDemand is true for 5 and 6 and
        // false for 0 and 1.
        isDemand = type != 0 && type != 1 && type != 10;
        if (type == 0) {
            tvTitle.setText("发布新品");
        } else if (type == 1) {
            tvTitle.setText("发布二手");
        } else if (type == 56 || type == 5 || type == 6) {
            tvTitle.setText("发布回收信息");
        } else if (type == 10) {
            tvTitle.setText("发布二手");
        }

    }

    private void updateView() {
        // Recycling types hide the original-price and freight rows through their parent views and
        // relabel count and price; every other type shows those rows again.
        if (type == 56 || type == 5 || type == 6) {
            ((View) etOldGoodsPriceOld.getParent()).setVisibility(View.GONE);
            ((View) etOldGoodsFreight.getParent()).setVisibility(View.GONE);
            tvGoodsNumLabel.setText("数量");
            tvPriceLabel.setText("心理价格");
            tv_publish_type.setText("回收");
            tvGoodsNeedType.setHint("选择回收类别");
        } else {
            tvGoodsNumLabel.setText("库存");
            tvPriceLabel.setText("价格");
            tv_publish_type.setText("发布");
            tvGoodsNeedType.setHint("选择发布类别");
            ((View) etOldGoodsPriceOld.getParent()).setVisibility(View.VISIBLE);
            ((View) etOldGoodsFreight.getParent()).setVisibility(View.VISIBLE);
        }
    }

    // Walks province -> city -> district in the district tree to find the code of the current location
    private void getRegionCode() {
        // The tree is read as nested Maps keyed "name" and "children", with an Integer "code" on
        // districts; if a level has no name match nothing is emitted and regionCode keeps the city
        // ID.
        List<Object> district = DataCenter.getInstance().getDistrict();
        Observable.from(district).flatMap(new Func1<Object, Observable<Map<String, Object>>>() {
            @Override
            public Observable<Map<String, Object>> call(Object o) {
                Map<String, Object> map = (Map<String, Object>) o;
                return Observable.just(map);
            }
        }).filter(new Func1<Map<String, Object>, Boolean>() {
            @Override
            public Boolean call(Map<String, Object> stringObjectMap) {
                boolean isProvince = TextUtils.equals((CharSequence) stringObjectMap.get("name"), DataCenter.getInstance().getLocation().getProvince());
                return isProvince;
            }
        }).map(new Func1<Map<String, Object>, List<Object>>() {
            @Override
            public List<Object> call(Map<String, Object> stringObjectMap) {
                return (List<Object>) stringObjectMap.get("children");
            }
        }).flatMap(new Func1<List<Object>, Observable<?>>() {
            @Override
            public Observable<?> call(List<Object> list) {
                return Observable.from(list);
            }
        }).filter(new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object o) {
                Map<String, Object> map = (Map<String, Object>) o;
                return TextUtils.equals((CharSequence) map.get("name"), DataCenter.getInstance().getLocation().getCity());
            }
        }).map(new Func1<Object, List<Object>>() {
            @Override
            public List<Object> call(Object o) {
                Map<String, Object> map = (Map<String, Object>) o;
                return (List<Object>) map.get("children");
            }
        }).flatMap(new Func1<List<Object>, Observable<?>>() {
            @Override
            public Observable<?> call(List<Object> list) {
                return Observable.from(list);
            }
        }).filter(new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object o) {
                Map<String, Object> map = (Map<String, Object>) o;
                return TextUtils.equals((CharSequence) map.get("name"), DataCenter.getInstance().getLocation().getDistrict());
            }
        }).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                Map<String, Object> map = (Map<String, Object>) o;
                // The chain runs synchronously, so if several districts share the name the last
                // one's code is kept.
                regionCode = (Integer) map.get("code");
            }
        });
    }

    @Override
    public void showLoading() {
        // Resets the picker area: the grid is hidden, the select prompt shown and photoList
        // emptied, the EMPTY_FLAG slot included.
        gvSelectedImg.setVisibility(View.GONE);
        tvSelectImg.setVisibility(View.VISIBLE);
        photoList.clear();
    }

    @Override
    public void hideLoading() {
        stopLoading();
        showNotNet();
    }

    @Override
    public void showMessage(String message) {
        // Each call is taken as one finished upload batch whose message is appended to imgString;
        // for example "a.jpg" plus the message "b.jpg" gives "a.jpg,b.jpg", and an empty imgString
        // simply takes the message.
        requestEndCount++;
        if (TextUtils.equals(imgString, "")) {
            imgString = message;
        } else {
            imgString = imgString + "," + message;
        }
        // The form counts as loaded only when replies equal batches started; with two picks
        // pending, the first reply leaves isLoadEnd false and the second sets it.
        if (requestEndCount == requestCount) {
            isLoadEnd = true;
            // Deletions made during uploads were queued because those positions only exist in
            // imgString once the replies arrive. Each queued position indexes the list left by
            // the deletions before it, so they are applied one at a time in order.
            if (deleteList.size() > 0) {
                for (int position : deleteList) {
                    getImgString(position);
                }
                // Cleared so the same positions are not removed again after a later batch.
                deleteList.clear();
            }
            // Publish was pressed while uploads were pending, so the params are built from the
            // fields captured at that click plus the final imgString.
            if (isLoadAndUp) {
                TosMap params = new TosMap();
                params.put("pType", type);
                params.put("goodsId", goodsId);
                params.put("images", imgString);
                params.put("title", title);
                params.put("content", this.message);
                params.put("typeId", typeId);
                params.put("price", price);
                params.put("postage", freight);
                params.put("storeCount", number);
                params.put("location", location);
                params.put("parentTypeId", parentId);
                params.put("originalPrice", originalPrice);
                params.put("regionCode", regionCode + "");
                params.put("locationX", locationX);
                params.put("locationY", locationY);

                mPresenter.issueOrder(TosUserInfo.getInstance().getId(), params);
            }
        }
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        // Cleared so that a later upload reply cannot send the post again.
        isLoadAndUp = false;
        stopLoading();
        // Only edits of an existing post announce a list change; new posts just close.
        if (goodsId != 0) {
            EventBus.getDefault().post(new IssueGoodsListChangeEvent(true, false, null));
        }
        finish();
    }

    @Override
    public void setAdapter(CommonAdapter adapter) {
        gvSelectedImg.setAdapter(adapter);
    }

    @Override
    public void deleteImg(int position) {
        // Touches only photoList; the matching imgString entry goes through changeImgString or
        // changeImgStringLoadEnd.
        photoList.remove(position);
    }

    @Override
    public void init(TosGoods tosGoods) {
        // In edit mode, type comes from the stored goods and isLoadEnd is set because its images
        // are already in imgString, so publishing without new picks sends at once.
        type = tosGoods.getGoodsType();
        isLoadEnd = true;

        gvSelectedImg.setVisibility(View.VISIBLE);
        tvSelectImg.setVisibility(View.GONE);
        imgString = tosGoods.getImages();
        // Stored images fill the grid first, and fewer than 9 leave room for the EMPTY_FLAG add
        // slot after them.
        int i = tosGoods.getImageList() == null ? 0 : tosGoods.getImageList().size();

        if (tosGoods.getImageList() != null) {
            photoList.addAll(tosGoods.getImageList());
        }
        if (i < 9) {
            photoList.add(EMPTY_FLAG);
        }
        mPresenter.notifacton(photoList);
        etOrderTitle.setText(tosGoods.getName());
        etOrderMessage.setText(tosGoods.getContent());
        // The formatted price has ".00" removed, so a formatted "12.00" shows as "12" while
        // "12.50" stays as it is.
        etOldGoodsPrice.setText(String.format(getString(R.string.price4), tosGoods.getPrice()).replace(".00", ""));
        // A zero original price leaves the field empty, which publishing turns back into "0", so
        // the price comparison is skipped.
        if (tosGoods.getOriginalPrice().doubleValue() != 0) {
            etOldGoodsPriceOld.setText(String.format(getString(R.string.price4), tosGoods.getOriginalPrice()).replace(".00", ""));
        }
        location = tosGoods.getLocation();
        tvAddress.setText(tosGoods.getLocation());
        locationX = tosGoods.getLocationX();
        locationY = tosGoods.getLocationY();
        tvChoiceCategory.setText(tosGoods.getTypeName());
        typeId = tosGoods.getTypeId();
        parentId = tosGoods.getParentTypeId();
        etOldGoodsFreight.setText(String.format(getString(R.string.price4), tosGoods.getPostage()).replace(".00", ""));
        etOldGoodsNumber.setText("" + tosGoods.getStoreCount());
        // Refreshes the new/used marker and check icon for the loaded type.
        updateNeedType();
    }

    @Override
    public void changeImgString(int position) {
        // Removes the entry at once, unlike changeImgStringLoadEnd, which queues the position
        // until every upload has replied.
        getImgString(position);
    }

    @Override
    public void changeImgStringLoadEnd(int position) {
        // Queued positions are applied in order by showMessage once the last upload replies.
        deleteList.add(position);
    }

    @OnClick({R.id.tv_select_img, R.id.hm_location, R.id.tv_choice_category, R.id.tv_goods_need_type, R.id.tv_new, R.id.tv_order_issue, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_img:
                // Up to 9 photos per pick; the result comes back under request code 233 in
                // onActivityResult.
                PhotoPicker.builder()
                        .setPhotoCount(9)
                        .setShowCamera(true)
                        .setShowGif(false)
                        .setPreviewEnabled(false)
                        .start(this, 233);
                break;
            case R.id.hm_location:
                // The address result is accepted only with result code 5001.
                Navigation.goSelectAddressPage4Result(this, 4001);
                break;
            case R.id.tv_choice_category:
                Intent intent = new Intent(this, SelectCategoryActivity.class);
                // The category result is accepted only with result code 5000.
                startActivityForResult(intent, 4000);
                break;
            case R.id.tv_goods_need_type:
                // The current type is passed on, and a chosen needType comes back under request
                // code 4002.
                Navigation.goSelectGoodsNeedType(this, 4002, type);
                break;
            case R.id.tv_new:
                // Flips isNew and the icon, then picks the type for this side: 6 or 5 when
                // isDemand is set, otherwise 1 or 0.
                if (isNew) {
                    isNew = false;
                    TosUtils.setCompoundDrawableLeft(mContext, tv_new, R.mipmap.publish_icon_check);
                    if (isDemand) {
                        type = 6;
                    } else {
                        type = 1;
                    }
                } else {
                    isNew = true;
                    TosUtils.setCompoundDrawableLeft(mContext, tv_new, R.mipmap.publish_icon_check_selected);
                    if (isDemand) {
                        type = 5;
                    } else {
                        type = 0;
                    }
                }
                break;
            case R.id.tv_order_issue:
                // Types 0, 1 and 10 need at least one image; the others may publish without any,
                // and an empty list forces isLoadEnd true so nothing waits on uploads.
                if (type == 0 || type == 10 || type == 1) {
                    if (photoList.size() == 0) {
                        UiUtils.makeText("请添加图片");
                        return;
                    }
                } else {
                    if (photoList.size() == 0) {
                        isLoadEnd = true;
                    }
                }
                // Blank stock, original price and freight fall back to "1", "0" and "0" before the
                // checks below.
                number = etOldGoodsNumber.getText().toString().trim();
                if (TextUtils.equals(number, "")) {
                    number = "1";
                }
                price = etOldGoodsPrice.getText().toString().trim();
                originalPrice = etOldGoodsPriceOld.getText().toString().trim();
                if (TextUtils.isEmpty(originalPrice)) {
                    originalPrice = "0";
                }
                freight = etOldGoodsFreight.getText().toString().trim();
                if (TextUtils.isEmpty(freight)) {
                    freight = "0";
                }

                title = etOrderTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    UiUtils.makeText("请输入标题");
                    Utils.getFocusAndshowInputMethod(this, etOrderTitle);
                    return;
                }
                message = etOrderMessage.getText().toString().trim();
                if (TextUtils.isEmpty(message)) {
                    UiUtils.makeText("请输入描述");
                    Utils.getFocusAndshowInputMethod(this, etOrderMessage);
                    return;
                }
                if (typeId <= 0) {
                    UiUtils.makeText("请选择分类");
                    return;
                }
                // 56 and 10 mean no kind has been chosen, so publishing stops until the need-type
                // page returns another value.
                if (type == 56) {
                    UiUtils.makeText("请选择回收类别");
                    return;
                }
                if (type == 10) {
                    UiUtils.makeText("请选择发布类别");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    UiUtils.makeText("请输入价格");
                    Utils.getFocusAndshowInputMethod(this, etOldGoodsPrice);
                    return;
                }
                // Compared as text, so only an exact "0" is rejected here.
                if (TextUtils.equals(price, "0")) {
                    UiUtils.makeText("售价不能为零");
                    Utils.getFocusAndshowInputMethod(this, etOldGoodsPrice);
                    return;
                }
                // Checked only when an original price was given: price 80 against an original of
                // 100 passes, while 100 against 100 is rejected.
                if (!TextUtils.equals(originalPrice, "0") && Double.valueOf(price) >= Double.valueOf(originalPrice)) {
                    UiUtils.makeText("售价不能高于原价！");
                    Utils.getFocusAndshowInputMethod(this, etOldGoodsPriceOld);
                    return;
                }
                if (TextUtils.equals(number, "0")) {
                    UiUtils.makeText("库存不能为零");
                    Utils.getFocusAndshowInputMethod(this, etOldGoodsNumber);
                    return;
                }
                // With uploads finished or not needed the post is sent now; otherwise showMessage
                // builds the same params later.
                if (isLoadEnd) {
                    TosMap params = new TosMap();
                    params.put("pType", type);
                    params.put("goodsId", goodsId);
                    params.put("images", imgString);
                    params.put("title", title);
                    params.put("content", message);
                    params.put("typeId", typeId);
                    params.put("price", price);
                    params.put("postage", freight);
                    params.put("storeCount", number);
                    params.put("location", location);
                    params.put("parentTypeId", parentId);
                    params.put("originalPrice", originalPrice);
                    params.put("regionCode", regionCode + "");
                    params.put("locationX", locationX);
                    params.put("locationY", locationY);

                    mPresenter.issueOrder(TosUserInfo.getInstance().getId(), params);
                } else {
                    // Images are still uploading; publish once the last upload finishes
                    isLoadAndUp = true;
                    startLoading("正在发布中");
                }
                break;
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void updateNeedType() {
        // 0 and 5 show as new and 1 and 6 as second-hand, setting isNew and the icon to match; any
        // other type only changes the hint and leaves isNew as it was.
        if (type == 0 || type == 5) {
            tvGoodsNeedType.setText("新品");
            isNew = true;
            TosUtils.setCompoundDrawableLeft(mContext, tv_new, R.mipmap.publish_icon_check_selected);
        } else if (type == 1 || type == 6) {
            tvGoodsNeedType.setText("二手");
            isNew = false;
            TosUtils.setCompoundDrawableLeft(mContext, tv_new, R.mipmap.publish_icon_check);
        } else {
            if (type == 10) {
                tvGoodsNeedType.setHint("请选择发布类别");
            } else {
                tvGoodsNeedType.setHint("请选择回收类别");
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 4002) {
            // Keeps the current type when the result carries no needType.
            type = data.getIntExtra("needType", type);
            Log.i("Logger", "onActivityResult.type: " + type);
            updateNeedType();
        }
        if (resultCode == RESULT_OK && requestCode == 233) {
            // Null data shows a failure toast, while a null photo list does nothing.
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos != null) {
                    tvSelectImg.setVisibility(View.GONE);
                    gvSelectedImg.setVisibility(View.VISIBLE);
                    // The add slot is removed before appending so that it can be added back at the
                    // end, and only while fewer than 9 entries remain.
                    photoList.remove(EMPTY_FLAG);
                    photoList.addAll(photos);
                    // currentPhotoList holds just this pick, so each batch uploads only its new
                    // photos.
                    currentPhotoList.clear();
                    currentPhotoList.addAll(photos);
                    if (photoList.size() < 9) {
                        photoList.add(EMPTY_FLAG);
                    }
                    mPresenter.notifacton(photoList);
                    // Marks an upload in flight and counts one more batch that showMessage must
                    // see before isLoadEnd turns true again.
                    isLoadEnd = false;
                    requestCount++;
                    // Build the multipart parts off the main thread, then upload
                    Observable.just((List<String>) new ArrayList<String>(currentPhotoList)).map(new Func1<List<String>, List<MultipartBody.Part>>() {
                        @Override
                        public List<MultipartBody.Part> call(List<String> list) {
                            List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
                            for (String s : list) {
                                // Each path becomes a file through ImageUtil and is sent as a
                                // form-data part named "imgFile" under the file's name.
                                File                  file        = ImageUtil.createUploadFile(s);
                                RequestBody           requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                MultipartBody.Part    body        = MultipartBody.Part.createFormData("imgFile", file.getName(), requestFile);
                                parts.add(body);
                            }
                            return parts;
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<List<MultipartBody.Part>>() {
                                @Override
                                public void call(List<MultipartBody.Part> parts) {
                                    // Runs on the main thread once the parts are built, giving one
                                    // upload call per pick.
                                    mPresenter.upload(parts);
                                }
                            });
                }
            } else {
                UiUtils.makeText("获取图片失败");
            }
        } else if (requestCode == 4000 && resultCode == 5000) {
            tvChoiceCategory.setText(data.getStringExtra("NAME"));
            typeId = data.getIntExtra("ID", 0);
            parentId = data.getIntExtra("PARENT_ID", 0);
        } else if (requestCode == 4001 && resultCode == 5001) {
            String city = data.getStringExtra("CITY");
            String area = data.getStringExtra("AREA");
            tvAddress.setText(city + " " + area);
            location = data.getStringExtra("ADDRESS");
            // The picker's code replaces whatever region code was found at start.
            regionCode = data.getIntExtra("CODE", 0);
            // The geocode lookup runs only with coarse location permission; its coordinates arrive
            // later through getGeoCodeResultEvent, and until then locationX and locationY keep
            // their earlier values.
            int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                BDGeoCodeUtil bdGeoCodeUtil = new BDGeoCodeUtil();
                GeoCodeOption geoCodeOption = new GeoCodeOption();
                geoCodeOption.city(city);
                geoCodeOption.address(area);
                bdGeoCodeUtil.getGeoCoder(geoCodeOption);
            }

        }
    }

    /**
     * photoList backs the grid and may end with EMPTY_FLAG; currentPhotoList holds the latest pick
     * for upload.
     */
    List<String> photoList        = new ArrayList<>();
    List<String> currentPhotoList = new ArrayList<>();
    /**
     * Comma-separated image text sent as "images", built from upload replies or taken from the
     * edited goods.
     */
    private String   imgString        = "";
    /**
     * isLoadEnd is true when no upload is pending, and isLoadAndUp records a publish waiting for
     * the last upload.
     */
    private boolean  isLoadEnd        = false;
    private boolean  isLoadAndUp      = false;
    /**
     * requestCount counts batches started and requestEndCount counts replies received; neither is
     * reset, so both keep counting across picks.
     */
    private int requestEndCount = 0;
    private int requestCount = 0;

    // Removes the entries at the given positions from the comma-separated image list
    public void getImgString(List<Integer> list) {
        replace = imgString;
        String   s      = imgString;
        // Positions index the original split, since all of them are blanked before rejoining:
        // "a,b,c,d" with [1, 2] gives "a,d", whereas removing 1 and then 2 one at a time gives
        // "a,c".
        String[] split  = s.split(",");
        for (int position : list) {
            split[position] = "";
        }
        StringBuilder result = new StringBuilder();

        int num = split.length;

        for (int i = 0; i < num; i++) {
            // Blank entries are dropped, including any already empty in the source, and commas go
            // only between the kept entries.
            if (!"".equals(split[i])) {
                if (result.length() > 0) {
                    result.append(",");
                }
                result.append(split[i]);
            }
        }
        s = result.toString();
        imgString = replace = s;
    }
    /**
     * Positions deleted while uploads were pending, kept in the order they arrived.
     */
    private List<Integer> deleteList=new ArrayList<>();
    /**
     * Sent as "originalPrice"; "0" means none was given.
     */
    private String originalPrice = "0";

    // Removes the entry at the given position from the comma-separated image list
    public void getImgString(int position) {
        replace = imgString;
        String   s      = imgString;
        // A position past the last entry throws ArrayIndexOutOfBoundsException; an empty imgString
        // splits into one empty entry, so position 0 leaves "".
        String[] split  = s.split(",");
        // For example "a,b,c" with position 1 becomes "a,c".
        split[position] = "";
        StringBuilder result = new StringBuilder();

        int num = split.length;

        for (int i = 0; i < num; i++) {
            if (!"".equals(split[i])) {
                if (result.length() > 0) {
                    result.append(",");
                }
                result.append(split[i]);
            }
        }
        s = result.toString();
        imgString = replace = s;
    }

    @Subscriber
    public void BDSdkLocationEvent(BDSdkLocationEvent event) {
        // Only failures are reported; a successful fix changes nothing here.
        if (!event.isSuccess) {
            UiUtils.makeText("定位失败，请手动选择地址");
        }
    }

    @Subscriber
    public void getGeoCodeResultEvent(GetGeoCodeResultEvent event) {
        // A failed lookup leaves the coordinates unchanged.
        if (event.isSuccess) {
            locationY = "" + event.latLng.longitude;
            locationX = "" + event.latLng.latitude;
        }
    }

}
