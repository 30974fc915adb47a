// Stand-in for com.baidu.mapapi.SDKInitializer (Baidu map SDK): no native engine or key check to
// start; the map, geocoder and POI stand-ins work without it.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
