/*
 * Lombok data holder for a second-level entry, built either empty or with only key and name set.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class ComplaintSecondBean {

    private int id;
    private String key;
    private String code;
    private String name;

    public ComplaintSecondBean() {
    }

    /**
     * Leaves id at 0 and code null.
     */
    public ComplaintSecondBean(String key, String name) {
        this.key = key;
        this.name = name;
    }
}
