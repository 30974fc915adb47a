/*
 * Serializable nickname and avatar of the order's other party.
 */
package com.melvolio.o2o.mvp.model.entity.order;

import java.io.Serializable;

import lombok.Data;

/**
 * 订单的对方用户
 */
@Data
public class OrderUserInfo implements Serializable {
    private String nickname;
    private String avator;
}
