/*
 * Contact entry that pairs a name and number from the phone's address book with the matching
 * user's profile fields and a registered flag. It is Serializable, so instances can go through
 * Java serialization.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 联系人
 */
@Data
@NoArgsConstructor
public class ContactVo implements Serializable {
    private String userId;
    private int contactUserId;
    private String contactName;//通讯录里的名字
    private String phoneNumber;//通讯录里的号码
    private String name;
    private String nickname;//备注
    private String mobile;
    private String avator;
    private String isExist;//是否已注册

    /**
     * Sets only name and mobile. Every other field stays null or zero until it is set through the
     * Lombok setters.
     */
    public ContactVo(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }
}
