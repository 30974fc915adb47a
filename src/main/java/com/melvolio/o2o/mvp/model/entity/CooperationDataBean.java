/*
 * Lombok data holder for two partner counts, current and all.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;
import lombok.ToString;

/**
 * 合作数据
 */
@ToString
@Data
public class CooperationDataBean {

    private int partnerCurrent;
    private int partnerAll;
}
