// Stand-in for com.baidu.mapapi.search.poi.PoiIndoorResult (Baidu search SDK); indoor search is
// not offered, so none is ever delivered.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
