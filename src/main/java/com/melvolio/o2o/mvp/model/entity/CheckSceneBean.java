/*
 * Lombok data holder for one check scene: id, name, type, options string and a list of option
 * beans.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.util.List;

import lombok.Data;

@Data
public class CheckSceneBean {

    private int id;
    private String verifyName;
    private int verifyType;
    private String verifyOptions;
    private List<CheckSceneOptionBean> optionsList;

}
