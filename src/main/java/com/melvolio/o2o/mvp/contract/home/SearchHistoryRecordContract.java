/*
 * Lets the View expose its TagFlowLayout and accept a TagAdapter for it, while the Model adds no
 * calls to IModel, so this contract declares no data fetching.
 */
package com.melvolio.o2o.mvp.contract.home;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public interface SearchHistoryRecordContract {
    //对于经常使用的关于View的接口都可以在这里定义
    interface View extends BaseView {
       TagFlowLayout getSearchHistoryRecords();
       void setAdapter(TagAdapter searchHistoryAdapter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }
}
