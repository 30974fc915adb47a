/*
 * Selectable deposit amount option, with a check flag that marks the chosen entry.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 可选的保证金金额
 */
@Data
public class DepositSelectBean {
    private int id;
    private String value;//金额或“其他金额”
    private boolean check;

    /**
     * Sets only id and value, so check starts false until setCheck is called.
     */
    public DepositSelectBean(int id, String value) {
        this.id = id;
        this.value = value;
    }
}
