/*
 * Default user saved locally, as a numeric id plus its login token.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 本地保存的默认用户
 */
@Data
public class DefaultUserInfo {
    private int userID;
    private String token;
}
