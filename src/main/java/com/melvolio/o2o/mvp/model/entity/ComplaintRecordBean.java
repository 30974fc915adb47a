/*
 * Lombok data holder for one complaint record, with accessors, equality and toString generated
 * from the annotations.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;
import lombok.ToString;

/**
 * 投诉记录
 */
@ToString
@Data
public class ComplaintRecordBean {

    private int id;
    private int status;
    private String orderSn;
    private String feedback;
    private int role;
    private String typeName;
    /**
     * Kept as a string, so no date parsing happens here.
     */
    private String createTime;
    private String verification;
    private String conclusion;
    private String result;
}
