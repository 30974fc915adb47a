/*
 * Holds a status label and an int finished value, with Lombok accessors.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

@Data
public class OrderDetailStatusBean {
    private String label;
    private int finished;
}
