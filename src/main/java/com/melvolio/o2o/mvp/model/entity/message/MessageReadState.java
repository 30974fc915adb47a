/*
 * Read flags for goods messages and maintenance messages, held as ints.
 */
package com.melvolio.o2o.mvp.model.entity.message;

import lombok.Data;

/**
 * 消息已读状态
 */
@Data
public class MessageReadState {
    private int isReadMessageGoods;
    private int isReadMessageMaintenance;
}
