/*
 * Withdrawal account: the Alipay account and the holder's name, both as strings.
 */
package com.melvolio.o2o.mvp.model.entity.mine;

import lombok.Data;

/**
 * 提现账户
 */
@Data
public class TosFundsBank {
    private String alipay;
    private String alipayName;
}
