/*
 * Runs Baidu POI searches through one PoiSearch instance that reports back to this object. Nearby
 * and in-city search results arrive in onGetPoiResult, which posts an AddressPoiChangeEvent with
 * the found POIs; detail and indoor results are received but not acted on. clonePoi destroys the
 * searcher, and since the field is final it is never replaced.
 */
package com.melvolio.o2o.app.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.event.mine.AddressPoiChangeEvent;

import java.util.List;

import org.simple.eventbus.EventBus;

public class BDSearchPoiUtil implements OnGetPoiSearchResultListener {
    private final PoiSearch poiSearch;
    private OnGetPoiSearchResultListener OnGetPoiSearchResultListener ;


    public BDSearchPoiUtil() {
        this.OnGetPoiSearchResultListener = this;
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener);
    }


    /**
     * POI 搜索
     *
     * @param latLng
     * @param radius  搜索范围
     * @param keyword 关键字
     * @param page
     */
    public void poiSearch(LatLng latLng, int radius, String keyword, int page) {
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        nearbySearchOption.location(latLng);
        nearbySearchOption.keyword(keyword);
        nearbySearchOption.radius(radius);
        nearbySearchOption.pageNum(page);
        // Results come back 20 per page; page is the page index passed straight through.
        nearbySearchOption.pageCapacity(20);
        poiSearch.searchNearby(nearbySearchOption);
    }


    /**
     * POI城市内检索
     */
    public void poiCitySearch() {
        // 请求城市内poi检索
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
        // City, keyword and page number 10 are fixed, so callers cannot vary this search.
        poiCitySearchOption.city("杭州").keyword("美食").pageNum(10);
        poiSearch.searchInCity(poiCitySearchOption);
    }


    /**
     * POI详情检索
     *
     * @param uid
     */
    public void poiDetail(String uid) {
        PoiDetailSearchOption poiDetailSearchOption = new PoiDetailSearchOption();
        poiDetailSearchOption.poiUid(uid);
        poiSearch.searchPoiDetail(poiDetailSearchOption);
    }


    /**
     * @param poiResult
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Any error code other than NO_ERROR is ignored silently: no message and no event.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            UiUtils.SnackbarText("检索正确");
            final List<PoiInfo> allPoi = poiResult.getAllPoi();
            EventBus.getDefault().post(new AddressPoiChangeEvent(true, false, null, allPoi));
        }
    }

    /**
     * Empty, so poiDetail requests produce no visible result from this class.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * 销毁poi 销毁百度查询类
     */
    public void clonePoi() {
        // poiSearch is not recreated, so call this only when the instance is no longer needed.
        poiSearch.destroy();
    }
}
