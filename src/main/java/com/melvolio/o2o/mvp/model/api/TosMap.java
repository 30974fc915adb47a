/*
 * Request parameter map seeded with the current user's token; page indexes below 1 are stored as
 * 1.
 */
package com.melvolio.o2o.mvp.model.api;

import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import java.util.HashMap;

/**
 * tos参数
 **/
public class TosMap extends HashMap<String, Object> {

    public TosMap() {
        put("token", TosUserInfo.getInstance().getToken());
    }

    public void setPageIndex(int pageIndex) {
        put("pageIndex", pageIndex < 1 ? 1 : pageIndex);
    }
}
