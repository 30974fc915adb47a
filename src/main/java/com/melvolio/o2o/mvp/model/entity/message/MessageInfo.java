/*
 * One message: either a system notice (title, content, image and links) or an order message that
 * carries the order goods and the other user.
 */
package com.melvolio.o2o.mvp.model.entity.message;

import com.melvolio.o2o.mvp.model.entity.OrderGoods;
import com.melvolio.o2o.mvp.model.entity.TosUser;

import lombok.Data;

/**
 * 一条消息：系统通知（标题、内容、图片、链接）或订单消息（订单、商品、对方用户）
 */
@Data
public class MessageInfo {
    private int id;
    private String title;
    private String content;
    private String describe;
    private String iStext;//"1" 显示 describe
    private String image;
    private String bannerUrl;
    private String createTime;
    private String updateTime;
    private String goodsType;//"4" 维修派单
    private int orderStatus;
    private String orderSn;
    private String orderDetailUrl;
    private String expressName;
    private OrderGoods orderGoods;
    private TosUser user;

    /**
     * Hand-written accessors keep the lowercase-i names getiStext and setiStext for this field.
     */
    public String getiStext() {
        return iStext;
    }

    public void setiStext(String iStext) {
        this.iStext = iStext;
    }
}
