/*
 * Reuses MainOrderAdapter unchanged: the same count, item lookup and single-line text rows, under
 * another class name.
 */
package com.melvolio.o2o.adapter;

import android.content.Context;

import com.melvolio.o2o.mvp.model.entity.HomeOrderBean;

import java.util.List;

/**
 * 首页接单记录轮播，与旧首页的 MainOrderAdapter 相同：每条记录一行文字
 */
public class HomeOrderAdapter extends MainOrderAdapter {

    public HomeOrderAdapter(Context context, List<HomeOrderBean> list) {
        super(context, list);
    }
}
