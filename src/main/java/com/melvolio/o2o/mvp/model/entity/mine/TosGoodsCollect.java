/*
 * Collected goods entry that extends BaseEntity. With callSuper = true, equals and hashCode also
 * compare superclass state. Price and share profit are BigDecimal so the amounts stay exact.
 */
package com.melvolio.o2o.mvp.model.entity.mine;

import com.melvolio.o2o.mvp.model.entity.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 收藏的商品
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TosGoodsCollect extends BaseEntity {
    private int goodsId;
    private String goodsName;
    private String goodsImage;
    private BigDecimal goodsPrice;
    private BigDecimal shareProfit;
    private int goodsType;
    private int storeCount;
    private int viewerNum;
    private String location;
}
