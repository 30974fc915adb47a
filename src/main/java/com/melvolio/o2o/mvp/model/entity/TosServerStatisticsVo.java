package com.melvolio.o2o.mvp.model.entity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * A server's shop figures inside the user info (ServiceActivity).
 */
@Data
public class TosServerStatisticsVo {
    private int clickCount;//浏览量
    private int orderCount;//成交单数
    private BigDecimal money;//成交金额
}
