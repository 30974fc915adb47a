/*
 * A SimpleListActivity page whose title is the name of the CollegeBrandBean passed as
 * "collegeBrandBean", or 品牌入驻 when none was passed.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.melvolio.o2o.mvp.model.entity.CollegeBrandBean;

/**
 * 品牌入驻：标题为所选品牌的名称
 */
public class SearchBrandActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        CollegeBrandBean brand = (CollegeBrandBean) getIntent().getSerializableExtra("collegeBrandBean");
        return brand == null ? "品牌入驻" : brand.getName();
    }
}
