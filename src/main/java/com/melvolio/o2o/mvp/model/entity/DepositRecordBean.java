/*
 * One deposit history row. The money and createTime values arrive as strings, not as parsed
 * numbers or dates.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 保证金记录
 */
@Data
public class DepositRecordBean {
    private String orderSn;
    private int payType;//0..3
    private int payStatus;//0缴纳 其他提取
    private int status;
    private String money;
    private String createTime;
}
