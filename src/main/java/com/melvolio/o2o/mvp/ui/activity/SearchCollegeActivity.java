/*
 * Adds a keyword box to the inherited course list and searches courses by keyword and the optional
 * "typeId" extra. initPage shows the box and starts requestList on the keyboard's action, and
 * createRequest builds the query from the box's current text.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 搜索乐学课程（typeId可选），输入关键字后搜索
 */
public class SearchCollegeActivity extends CollegeCourseListActivity {

    private EditText et_input;

    @Override
    protected String getPageTitle() {
        return "搜索课程";
    }

    @Override
    protected void initPage() {
        et_input = (EditText) findViewById(R.id.et_input);
        et_input.setVisibility(View.VISIBLE);
        et_input.setHint("请输入课程名称");
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action starts a search, whatever actionId the keyboard sends;
                // returning true consumes it.
                requestList();
                return true;
            }
        });
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        String keyword = et_input.getText().toString().trim();
        // Blank or whitespace-only input returns null instead of a request.
        if (keyword.length() == 0) {
            return null;
        }
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getSearchCollegeUrl(), RequestMethod.GET, BaseEntity.class);
        // typeId 0 is sent when the extra is absent.
        request.add("typeId", getIntent().getIntExtra("typeId", 0));
        request.add("keyword", keyword);
        return request;
    }
}
