package com.melvolio.o2o.mvp.model.entity.home;

import lombok.Data;

/**
 * 搜索到的商品
 */
@Data
public class HomeSearchGoods {

}
