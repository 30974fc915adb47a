/*
 * Holds two platform counts as int. @Data supplies accessors.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 首页的平台数据
 */
@Data
public class BillDataBean {
    private int orderAll;//平台工单数
    private int userAll;//入驻厂家数
}
