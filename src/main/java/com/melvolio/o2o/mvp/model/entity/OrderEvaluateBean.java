/*
 * Holds an evaluation label with its id and checked state; Lombok adds isCheck.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

@Data
public class OrderEvaluateBean {
    private int id;
    private String labelName;
    private boolean check;
}
