/*
 * One row on the profile page: a boxed icon resource id and a label.
 */
package com.melvolio.o2o.mvp.model.entity.mine;

import lombok.Data;

/**
 * 个人信息页的一行
 */
@Data
public class UserInfo {
    private Integer img;//图标资源
    private String type;//名称
}
