/*
 * A saved preference: the category type and a comma-separated string of type ids.
 */
package com.melvolio.o2o.mvp.model.entity.mine;

import lombok.Data;

/**
 * 已设的偏好
 */
@Data
public class PreferenceSetting {
    private String catagoryType;
    private String typeIdStr;//"1,2"
}
