package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;

/**
 * 天天通话卡券，整体经Intent传给卡券详情页
 */
public class AnyCallCardBean implements Serializable {
}
