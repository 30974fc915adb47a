/*
 * Serializable status of a deposit withdrawal request, with the review day and, when the request
 * is rejected, a remark.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 保证金提取状态
 */
@Data
public class DepositStatusBean implements Serializable {
    private int status;//0审核中 1通过 2驳回
    private String checkDay;
    private String remark;//驳回原因
}
