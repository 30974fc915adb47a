/*
 * The model returns the full option list, the user's current selections as PreferenceSetting
 * records, and a write call that takes a free-form map. The view exposes its list of
 * TagFlowLayouts so the presenter can bind one TagAdapter per layout through setAdapter's pos
 * argument. getDefaultList receives the options already split into style, price, brand and
 * selected groups, so the presenter does that sorting before calling it. The write returns an
 * Integer whose meaning the contract leaves open.
 */
package com.melvolio.o2o.mvp.contract.mine;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.mine.PreferenceItem;
import com.melvolio.o2o.mvp.model.entity.mine.PreferenceSetting;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface PreferenceSettingContract {
    //对于经常使用的关于UI的方法可以定义到PreferenceSettingContract.View接口中，在Activity中实现PreferenceSettingContract
    interface View extends BaseView {
        List<TagFlowLayout> getFlowLayout();
        //抽象个默认列表
        void getDefaultList(List<PreferenceItem> styleList,
                            List<PreferenceItem> priceList,
                            List<PreferenceItem> brandList,
                            List<PreferenceItem> selectedList);
        /**
         * 把适配器加载到视图中
         *
         * @param adapter
         * @param pos
         */
        void setAdapter(TagAdapter adapter, int pos);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        // 获取首选项列表
        Observable<BaseJson<List<PreferenceItem>>> getPreferenceList(int userId, String token);

        // 获取选中定位
        Observable<BaseJson<List<PreferenceSetting>>> getSelected(int userId, String token);

        // 设置首选项（包含标签）
        Observable<BaseJson<Integer>> setPreference(int userId, Map<String, Object> map);
    }
}
