/*
 * Runs a province, city and area picker over one adapter. A single list backs the adapter and is
 * refilled for each level, while per-level lists and the chosen names and codes persist between
 * taps. Regions are maps with "code" and "name", and provinces and cities also have "children".
 * Picking a province fills the city list, picking a city fills the area list, and picking an area
 * returns the full address to the view as an Intent. Nothing is shown until a caller invokes
 * notifyDataChanged or notifyDataChangedForArea.
 */
package com.melvolio.o2o.mvp.presenter.issue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.jess.arms.base.AppManager;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.melvolio.o2o.app.utils.DataCenter;
import com.melvolio.o2o.mvp.contract.issue.SelectAddressContract;
import com.melvolio.o2o.mvp.ui.adapter.SelectAddressAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SelectAddressPresenter extends BasePresenter<SelectAddressContract.Model, SelectAddressContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private final SelectAddressAdapter mAdapter;
    private boolean multiSelect;
    private String cityname;
    private int provinceCode;
    private int cityCode;
    private int areaCode;
    private String provinceName;
    private String areaname;

    /**
     * Level codes compared against regionClass; any other value makes notifyDataChanged show an
     * empty list.
     */
    private final int PROVINCECLASS=1;
    private final int CITYCLASS=2;
    private final int AREACLASS=3;

    private int showClass = CITYCLASS;
    /**
     * Level currently in regionList; the tap handler uses it to decide how to read the tapped map.
     */
    private int regionClass = PROVINCECLASS;

    /**
     * Backs mAdapter, which keeps this same list, so notifyDataChanged refills it in place.
     */
    private List<Object> regionList = new ArrayList<>();
    private List<Object> currentProvinceList = new ArrayList<>();
    private List<Object> currentCityList = new ArrayList<>();
    private List<Object> currentAreaList = new ArrayList<>();
    private List<Object> cityList;

    @Inject
    public SelectAddressPresenter(SelectAddressContract.Model model, SelectAddressContract.View rootView
        , AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
        mAdapter = new SelectAddressAdapter(regionList);
        mRootView.setAdapter(mAdapter);
        // drill down province -> city -> area; picking an area returns the full address
        mAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                if (PROVINCECLASS == regionClass) {
                    Map<String, Object> provinceMap = (Map<String, Object>) regionList.get(position);
                    // The "code" value must be a non-null Integer, or this cast throws.
                    provinceCode = (int) provinceMap.get("code");
                    provinceName = (String) provinceMap.get("name");
                    cityList = (List<Object>) provinceMap.get("children");
                    currentCityList.clear();
                    // notifyDataChanged reads the city level from this copy, not from the province
                    // map.
                    currentCityList.addAll(cityList);
                    notifyDataChanged(CITYCLASS);
                } else if (CITYCLASS == regionClass) {
                    Map<String, Object> cityeMap = (Map<String, Object>) regionList.get(position);
                    cityCode = (int) cityeMap.get("code");
                    cityname = (String) cityeMap.get("name");
                    currentAreaList.clear();
                    currentAreaList.addAll((List<Object>)cityeMap.get("children"));
                    notifyDataChanged(AREACLASS);
                } else if (AREACLASS == regionClass) {
                    Map<String, Object> areaMap = (Map<String, Object>) regionList.get(position);
                    areaCode = (int) areaMap.get("code");
                    areaname = (String) areaMap.get("name");
                    Intent intent = new Intent();
                    // Example: province A, city B and area C give ADDRESS "A,B,C"; the separate
                    // names and the area, province and city codes are sent alongside.
                    intent.putExtra("ADDRESS",provinceName + "," + cityname + "," + areaname);
                    intent.putExtra("CITY",cityname);
                    intent.putExtra("AREA",areaname);
                    intent.putExtra("PROVINCE",provinceName);
                    intent.putExtra("CODE",areaCode);
                    intent.putExtra("PROVINCE_CODE",provinceCode);
                    intent.putExtra("CITY_CODE",cityCode);
                    mRootView.launchActivity(intent);
                }
            }
        });
    }

    /**
     * Stores the flag and also forwards it to the adapter.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        mAdapter.setMultiSelect(multiSelect);
    }

    /**
     * Clears and refills the shared list for the given level, records the level for the tap
     * handler and redraws. Provinces come from DataCenter; cities and areas come from the lists
     * the last taps filled.
     */
    public void notifyDataChanged(int regionClass) {
        regionList.clear();
        this.regionClass = regionClass;
        if (PROVINCECLASS == regionClass) {
            regionList.addAll(DataCenter.getInstance().getDistrict());
            if (currentProvinceList == null) {
                currentProvinceList.addAll(DataCenter.getInstance().getDistrict());
            }
        } else if (CITYCLASS == regionClass) {
            regionList.addAll(currentCityList);
        } else if (AREACLASS == regionClass) {
            regionList.addAll(currentAreaList);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void notifyDataChangedForArea(String pcode, String citycode, String codes) {
        // Appends without clearing, so areas from an earlier call stay in the list and are marked
        // again.
        currentAreaList.addAll(DataCenter.getInstance().queryAreaList(pcode, citycode));
        // mark the areas whose code appears in the comma-separated codes
        for (Object item : currentAreaList) {
            Map<String, Object> area = (Map<String, Object>) item;
            int code = (int) area.get("code");
            codes = codes + ",";
            // Matches a whole code between commas, e.g. codes "101,205" marks area 205. Areas that
            // do not match get null rather than false for "isChecked".
            if (("," + codes).indexOf("," + code + ",") > -1) {
                area.put("isChecked", true);
            } else {
                area.put("isChecked", null);
            }
        }
        notifyDataChanged(AREACLASS);
    }

    /**
     * Starts at PROVINCECLASS and then holds the level last passed to notifyDataChanged.
     */
    public int getRegionClass() {
        return regionClass;
    }

    /**
     * Returns the live list, whose area maps carry the isChecked marks set by
     * notifyDataChangedForArea.
     */
    public List<Object> getCurrentAreaList() {
        return currentAreaList;
    }
}
