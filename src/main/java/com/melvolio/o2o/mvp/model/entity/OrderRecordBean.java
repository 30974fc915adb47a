package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 订单记录
 */

@Data
public class OrderRecordBean {
    /**
     * Primitive fields read as 0 when unset; only nickName and createTime can be null.
     */
    private int userId;//操作人Id
    private String nickName;//操作人
    private float bond;//保证金
    private int paymentAmount;//支付金额
    private String createTime;//时间
}
