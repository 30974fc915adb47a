package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;

/**
 * 天天通话加油卡，整体经Intent传给加油卡详情页
 */
public class AnyCallFuelBean implements Serializable {
}
