// Stand-in for com.baidu.mapapi.search.poi.PoiResult (Baidu search SDK): one page of places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> pois;

    /** The places of this page, or null when nothing was found. */
    public List<PoiInfo> getAllPoi() {
        return pois;
    }
}
