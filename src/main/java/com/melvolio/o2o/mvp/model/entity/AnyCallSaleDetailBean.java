/*
 * Prices are BigDecimal so amounts stay exact, with officialPrice and sellPrice side by side.
 * check flags selection, and @Data supplies accessors.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 天天通话特价商品（brandId、brandName 打开其品牌的特价详情）
 */
@Data
public class AnyCallSaleDetailBean {
    private String brandId;
    private String brandName;
    private String imgUrl;
    private String name;
    private BigDecimal officialPrice;
    private BigDecimal sellPrice;
    private boolean check;
}
