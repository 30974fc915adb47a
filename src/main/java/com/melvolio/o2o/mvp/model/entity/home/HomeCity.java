/*
 * City the service is open in, with a numeric code, a name and a display flag.
 */
package com.melvolio.o2o.mvp.model.entity.home;

import lombok.Data;

/**
 * 开通的城市
 */
@Data
public class HomeCity {
    private int code;
    private String name;
    private int isShow;//2为热门城市
}
