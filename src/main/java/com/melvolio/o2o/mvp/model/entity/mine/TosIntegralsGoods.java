/*
 * Points goods. The id and the needed points are boxed, so either may be null.
 */
package com.melvolio.o2o.mvp.model.entity.mine;

import lombok.Data;

/**
 * 积分商品
 */
@Data
public class TosIntegralsGoods {
    private Integer id;
    private int goodsType;
    private Integer serverNeededIntegrals;
}
