/*
 * Serializable fund ledger entry. The amount and current balance are BigDecimal, so values stay
 * exact. It also carries the related order, a settlement time, an electronic receipt link and a
 * deposit ratio text.
 */
package com.melvolio.o2o.mvp.model.entity.mine;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 资金明细
 */
@Data
public class TosFunds implements Serializable {
    private int id;
    private int relateId;//相关订单
    private int relateTypeId;
    private String relateType;
    private int sign;//1收入 -1支出
    private int status;
    private BigDecimal amount;
    private BigDecimal currentBalance;
    private String orderSn;
    private String createTime;
    private String estimatedUnlockTime;//结算时间
    private String billFileUrl;//电子回单
    private String bondRemark;//缴纳比例
}
