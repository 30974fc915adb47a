/*
 * Binds one area choice from an untyped map: the "name" entry becomes the row text. When the row
 * view is a CheckBox, the "isChecked" entry sets its checked state, and clicks record the new
 * state back into the map.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.melvolio.o2o.R;

import java.util.Map;

public class SelectAddressHolder extends BaseHolder<Object> {

    @BindView(R.id.tv_category_item)
    TextView tvCategoryItem;


    public SelectAddressHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Object data, int position) {
        // The data must be a Map with String keys. A missing or null "isChecked" entry shows as
        // unchecked.
        final Map<String, Object> areaMap = (Map<String, Object>) data;
        tvCategoryItem.setText((CharSequence) areaMap.get("name"));

        if (tvCategoryItem instanceof CheckBox) {
            final CheckBox mCheckBox = (CheckBox) tvCategoryItem;
            Boolean isChecked = (Boolean) areaMap.get("isChecked");
            mCheckBox.setChecked(isChecked == null ? false : isChecked);
            mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writing the state back into the map keeps the choice with the data, so a
                    // later bind of the same map restores it.
                    areaMap.put("isChecked", mCheckBox.isChecked());
                }
            });
        }
    }

}
