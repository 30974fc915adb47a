/*
 * Reason option for hanging up or cancelling an order, with an id and a type name.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 挂起/取消原因
 */
@Data
public class SelectReasonBean {
    private int id;
    private String typeName;
}
