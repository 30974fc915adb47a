/*
 * Positioning result with province, city, district, a full address string and latitude and
 * longitude values.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 定位结果
 */
@Data
public class Location {
    private String province;
    private String city;
    private String district;
    private String addrStr;
    private double latitude;
    private double longitude;
}
