// Stand-in for com.baidu.mapapi.map.OverlayOptions (Baidu map SDK): what is put on the map with
// BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
