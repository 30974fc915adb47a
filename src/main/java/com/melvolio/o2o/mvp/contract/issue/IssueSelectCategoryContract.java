package com.melvolio.o2o.mvp.contract.issue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.issue.SelectCategory;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IssueSelectCategoryContract {
    //对于经常使用的关于View的接口都可以在这里定义
    interface View extends BaseView {
      void setAdapter(BaseQuickAdapter adapter);
      void showSubmit(boolean show);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
       /**
        * Takes a params map, unlike the home goodsType calls that pass parentId, token and
        * category separately.
        */
       Observable<BaseJson<List<SelectCategory>>> goodsType(int userId, Map<String, Object> map);
    }
}
