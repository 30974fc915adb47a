/*
 * Serializable location holding latitude, longitude and address, plus a check that all three are
 * filled in.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * desc   ：位置
 */
@Data
public class MapLocationBean implements Serializable {

    private double latitude;
    private double longitude;
    private String address;

    /**
     * True only if both coordinates are nonzero and address is non-null, so a point with latitude
     * or longitude of exactly 0 returns false.
     */
    public boolean isSelected() {
        return 0D != latitude && 0D != longitude && address != null;
    }

}
