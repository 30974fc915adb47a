/*
 * Distribution entry that wraps one goods record under its own id.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 分销的商品
 */
@Data
public class DistributionBean {
    private int id;
    private TosGoods goods;
}
