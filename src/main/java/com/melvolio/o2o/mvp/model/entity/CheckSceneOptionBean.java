/*
 * Lombok data holder pairing an option name with an integer checked status.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

@Data
public class CheckSceneOptionBean {

    private String optionsName;
    private int checkedStatus;

}
