/*
 * Shows a preferences screen with four tag sections (second-hand, new goods, repair, service),
 * each with an icon that opens or closes it, and saves the choices to the presenter. The open or
 * closed state lives in static Constants flags, so it outlasts this activity and is read again on
 * each initData. The contract methods setAdapter, getDefaultList and getFlowLayout take adapters,
 * item lists and layouts for the sections, indexed 0 to 3 in that same order. On save, one
 * PreferenceJsonItem per section is built from its flag and its selected tag positions, turned
 * into a JSON array with Gson, and sent with the user token through setPreference.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.Constants;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.mine.DaggerPreferencesComponent;
import com.melvolio.o2o.di.module.mine.PreferencesModule;
import com.melvolio.o2o.mvp.contract.mine.PreferenceSettingContract;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.mine.PreferenceItem;
import com.melvolio.o2o.mvp.model.entity.mine.PreferenceJsonItem;
import com.melvolio.o2o.mvp.presenter.mine.PreferencesPresenter;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * @ClassName: PreferencesSettingActivity
 * @Description 偏好设置
 */
public class PreferencesSettingActivity extends WEActivity<PreferencesPresenter> implements PreferenceSettingContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action_submit)
    TextView tvActionSubmit;
    @BindView(R.id.iv_second_hand)
    ImageView ivSecondHand;
    @BindView(R.id.fl_second_hand)
    TagFlowLayout flSecondHand;
    @BindView(R.id.iv_new_goods)
    ImageView ivNewGoods;
    @BindView(R.id.fl_new_goods)
    TagFlowLayout flNewGoods;
    @BindView(R.id.iv_repair)
    ImageView ivRepair;
    @BindView(R.id.fl_repair)
    TagFlowLayout flRepair;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.fl_service)
    TagFlowLayout flService;


    /**
     * getFlowLayout appends to this list without clearing it, so each call adds the four layouts
     * again.
     */
    List<TagFlowLayout> flowLayoutList = new ArrayList<>();
    /**
     * Per-section item lists, replaced as a whole by getDefaultList; the selected positions of
     * each flow layout index into these lists when the payload is built.
     */
    List<PreferenceItem> second = new ArrayList<>();
    List<PreferenceItem> newGoods = new ArrayList<>();
    List<PreferenceItem> repair = new ArrayList<>();
    List<PreferenceItem> service = new ArrayList<>();
    /**
     * Payload buffer reused on every save; it is cleared first so repeated saves do not pile up
     * entries.
     */
    List<PreferenceJsonItem> json = new ArrayList<>();

    private boolean secondIsOpen = true;
    private boolean newGoodsIsOpen = true;
    private boolean repairIsOpen = true;
    private boolean serviceIsOpen = true;

    /**
     * Read once in initData and copied into every payload item.
     */
    private String deviceId;
    /**
     * Kept as a field because the anonymous Action1 in getSelectedTypeStr cannot assign to a local
     * variable, which must be effectively final.
     */
    private String selectedTypeStr;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this activity as the view, then
        // injects the presenter into it.
        DaggerPreferencesComponent
                .builder()
                .appComponent(appComponent)
                .preferencesModule(new PreferencesModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.preferences_setting_activity, null, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("偏好设置");
        tvActionSubmit.setText("保存");
        // TelephonyManager.getDeviceId needs the READ_PHONE_STATE permission and throws
        // SecurityException without it.
        TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        deviceId = tm.getDeviceId();
        Timber.e(deviceId);

        // Asks the presenter for the section items; the icon and visibility setup below does not
        // depend on the result.
        mPresenter.getPreferenceList();

        // Each section's icon and visibility are set from its stored flag here.
        if (Constants.isSecondOpen) {
            ivSecondHand.setImageResource(R.mipmap.icon_preference_open);
            flSecondHand.setVisibility(View.VISIBLE);
        } else {
            ivSecondHand.setImageResource(R.mipmap.icon_preference_close);
            flSecondHand.setVisibility(View.GONE);
        }
        if (Constants.isNewOpen) {
            ivNewGoods.setImageResource(R.mipmap.icon_preference_open);
            flNewGoods.setVisibility(View.VISIBLE);
        } else {
            ivNewGoods.setImageResource(R.mipmap.icon_preference_close);
            flNewGoods.setVisibility(View.GONE);
        }
        if (Constants.isServiceOpen) {
            ivService.setImageResource(R.mipmap.icon_preference_open);
            flService.setVisibility(View.VISIBLE);
        } else {
            ivService.setImageResource(R.mipmap.icon_preference_close);
            flService.setVisibility(View.GONE);
        }
        if (Constants.isRepairOpen) {
            ivRepair.setImageResource(R.mipmap.icon_preference_open);
            flRepair.setVisibility(View.VISIBLE);
        } else {
            ivRepair.setImageResource(R.mipmap.icon_preference_close);
            flRepair.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves back, the four section icons and save; a click on a view whose id matches
     * no case falls to default and does nothing.
     */
    @OnClick({R.id.btn_back, 2131755242, R.id.iv_second_hand, R.id.iv_new_goods, R.id.iv_repair,
            R.id.iv_service, 2131755679})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_second_hand:
                // Each toggle flips the shared static flag, swaps the icon and hides or shows the
                // tags. Hiding does not clear the selection, so a closed section still sends its
                // selected ids, with push flag "0".
                if (Constants.isSecondOpen) {
                    Constants.isSecondOpen = false;
                    ivSecondHand.setImageResource(R.mipmap.icon_preference_close);
                    flSecondHand.setVisibility(View.GONE);
                } else {
                    Constants.isSecondOpen = true;
                    ivSecondHand.setImageResource(R.mipmap.icon_preference_open);
                    flSecondHand.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_new_goods:
                if (Constants.isNewOpen) {
                    Constants.isNewOpen = false;
                    ivNewGoods.setImageResource(R.mipmap.icon_preference_close);
                    flNewGoods.setVisibility(View.GONE);
                } else {
                    Constants.isNewOpen = true;
                    ivNewGoods.setImageResource(R.mipmap.icon_preference_open);
                    flNewGoods.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_repair:
                if (Constants.isRepairOpen) {
                    Constants.isRepairOpen = false;
                    ivRepair.setImageResource(R.mipmap.icon_preference_close);
                    flRepair.setVisibility(View.GONE);
                } else {
                    Constants.isRepairOpen = true;
                    ivRepair.setImageResource(R.mipmap.icon_preference_open);
                    flRepair.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_service:
                if (Constants.isServiceOpen) {
                    Constants.isServiceOpen = false;
                    ivService.setImageResource(R.mipmap.icon_preference_close);
                    flService.setVisibility(View.GONE);
                } else {
                    Constants.isServiceOpen = true;
                    ivService.setImageResource(R.mipmap.icon_preference_open);
                    flService.setVisibility(View.VISIBLE);
                }
                break;
            // Builds the save request: the token plus a JSON string of four entries, in the order
            // second-hand, new goods, repair, service.
            case R.id.tv_action_submit:
                Map<String, Object> params = new HashMap<>();
                params.put("token", TosUserInfo.getInstance().getToken());

                json.clear();
                // Each entry takes a fixed category code ("1", "0", "4" or "56") and a push flag,
                // "1" when the section is open and "0" when it is closed.
                if (Constants.isSecondOpen) {
                    json.add(getPreferenceJsonItem("1", "1", second, flSecondHand.getSelectedList()));
                } else {
                    json.add(getPreferenceJsonItem("1", "0", second, flSecondHand.getSelectedList()));
                }
                if (Constants.isNewOpen) {
                    json.add(getPreferenceJsonItem("0", "1", newGoods, flNewGoods.getSelectedList()));
                } else {
                    json.add(getPreferenceJsonItem("0", "0", newGoods, flNewGoods.getSelectedList()));
                }
                if (Constants.isRepairOpen) {
                    json.add(getPreferenceJsonItem("4", "1", repair, flRepair.getSelectedList()));
                } else {
                    json.add(getPreferenceJsonItem("4", "0", repair, flRepair.getSelectedList()));
                }
                if (Constants.isServiceOpen) {
                    json.add(getPreferenceJsonItem("56", "1", service, flService.getSelectedList()));
                } else {
                    json.add(getPreferenceJsonItem("56", "0", service, flService.getSelectedList()));
                }
                // Gson turns the list into a JSON array string, stored under settingPrefsList
                // beside the token.
                Gson gson = new Gson();
                String s = gson.toJson(json);
                Log.i("Logger", "onViewClicked.s: " + s);
                params.put("settingPrefsList", s);
                mPresenter.setPreference(params);
                break;
            default:
                break;
        }
    }

    /**
     * Builds one section entry. The client type is always "0", the setting time is empty, the
     * device id comes from initData, and typeIdStr is the joined ids of the selected items.
     */
    private PreferenceJsonItem getPreferenceJsonItem(String categoryType,
                                                     String pushCategory,
                                                     List<PreferenceItem> category,
                                                     Set<Integer> selectedList) {
        PreferenceJsonItem preferenceJsonItem = new PreferenceJsonItem();
        preferenceJsonItem.setCatagoryType(categoryType);
        preferenceJsonItem.setPushCatagory(pushCategory);
        preferenceJsonItem.setClientType("0");
        preferenceJsonItem.setDeviceNo(deviceId);
        preferenceJsonItem.setSetingTime("");
        preferenceJsonItem.setTypeIdStr(getSelectedTypeStr(category, selectedList));
        return preferenceJsonItem;
    }

    /**
     * Maps each selected position to its item's id and joins the ids with commas, in the set's
     * iteration order. For example, with positions {0, 2} and item ids 11, 12, 13 the result is
     * "11,13". Observable.from with no scheduler runs synchronously, so the string is complete
     * before the trim below.
     */
    private String getSelectedTypeStr(final List<PreferenceItem> category, Set<Integer> selectedList) {
        // Reset first because the field keeps the previous section's result.
        selectedTypeStr = "";
        // An empty selection returns "" at once; the trim below would fail on an empty string,
        // since substring(0, -1) throws.
        if (selectedList.size() > 0) {
            Observable.from(selectedList)
                    .map(new Func1<Integer, String>() {
                        @Override
                        public String call(Integer integer) {
                            // Every position must be within the category list; if getDefaultList
                            // has not yet supplied the lists, they are empty and get throws
                            // IndexOutOfBoundsException.
                            return category.get(integer).getId() + "";
                        }
                    }).subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    selectedTypeStr += s + ",";
                }
            });
            // Drops the trailing comma left by the last appended id.
            selectedTypeStr = selectedTypeStr.substring(0, selectedTypeStr.length() - 1);
        } else {
            selectedTypeStr = "";
        }
        return selectedTypeStr;
    }

    /**
     * The loading, message and launch callbacks do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        this.finish();
    }

    /**
     * Positions 0 to 3 match the section order used in getFlowLayout; any other position is
     * ignored.
     */
    @Override
    public void setAdapter(TagAdapter adapter, int position) {
        switch (position) {
            case 0:
                flSecondHand.setAdapter(adapter);
                break;
            case 1:
                flNewGoods.setAdapter(adapter);
                break;
            case 2:
                flRepair.setAdapter(adapter);
                break;
            case 3:
                flService.setAdapter(adapter);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the given list references as they are, so positions in the flow layouts resolve
     * against these exact lists when saving.
     */
    @Override
    public void getDefaultList(List<PreferenceItem> secondList, List<PreferenceItem> newGoodsList, List<PreferenceItem> repairList, List<PreferenceItem> serviceList) {
        this.second = secondList;
        this.newGoods = newGoodsList;
        this.repair = repairList;
        this.service = serviceList;
    }

    /**
     * Returns the layouts in the same 0 to 3 order as setAdapter.
     */
    @Override
    public List<TagFlowLayout> getFlowLayout() {
        flowLayoutList.add(flSecondHand);
        flowLayoutList.add(flNewGoods);
        flowLayoutList.add(flRepair);
        flowLayoutList.add(flService);
        return flowLayoutList;
    }
}
