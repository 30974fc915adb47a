/*
 * Plain data holder for a creation time, receive time, list of image strings and receive remark.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for all four fields.
 */
@Data
public class SpareGatherBean {

    //创建时间
    private String createTime;
    //收货时间
    private String receiveTime;
    //图片列表
    private List<String> imageList;
    //备注
    private String receiveRemark;

}
