/*
 * Preference category option with an id, a name and a publish type string.
 */
package com.melvolio.o2o.mvp.model.entity.mine;

import lombok.Data;

/**
 * 偏好设置的可选分类
 */
@Data
public class PreferenceItem {
    private int id;
    private String name;
    private String publishType;//"0" "1" "4" "56"
}
