package com.melvolio.o2o.mvp.model.entity.mine;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户地址
 */
@Data
public class TosUserAddress implements Serializable {
    private int id;
    private String contact;
    private String contactPhone;
    private String provinceid;
    private String provinceName;
    private String cityid;
    private String cityName;
    private String areaid;
    private String areaName;
    private String address;
    private String addressDetail;
    private double latitude;
    private double longitude;

    /**
     * The full address as the server gives it; for a region only picked here (partner
     * certification checks it as 经营地址) the province, city and area names.
     */
    public String getAddressDetail() {
        return addressDetail != null || provinceName == null ? addressDetail : provinceName + cityName + areaName;
    }
}
