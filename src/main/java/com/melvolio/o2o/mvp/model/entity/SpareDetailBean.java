package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * No serialVersionUID is declared, so the default one changes whenever fields change, and older
 * serialized copies will fail to load. The backImageList value must itself be serializable for the
 * bean to serialize.
 */
@Data
public class SpareDetailBean implements Serializable {

    //母单id
    private int orderId;
    //母单sn
    private String orderSn;
    //子单id
    private int spareOrderId;
    //子单sn
    private String spareSn;
    //子单状态
    private String status;
    //子单状态值
    private String statusName;
    //创建时间
    private String createTime;
    //网点名称
    private String name;
    //联系电话
    private String mobile;
    //地址
    private String district;
    //地址
    private String address;
    //快递名称
    private String expressName;
    //快递单号
    private String express;
    //回收类型
    private String backType;
    //回收类型
    private String backTypeName;
    //零散品类型
    private String type;
    //零散品类型名称
    private String typeName;
    //零散品简介
    private String intro;
    //零散品图片
    private List<String> backImageList;
    //备注说明：取消原因
    private String remark;
}
