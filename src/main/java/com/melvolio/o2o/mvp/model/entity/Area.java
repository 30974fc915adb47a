/*
 * District with a numeric areaID and a name. @Data supplies accessors, equals and hashCode.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 区县
 */
@Data
public class Area {
    private int areaID;
    private String areaName;
}
