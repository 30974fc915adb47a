/*
 * Adapter for the city list that adds a lookup from each sort key to the first row with that key,
 * so an index bar can jump straight to a letter. CommonAdapter still does all the row rendering.
 */
package com.melvolio.o2o.mvp.ui.adapter;

import android.app.Activity;

import com.melvolio.o2o.mvp.model.entity.City;

import java.util.HashMap;
import java.util.List;

/**
 * 全部城市列表。按首字母排好序的城市传入，alphaIndexer记下每个字母第一个城市的位置，供字母索引定位。
 */
public abstract class CityListAdapter extends CommonAdapter<City> {

    private HashMap<String, Integer> alphaIndexer = new HashMap<>();

    public CityListAdapter(Activity activity, List<City> cityList, int layoutId) {
        super(activity, cityList, layoutId);
        for (int i = 0; i < cityList.size(); i++) {
            String sort = cityList.get(i).getCitySort();
            // Only the first occurrence of a key is kept. For keys A, A, B at positions 0, 1, 2
            // the map becomes A→0 and B→2, and any later reappearance of A keeps position 0.
            if (!alphaIndexer.containsKey(sort)) {
                alphaIndexer.put(sort, i);
            }
        }
    }

    public HashMap<String, Integer> getAlphaIndexer() {
        return alphaIndexer;
    }
}
