/*
 * Lombok data holder pairing a first-level label with its second-level entries.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class ComplaintFirstBean {

    private String first;
    private List<ComplaintSecondBean> second;
}
