package com.melvolio.o2o.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 维修大厅的工单（RepairOrderHomeActivity 按城市/乡镇分成两种行）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AcceptRepairOrderVo extends MultiItemEntity {
    private int id;
    private int goodsId;
    private String orderSn;
    private int orderStatus;//7未接单
    private int serviceType;
    private String typeName;
    private String icon;
    private String location;//省,市,区
    private String appointment;//预约时间 yyyy-MM-dd HH:mm:ss

    /** A history row (type 2); the city and national rows of RepairOrderHomeActivity override it. */
    @Override
    public int getItemType() {
        return 2;
    }
}
