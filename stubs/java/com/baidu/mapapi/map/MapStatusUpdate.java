// Stand-in for com.baidu.mapapi.map.MapStatusUpdate (Baidu map SDK): a move of the map.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
