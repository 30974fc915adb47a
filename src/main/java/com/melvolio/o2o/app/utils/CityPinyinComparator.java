/*
 * Orders cities by sort key: equal keys tie, "@" precedes every other key, "#" follows every other
 * key, and the rest compare as strings, so "@" < "A" < "B" < "#".
 */
package com.melvolio.o2o.app.utils;

import com.melvolio.o2o.mvp.model.entity.City;

import java.util.Comparator;

public class CityPinyinComparator implements Comparator<City> {
    @Override
    public int compare(City o1, City o2) {
        if (o1.getCitySort().equals(o2.getCitySort())) {
            return 0;
        }
        if (o1.getCitySort().equals("@")
                || o2.getCitySort().equals("#") ){
            return -1;
        }else if (o1.getCitySort().equals("#")
                || o2.getCitySort().equals("@")){
            return 1;
        }else{
            return o1.getCitySort().compareTo(o2.getCitySort());
        }
    }
}
