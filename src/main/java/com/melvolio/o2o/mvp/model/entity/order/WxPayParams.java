package com.melvolio.o2o.mvp.model.entity.order;

import lombok.Data;

/**
 * 微信支付参数（由服务端给，原样交给支付）
 */
@Data
public class WxPayParams {

}
