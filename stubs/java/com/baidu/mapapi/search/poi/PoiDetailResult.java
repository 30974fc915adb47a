// Stand-in for com.baidu.mapapi.search.poi.PoiDetailResult (Baidu search SDK): whether the place
// asked by uid is known.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
