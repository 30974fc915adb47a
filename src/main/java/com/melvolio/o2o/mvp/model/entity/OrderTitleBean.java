/*
 * Tab of the work-order list, pairing an order type code with its title.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 工单列表的一个标签页
 */
@Data
public class OrderTitleBean {
    private int orderType;
    private String orderTitle;

    public OrderTitleBean(int orderType, String orderTitle) {
        this.orderType = orderType;
        this.orderTitle = orderTitle;
    }
}
