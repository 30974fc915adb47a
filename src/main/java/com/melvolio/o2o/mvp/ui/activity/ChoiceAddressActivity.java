/*
 * Builds one checkbox per region and keeps each box and its region map at the same index in two
 * parallel lists. show picks which level to list, ticks the boxes whose code appears in the codes
 * extra, and appends the confirm button. Confirming walks both lists together and returns the
 * ticked names and codes in list order.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.melvolio.o2o.app.utils.DataCenter;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Ticks regions and returns them as comma-joined "names" and "codes". With extra "regionClass" 3
 * the areas of city "cityCode" in province "provinceCode" are listed, otherwise the provinces;
 * extra "codes" are ticked at the start. The region tree comes from DataCenter or the server.
 */
public class ChoiceAddressActivity extends MinePageActivity {
    /**
     * Parallel to mRegions: box i belongs to region map i, and confirm relies on that pairing.
     */
    private final List<CheckBox> mBoxes = new ArrayList<>();
    private final List<Map> mRegions = new ArrayList<>();
    private Button mConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("选择区域");
        List<Object> district = DataCenter.getInstance().getDistrict();
        // Without a cached tree the boxes are built only after the server answers, in onSucceed.
        if (district == null) {
            send(1, TosUrls.getInstance().getGetDistrict(), RequestMethod.GET);
        } else {
            show(district);
        }
    }

    private void show(List<Object> district) {
        List<Object> regions = district;
        // Two lookups run: the province by provinceCode, then the city by cityCode inside it; an
        // unmatched code at either step gives an empty list and no boxes.
        if (getIntent().getIntExtra("regionClass", 0) == 3) {
            regions = children(children(district, getIntent().getStringExtra("provinceCode")), getIntent().getStringExtra("cityCode"));
        }
        // Wrapping in commas makes the match whole-code only: with codes 11,12 the text is ,11,12,
        // and code 1 does not match because ,1, is absent; a missing extra becomes the text
        // ,null,.
        String codes = "," + getIntent().getStringExtra("codes") + ",";
        for (Object region : regions) {
            Map map = (Map) region;
            CheckBox box = new CheckBox(this);
            box.setText(String.valueOf(map.get("name")));
            // Codes are compared through their string form, so numeric and text codes match alike.
            box.setChecked(codes.contains("," + map.get("code") + ","));
            // mBody is the MinePageActivity container the boxes are added to.
            mBody.addView(box);
            mBoxes.add(box);
            mRegions.add(map);
        }
        // Added after the loop, so the button sits below all the boxes.
        mConfirm = addButton("确定");
    }

    /** The children of the region with the given code, empty when there is none. */
    private static List<Object> children(List<Object> regions, String code) {
        for (Object region : regions) {
            if (String.valueOf(((Map) region).get("code")).equals(code)) {
                // The first match wins; its children value is cast to a list without a check.
                return (List<Object>) ((Map) region).get("children");
            }
        }
        // An empty list rather than null lets the caller chain a second lookup and loop without a
        // null check.
        return new ArrayList<>();
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (isOk(entity)) {
            // Only a successful response builds the boxes and the confirm button.
            show(dataArray(entity));
        }
    }

    @Override
    public void onClick(View v) {
        if (v != mConfirm) {
            super.onClick(v);
            return;
        }
        StringBuilder names = new StringBuilder();
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < mBoxes.size(); i++) {
            if (mBoxes.get(i).isChecked()) {
                // Names and codes are joined in list order with no trailing comma; with nothing
                // ticked both are empty strings, still returned with RESULT_OK.
                names.append(names.length() > 0 ? "," : "").append(mRegions.get(i).get("name"));
                codes.append(codes.length() > 0 ? "," : "").append(mRegions.get(i).get("code"));
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("names", names.toString()).putExtra("codes", codes.toString()));
        finish();
    }
}
