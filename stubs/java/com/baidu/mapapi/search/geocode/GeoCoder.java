// Stand-in for com.baidu.mapapi.search.geocode.GeoCoder (Baidu search SDK; Baidu's server is not
// rebuilt). It answers from the places a run or test adds with addPlace: geocode finds the first
// place in the option's city whose full address contains the asked address; reverse geocode
// finds the nearest place within 1 km. Anything else is RESULT_NOT_FOUND. Results arrive
// asynchronously on the main thread, as from the SDK.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GeoCoder {
    private static final List<ReverseGeoCodeResult> PLACES = new CopyOnWriteArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static void addPlace(LatLng location, ReverseGeoCodeResult.AddressComponent detail) {
        ReverseGeoCodeResult place = new ReverseGeoCodeResult();
        place.location = location;
        place.addressDetail = detail;
        PLACES.add(place);
    }

    public static void clearPlaces() {
        PLACES.clear();
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        for (ReverseGeoCodeResult place : PLACES) {
            String city = place.addressDetail.city;
            // A null option city matches every place. Otherwise one city name must contain the
            // other, so a place stored without a city never matches a named city.
            boolean inCity = option.city == null || city != null && (city.contains(option.city) || option.city.contains(city));
            if (inCity && option.address != null && place.getAddress().contains(option.address)) {
                result.error = SearchResult.ERRORNO.NO_ERROR;
                result.location = place.location;
                break;
            }
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult nearest = null;
        // Starting at 1000 with <= lets a place exactly 1000 m away match, and among places at
        // equal distance the one added last wins.
        double best = 1000;
        for (ReverseGeoCodeResult place : PLACES) {
            double distance = DistanceUtil.getDistance(option.location, place.location);
            if (distance <= best) {
                best = distance;
                nearest = place;
            }
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (nearest == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.location = nearest.location;
            result.addressDetail = nearest.addressDetail;
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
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
