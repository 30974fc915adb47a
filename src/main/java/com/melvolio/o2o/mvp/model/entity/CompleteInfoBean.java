/*
 * Serializable data holder for resubmitted details: region codes and names, location, service
 * type, images and identity; Lombok supplies accessors, equality and toString.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

/**
 * 重新提交信息实体
 */
@ToString
@Data
public class CompleteInfoBean implements Serializable {

    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String areaCode;
    private String areaName;
    private String fullPathName;
    /**
     * Primitive doubles, so an unset location reads as 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String serviceType;
    private String serviceTypeStr;
    private String storeImage;
    private String licenceImage;
    private String idImagePos;
    private String idImageNeg;
    private String realName;
    private String idNo;
    /**
     * Defaults to false unless set.
     */
    private boolean needSupplement;

}
