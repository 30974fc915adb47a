/*
 * Spare-part choice for a repair quote. The fault type starts unset.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 报价备件：故障类型(-1 未选，0 自定义)与备件型号
 */
@Data
public class RepairSpareBean {
    private int faultTypeId = -1;
    private String faultTypeName;
    /**
     * Starts as an empty string rather than null.
     */
    private String sparePartsNumber = "";
}
