package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * Field names match SpareDetailBean's, but unlike it this class is not Serializable.
 */
@Data
public class SpareManageBean {

    //母单id
    private int orderId;
    //母单sn
    private String orderSn;
    //子单id
    private int spareOrderId;
    //子单sn
    private String spareSn;
    //创建时间
    private String createTime;
    //子单状态
    private String status;
    //子单状态值
    private String statusName;
    //零散品类型
    private String type;
    //零散品类型名称
    private String typeName;
    //零散品简介
    private String intro;
    private String spareType;
}
