/*
 * Plain data holder whose fields are all strings: buy limit, special and tryout goods, and
 * current, start, end and next start and end values.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

@Data
public class GoodsActivityBean {

    private String buyLimit;
    private String specialGoods; //特价商品
    private String tryoutGoods; //试销商品
    private String current;
    private String start;
    private String end;
    private String nextStart;
    private String nextEnd;

}
