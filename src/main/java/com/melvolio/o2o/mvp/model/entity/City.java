/*
 * A city with its province and a nested list of districts. provinceId is an Integer, so it may be
 * null.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * 城市
 */
@Data
public class City {
    private int cityID;
    private String cityName;
    private String citySort;//拼音首字母
    private Integer provinceId;
    private String provinceName;
    private List<Area> areaList;
}
