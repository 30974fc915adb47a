// Stand-in for com.baidu.mapapi.search.poi.PoiSearch (Baidu search SDK; Baidu's server is not
// rebuilt). It answers from the places a run or test adds with addPoi: a place matches a keyword
// found in its name or address, in the asked city, or within the radius of a nearby search;
// results are paged by pageNum/pageCapacity. Results arrive asynchronously on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PoiSearch {
    private static final List<PoiInfo> POIS = new CopyOnWriteArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static void addPoi(PoiInfo poi) {
        POIS.add(poi);
    }

    public static void clearPois() {
        POIS.clear();
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo poi : POIS) {
            boolean inCity = option.city == null || poi.city != null && (poi.city.contains(option.city) || option.city.contains(poi.city));
            if (inCity && matches(poi, option.keyword)) found.add(poi);
        }
        return answer(found, option.pageNum, option.pageCapacity);
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo poi : POIS) {
            if (poi.location != null && option.location != null && matches(poi, option.keyword)
                    && DistanceUtil.getDistance(option.location, poi.location) <= option.radius) {
                found.add(poi);
            }
        }
        return answer(found, option.pageNum, option.pageCapacity);
    }

    /**
     * This stub only sets the error code: NO_ERROR when some added place has the asked uid, else
     * RESULT_NOT_FOUND. It copies none of that place's data into the result, unlike the Baidu SDK,
     * whose detail result carries the place's name, address and other fields from its server.
     */
    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        final PoiDetailResult result = new PoiDetailResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        for (PoiInfo poi : POIS) {
            if (poi.uid != null && poi.uid.equals(option.uid)) {
                result.error = SearchResult.ERRORNO.NO_ERROR;
            }
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onGetPoiDetailResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static boolean matches(PoiInfo poi, String keyword) {
        return keyword == null || poi.name != null && poi.name.contains(keyword)
                || poi.address != null && poi.address.contains(keyword);
    }

    private boolean answer(List<PoiInfo> found, int pageNum, int pageCapacity) {
        final PoiResult result = new PoiResult();
        int from = Math.max(0, pageNum) * pageCapacity;
        if (from >= found.size()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.pois = new ArrayList<>(found.subList(from, Math.min(found.size(), from + pageCapacity)));
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    private void deliver(final Runnable call) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) call.run();
            }
        });
    }
}
