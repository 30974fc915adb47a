/*
 * Lombok data holder for a module entry with id, name and image.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

@Data
public class CollegeBaseBean {

    private int modularId;
    private String name;
    private String image;

}
