/*
 * Builds the profile form in two stages. onCreate sends request 1 for the stored information. The
 * answer adds read-only rows, then the intro field, the two yes/no choices and the submit button.
 * Clicks update the fields isRecruit and commonweal, which hold the current choice. Submit posts
 * them with the trimmed intro as request 2, and its success closes the page.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.Map;

/**
 * 完善信息：what the certified partner has completed, as the server holds it, and the partner's extra
 * information (the user's info, isRecruit and commonweal, which no other page writes), sent to
 * addServerExtraInfo. Each yes/no pair is one choice, marked with my_information_yes / _not.
 */
public class MyInformationActivity extends MinePageActivity {
    private EditText mInfo;
    /**
     * Each array holds two rows, 是 at index 0 and 否 at index 1; select and onClick both depend on
     * that order.
     */
    private TextView[] mRecruit;
    private TextView[] mCommonweal;
    /**
     * Current choice, 1 for 是 and 0 for 否, seeded from the server answer and changed by taps.
     */
    private int isRecruit;
    private int commonweal;
    /**
     * Stays null until the form is built, and onClick uses that to tell whether the choice arrays
     * exist yet.
     */
    private Button mSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("完善信息");
        // Request code 1 loads the stored information; onSucceed treats every code other than 2
        // this way.
        send(1, TosUrls.getInstance().getMyInformationStatusUrl(), RequestMethod.GET);
    }

    private TextView[] addChoice(String title, int value) {
        addRow(title);
        // The title row is added first, then the two option rows, each of which also gets the
        // activity as its click listener.
        TextView[] choice = {addRow("是"), addRow("否")};
        for (TextView option : choice) {
            option.setOnClickListener(this);
        }
        // Marks the stored value at once, so the form opens showing what the server holds.
        select(choice, value);
        return choice;
    }

    /** Value 1 marks 是, anything else 否. */
    private void select(TextView[] choice, int value) {
        // The two rows always get opposite icons; for example value 0 puts the not icon on 是 and
        // the yes icon on 否.
        TosUtils.setCompoundDrawableLeft(this, choice[0], value == 1 ? R.mipmap.my_information_yes : R.mipmap.my_information_not);
        TosUtils.setCompoundDrawableLeft(this, choice[1], value == 1 ? R.mipmap.my_information_not : R.mipmap.my_information_yes);
    }

    @Override
    public void onClick(View v) {
        if (mSubmit == null) { // the form is built once the stored information is in
            super.onClick(v);
        } else if (v == mRecruit[0] || v == mRecruit[1]) {
            // Tapping 否 sets isRecruit to 0 and swaps the icons; tapping the row that is already
            // chosen leaves the state as it is.
            isRecruit = v == mRecruit[0] ? 1 : 0;
            select(mRecruit, isRecruit);
        } else if (v == mCommonweal[0] || v == mCommonweal[1]) {
            commonweal = v == mCommonweal[0] ? 1 : 0;
            select(mCommonweal, commonweal);
        } else if (v == mSubmit) {
            // Request code 2 sends the trimmed intro and the two current choices as ints.
            send(2, TosUrls.getInstance().postMyInformationUrl(), RequestMethod.POST, "info", mInfo.getText().toString().trim(),
                    "isRecruit", isRecruit, "commonweal", commonweal);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // A failed answer leaves the page as it is, whichever request it answers.
        if (!isOk(entity)) {
            return;
        }
        // A successful submission shows a toast and closes the page.
        if (what == 2) {
            ToastUtils.showShortToast("提交成功");
            finish();
            return;
        }
        JSONObject data = dataObject(entity);
        // fastjson's getIntValue gives 0 for a missing key, so an absent value starts as 否.
        isRecruit = data.getIntValue("isRecruit");
        commonweal = data.getIntValue("commonweal");
        // Every other key becomes a read-only row of the form key：value, in the map's iteration
        // order; the three excluded keys are edited below instead.
        for (Map.Entry<String, Object> item : data.entrySet()) {
            if (!"info".equals(item.getKey()) && !"isRecruit".equals(item.getKey()) && !"commonweal".equals(item.getKey())) {
                addRow(item.getKey() + "：" + item.getValue());
            }
        }
        mInfo = addField("个人简介", data.getString("info"));
        mRecruit = addChoice("是否招聘员工", isRecruit);
        mCommonweal = addChoice("公益", commonweal);
        // The button is assigned last, so onClick only reaches the choice branches after both
        // arrays are set.
        mSubmit = addButton("提交");
    }
}
