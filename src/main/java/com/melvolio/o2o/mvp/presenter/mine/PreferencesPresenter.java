/*
 * Drives the preference-settings screen: it loads the full list of preference items and sorts them
 * by publish type into four lists. Those lists back four tag adapters shown in the view's flow
 * layouts. After loading, it marks which tags are selected, and setPreference sends the chosen
 * preferences back. The constructor binds each adapter to its list and to the view slot with the
 * same index (0 second, 1 newGoods, 2 repair, 3 service). getPreferenceList fills the lists and
 * only then calls getAllSelected or getSelected, which turn server data into adapter positions and
 * so depend on the lists already being filled. Requests run on the io scheduler and deliver
 * results on the main thread, where the shared lists and adapters are touched.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.Constants;
import com.melvolio.o2o.mvp.contract.mine.PreferenceSettingContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.mine.PreferenceItem;
import com.melvolio.o2o.mvp.model.entity.mine.PreferenceSetting;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * ActivityScope makes the component reuse one presenter within the activity's scope, so its lists
 * and adapters are shared by every call made on it.
 */
@ActivityScope
public class PreferencesPresenter extends BasePresenter<PreferenceSettingContract.Model, PreferenceSettingContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    /**
     * The constructor replaces this with the view's layouts. Index i is the parent used when
     * inflating tags for adapter i, so the view must supply at least four.
     */
    List<TagFlowLayout> flowLayoutList = new ArrayList<>();
    /**
     * Item lists keyed by publish type (second 1, newGoods 0, repair 4, service 56). Each is the
     * backing list of the adapter of the same name. They are filled in place rather than replaced,
     * which keeps the adapters pointing at them.
     */
    List<PreferenceItem> second = new ArrayList<>();
    List<PreferenceItem> newGoods = new ArrayList<>();
    List<PreferenceItem> repair = new ArrayList<>();
    List<PreferenceItem> service = new ArrayList<>();
    /**
     * Created once in the constructor; later methods only refresh these adapters or set their
     * selection.
     */
    private final TagAdapter<PreferenceItem> secondAdapter;
    private final TagAdapter<PreferenceItem> newGoodsAdapter;
    private final TagAdapter<PreferenceItem> repairAdapter;
    private final TagAdapter<PreferenceItem> serviceAdapter;

    @Inject
    public PreferencesPresenter(PreferenceSettingContract.Model model, PreferenceSettingContract.View rootView
            , AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
        // Inflater built from the application context and shared by the getView closures of all
        // four adapters.
        LayoutInflater mInflater = LayoutInflater.from(mApplication.getApplicationContext());
        // The view's flow layouts are needed from here on, since getView reads them by index; an
        // empty or short list throws IndexOutOfBoundsException when a tag is drawn.
        flowLayoutList = mRootView.getFlowLayout();
        secondAdapter = new TagAdapter<PreferenceItem>(second) {

            @Override
            public View getView(FlowLayout parent, int position, PreferenceItem p) {
                // Inflated against flow layout 0 with attachToRoot false, so the parent only
                // supplies layout params and the returned view is left for the tag layout to add.
                TextView tv = (TextView) mInflater.inflate(R.layout.preferences_tv,
                        flowLayoutList.get(0), false);
                tv.setText(p.getName());
                return tv;
            }
        };

        // Same pattern for new goods, using flow layout 1 as the inflation parent.
        newGoodsAdapter = new TagAdapter<PreferenceItem>(newGoods) {
            @Override
            public View getView(FlowLayout parent, int position, PreferenceItem p) {
                TextView tv = (TextView) mInflater.inflate(R.layout.preferences_tv,
                        flowLayoutList.get(1), false);
                tv.setText(p.getName());
                return tv;
            }
        };

        // Repair tags, inflated against flow layout 2.
        repairAdapter = new TagAdapter<PreferenceItem>(repair) {
            @Override
            public View getView(FlowLayout parent, int position, PreferenceItem p) {
                TextView tv = (TextView) mInflater.inflate(R.layout.preferences_tv,
                        flowLayoutList.get(2), false);
                tv.setText(p.getName());
                return tv;
            }
        };

        // Service tags, inflated against flow layout 3.
        serviceAdapter = new TagAdapter<PreferenceItem>(service) {
            @Override
            public View getView(FlowLayout parent, int position, PreferenceItem p) {
                TextView tv = (TextView) mInflater.inflate(R.layout.preferences_tv,
                        flowLayoutList.get(3), false);
                tv.setText(p.getName());
                return tv;
            }
        };

        // The slot indexes here must line up with the get(i) parents used in getView and with the
        // order of the view's layouts.
        mRootView.setAdapter(secondAdapter, 0);
        mRootView.setAdapter(newGoodsAdapter, 1);
        mRootView.setAdapter(repairAdapter, 2);
        mRootView.setAdapter(serviceAdapter, 3);
    }

    /**
     * 提交偏好设置
     */
    public void setPreference(Map<String, Object> params) {
        // Runs the request on the io scheduler and handles the reply on the main thread. Only data
        // equal to 1 counts as saved and closes the screen; any other value leaves the screen open
        // with no message.
        mModel.setPreference(TosUserInfo.getInstance().getId(), params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> integer) {
                        Logger.json(JSON.toJSONString(integer));
                        // The null check comes first because comparing a null Integer to 1 would
                        // unbox it and throw NullPointerException.
                        if (integer.getData() != null && integer.getData() == 1) {
                            UiUtils.makeText("保存成功");
                            mRootView.killMyself();
                        }
                    }
                });
    }

    /**
     * 获取默认偏好设置列表
     */
    public void getPreferenceList() {
        // Requests the user's full item list with the current id and token, then unwraps the data
        // field before it reaches the subscriber.
        mModel.getPreferenceList(TosUserInfo.getInstance().getId(), TosUserInfo.getInstance().getToken())
                .map(new Func1<BaseJson<List<PreferenceItem>>, List<PreferenceItem>>() {

                    @Override
                    public List<PreferenceItem> call(BaseJson<List<PreferenceItem>> listBaseJson) {
                        return listBaseJson.getData();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<PreferenceItem>>(mErrorHandler) {
                    @Override
                    public void onNext(List<PreferenceItem> preferenceItems) {
                        // Sorts each item into one list by its numeric publish type, and items
                        // with any other type are dropped. A non-numeric type makes parseInt throw
                        // NumberFormatException. Items are appended to the existing lists, so a
                        // repeated call adds to what is already there.
                        Observable.from(preferenceItems).subscribe(new Action1<PreferenceItem>() {
                            @Override
                            public void call(PreferenceItem preferenceItem) {
                                if (Integer.parseInt(preferenceItem.getPublishType()) == 0) {
                                    newGoods.add(preferenceItem);
                                } else if (Integer.parseInt(preferenceItem.getPublishType()) == 1) {
                                    second.add(preferenceItem);
                                } else if (Integer.parseInt(preferenceItem.getPublishType()) == 4) {
                                    repair.add(preferenceItem);
                                } else if (Integer.parseInt(preferenceItem.getPublishType()) == 56) {
                                    service.add(preferenceItem);
                                }
                            }
                        });
                        // The adapters hold the lists by reference, so once the lists are filled
                        // each adapter only needs a refresh to redraw its tags.
                        secondAdapter.notifyDataChanged();
                        newGoodsAdapter.notifyDataChanged();
                        repairAdapter.notifyDataChanged();
                        serviceAdapter.notifyDataChanged();
                        mRootView.getDefaultList(second
                                , newGoods, repair
                                , service);
                        // Constants.isFirstSetting is a shared flag: the first load marks every
                        // tag selected and clears the flag, and later loads show the selection
                        // saved on the server.
                        if (Constants.isFirstSetting) {
                            getAllSelected();
                            Constants.isFirstSetting = false;
                        } else {
                            getSelected();
                        }
                    }
                });
    }

    /**
     * 全部选中
     */
    private void getAllSelected() {
        // Sets of tag positions, one per category. The positions index into the lists filled by
        // getPreferenceList, so this must run after that load.
        Set<Integer> newGoodsSet = new HashSet<>();
        Set<Integer> secondSet = new HashSet<>();
        Set<Integer> repairSet = new HashSet<>();
        Set<Integer> serviceSet = new HashSet<>();
        mModel.getSelected(TosUserInfo.getInstance().getId(), TosUserInfo.getInstance().getToken())
                .map(new Func1<BaseJson<List<PreferenceSetting>>, List<PreferenceSetting>>() {
                    @Override
                    public List<PreferenceSetting> call(BaseJson<List<PreferenceSetting>> listBaseJson) {
                        Logger.json(JSON.toJSONString(listBaseJson));
                        return listBaseJson.getData();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<PreferenceSetting>>(mErrorHandler) {
                    @Override
                    public void onNext(List<PreferenceSetting> preferenceSettings) {
                        // A null data field skips the update, leaving the adapters' current
                        // selection untouched.
                        if (preferenceSettings != null) {
                            Observable.from(preferenceSettings).subscribe(new Action1<PreferenceSetting>() {
                                @Override
                                public void call(PreferenceSetting preferenceSetting) {
                                    int n;
                                    // Only the category type of each setting is read here; its id
                                    // list is ignored and every position in the matching list is
                                    // selected. For example, a setting of type 1 while second
                                    // holds 3 items yields secondSet {0, 1, 2}. Categories with no
                                    // setting in the reply keep an empty set, so none of their
                                    // tags are selected.
                                    switch (Integer.parseInt(preferenceSetting.getCatagoryType())) {
                                        case 1://二手商品id
                                            n = 0;
                                            while (n < second.size()) {
                                                secondSet.add(n);
                                                n++;
                                            }
                                            break;
                                        case 0://新品id
                                            n = 0;
                                            while (n < newGoods.size()) {
                                                newGoodsSet.add(n);
                                                n++;
                                            }
                                            break;
                                        case 56://服务商id
                                            n = 0;
                                            while (n < service.size()) {
                                                serviceSet.add(n);
                                                n++;
                                            }
                                            break;
                                        case 4://维修商id
                                            n = 0;
                                            while (n < repair.size()) {
                                                repairSet.add(n);
                                                n++;
                                            }
                                            break;

                                    }
                                }
                            });
                            // Selections are applied only after all settings have been walked,
                            // since Observable.from over a list with no scheduler emits
                            // synchronously during subscribe.
                            secondAdapter.setSelectedList(secondSet);
                            newGoodsAdapter.setSelectedList(newGoodsSet);
                            repairAdapter.setSelectedList(repairSet);
                            serviceAdapter.setSelectedList(serviceSet);
                        }
                    }
                });
    }

    /**
     * 获取已经选中的偏好
     */
    public void getSelected() {
        // Sends the same request as getAllSelected, but maps each saved id to its position in the
        // matching list instead of selecting everything.
        Set<Integer> newGoodsSet = new HashSet<>();
        Set<Integer> secondSet = new HashSet<>();
        Set<Integer> serviceSet = new HashSet<>();
        Set<Integer> repairSet = new HashSet<>();
        mModel.getSelected(TosUserInfo.getInstance().getId(), TosUserInfo.getInstance().getToken())
                .map(new Func1<BaseJson<List<PreferenceSetting>>, List<PreferenceSetting>>() {
                    @Override
                    public List<PreferenceSetting> call(BaseJson<List<PreferenceSetting>> listBaseJson) {
                        Logger.json(JSON.toJSONString(listBaseJson));
                        return listBaseJson.getData();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<PreferenceSetting>>(mErrorHandler) {
                    @Override
                    public void onNext(List<PreferenceSetting> preferenceSettings) {
                        if (preferenceSettings != null) {
                            Observable.from(preferenceSettings).subscribe(new Action1<PreferenceSetting>() {
                                @Override
                                public void call(PreferenceSetting preferenceSetting) {
                                    int n;
                                    // Settings with an empty id string are skipped, so their
                                    // category stays unselected unless another setting of the same
                                    // type adds to it.
                                    if (!TextUtils.isEmpty(preferenceSetting.getTypeIdStr())) {
                                        // The id string is comma-separated, and each part must
                                        // parse as an int or parseInt throws. Example: typeIdStr
                                        // "5,9" with newGoods ids [9, 3, 5] gives newGoodsSet {0,
                                        // 2}.
                                        String[] split = preferenceSetting.getTypeIdStr().split(",");
                                        List<String> list = Arrays.asList(split);
                                        switch (Integer.parseInt(preferenceSetting.getCatagoryType())) {
                                            case 0://新品
                                                for (int j = 0; j < list.size(); j++) {
                                                    n = 0;
                                                    // The whole list is scanned for every id. An id
                                                    // found at several positions selects each of them,
                                                    // and an id missing from the list adds nothing.
                                                    while (n < newGoods.size()) {//找出与选中id对应的位置
                                                        if (newGoods.get(n).getId() == Integer.parseInt(list.get(j))) {
                                                            newGoodsSet.add(n);
                                                        }
                                                        n++;
                                                    }
                                                }
                                                break;
                                            case 1://二手
                                                for (int j = 0; j < list.size(); j++) {
                                                    n = 0;
                                                    while (n < second.size()) {//找出与选中id对应的位置
                                                        if (second.get(n).getId() == Integer.parseInt(list.get(j))) {
                                                            secondSet.add(n);
                                                        }
                                                        n++;
                                                    }
                                                }
                                                break;
                                            case 56://服务商

                                                for (int j = 0; j < list.size(); j++) {
                                                    n = 0;
                                                    while (n < service.size()) {//找出与选中id对应的位置
                                                        if (service.get(n).getId() == Integer.parseInt(list.get(j))) {
                                                            serviceSet.add(n);
                                                        }
                                                        n++;
                                                    }
                                                }
                                                break;
                                            case 4://维修
                                                for (int j = 0; j < list.size(); j++) {
                                                    n = 0;
                                                    while (n < repair.size()) {//找出与选中id对应的位置
                                                        if (repair.get(n).getId() == Integer.parseInt(list.get(j))) {
                                                            repairSet.add(n);
                                                        }
                                                        n++;
                                                    }
                                                }
                                                break;
                                        }
                                    }
                                }
                            });
                            //设置选中项
                            secondAdapter.setSelectedList(secondSet);
                            newGoodsAdapter.setSelectedList(newGoodsSet);
                            serviceAdapter.setSelectedList(serviceSet);
                            repairAdapter.setSelectedList(repairSet);
                        }
                    }
                });
    }
}
