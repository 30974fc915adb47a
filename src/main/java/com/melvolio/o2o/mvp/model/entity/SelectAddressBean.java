/*
 * Province, city and area picked by the user, each stored as a code and a name.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 省市区选择结果
 */
@Data
public class SelectAddressBean {
    private String provCode;
    private String provName;
    private String cityCode;
    private String cityName;
    private String areaCode;
    private String areaName;

    /**
     * A pick counts once all three levels are there.
     */
    public boolean isSelected() {
        // Checks only the codes, so the names may still be null. Any missing level returns false.
        return provCode != null && cityCode != null && areaCode != null;
    }

    @Override
    public String toString() {
        // A null name prints as "null". For example, with only the province set, the result is "X
        // null null".
        return provName + " " + cityName + " " + areaName;
    }
}
