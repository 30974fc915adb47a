/*
 * Serializable Lombok data holder for a brand entry: id, name, image and a check flag, read
 * through isCheck().
 */
package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CollegeBrandBean implements Serializable {

    private int id;
    private String name;
    private String image;
    private boolean check;

}
