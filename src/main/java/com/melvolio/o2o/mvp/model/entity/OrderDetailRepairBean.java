/*
 * Pairs a name with a document URL; Lombok generates accessors and equality.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

@Data
public class OrderDetailRepairBean {
    private String name;
    private String docUrl;
}
