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
}
