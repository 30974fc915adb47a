/*
 * Runs a three-step pick through one ListView. mLevel is the list of maps shown now, mNames holds
 * their names for the adapter, and mBean collects the province, city and area picked so far.
 * showLevel swaps the shown level and starts a fresh bean for the top level. onPick fills the next
 * empty part of the bean and descends into "children", or on the third pick reports the bean and
 * closes.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.DataCenter;
import com.melvolio.o2o.common.BasePopupWindow;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.SelectAddressBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Province / city / area picker over the region tree (maps with "code", "name", "children"), taken
 * from DataCenter or else loaded from the server. The picked area goes to the listener as a
 * SelectAddressBean and the popup closes.
 */
public class SelectAddressPopup extends BasePopupWindow {
    private final TextView mTitle;
    private final List<String> mNames = new ArrayList<>();
    private final ArrayAdapter<String> mAdapter;
    /**
     * The level now listed; list positions index it, since mNames is built from it in the same
     * order.
     */
    private List<Object> mLevel;
    private List<Object> mDistrict;
    /**
     * Which of its codes are set tells the current step: no province code means provinces, no city
     * code means cities, and otherwise areas.
     */
    private SelectAddressBean mBean;
    private OnSelectAddressListener mOnSelectAddressListener;

    public SelectAddressPopup(Context context, int layoutResId) {
        super(context, layoutResId);
        mTitle = (TextView) getContentView().findViewById(R.id.tv_title);
        ListView list = new ListView(context);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mNames);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Until the tree arrives mLevel is null, but mNames is empty then too, so there is
                // no row to tap.
                onPick((Map) mLevel.get(position));
            }
        });
        ((ViewGroup) getContentView()).addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDistrict = DataCenter.getInstance().getDistrict();
        if (mDistrict == null) {
            doHttpRequest(1, new BaseRequest<>(TosUrls.getInstance().getGetDistrict(), RequestMethod.GET, BaseEntity.class), false, false);
        } else {
            showLevel(mDistrict);
        }
    }

    private void showLevel(List<Object> level) {
        // An identity check: only the top level starts a new bean, so descending keeps the picks
        // made so far.
        if (level == mDistrict) {
            mBean = new SelectAddressBean();
        }
        mLevel = level;
        mNames.clear();
        for (Object item : level) {
            mNames.add(String.valueOf(((Map) item).get("name")));
        }
        mAdapter.notifyDataSetChanged();
        if (mTitle != null) {
            // Example: after a province is picked, mBean has a province code but no city code, so
            // the title asks for a city.
            mTitle.setText(mBean.getProvCode() == null ? "选择省份" : mBean.getCityCode() == null ? "选择城市" : "选择区县");
        }
    }

    private void onPick(Map item) {
        String code = String.valueOf(item.get("code"));
        String name = String.valueOf(item.get("name"));
        if (mBean.getProvCode() == null) {
            mBean.setProvCode(code);
            mBean.setProvName(name);
            showLevel((List<Object>) item.get("children"));
        } else if (mBean.getCityCode() == null) {
            mBean.setCityCode(code);
            mBean.setCityName(name);
            showLevel((List<Object>) item.get("children"));
        } else {
            mBean.setAreaCode(code);
            mBean.setAreaName(name);
            if (mOnSelectAddressListener != null) {
                mOnSelectAddressListener.onSelectAddress(mBean);
            }
            // This goes through the overridden dismiss, which also resets the list to the
            // provinces.
            dismiss();
        }
    }

    /** Closing starts the next pick from the provinces again. */
    @Override
    public void dismiss() {
        // showLevel on mDistrict replaces mBean, so later picks no longer change the bean that was
        // just reported.
        super.dismiss();
        if (mDistrict != null) {
            showLevel(mDistrict);
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if ("200".equals(entity.status) && entity.data != null) {
            // Parsed without a target type, so each region is a generic JSON map and its children
            // a generic list, which is what the Map and List casts expect.
            mDistrict = JSON.parseArray(JSON.toJSONString(entity.data));
            showLevel(mDistrict);
        }
    }

    public void setOnSelectAddressListener(OnSelectAddressListener onSelectAddressListener) {
        mOnSelectAddressListener = onSelectAddressListener;
    }

    public interface OnSelectAddressListener {
        void onSelectAddress(SelectAddressBean bean);
    }
}
