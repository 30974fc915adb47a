/*
 * Shows a list of address regions, lets the user pick one, and returns the pick to the calling
 * screen as an activity result. initData reads the caller's extras and asks the presenter to load
 * a level. The presenter then shows the list through setAdapter. The back button steps up one
 * level until the starting level is reached. Submit joins the checked areas and returns them
 * through launchActivity, which picks the result code from the caller's RequestCode.
 */
package com.melvolio.o2o.mvp.ui.activity.issue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.issue.DaggerSelectAddressComponent;
import com.melvolio.o2o.di.module.issue.SelectAddressModule;
import com.melvolio.o2o.mvp.contract.issue.SelectAddressContract;
import com.melvolio.o2o.mvp.presenter.issue.SelectAddressPresenter;

import java.util.List;
import java.util.Map;

public class SelectAddressActivity extends WEActivity<SelectAddressPresenter> implements SelectAddressContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action_submit)
    TextView tvActionSubmit;
    @BindView(R.id.rv_select_category)
    RecyclerView rvSelectCategory;
    /**
     * Caller's request code from the "RequestCode" extra; it stays 0 when the extra is missing,
     * which makes launchActivity answer with RESULT_OK.
     */
    private int requestCode;
    /**
     * Region level currently shown; set from the "regionClass" extra and lowered by the back
     * button.
     */
    private int type = 1;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {
        // Result code depends on which screen requested the address
        if (requestCode == 1003) {
            // For example, requestCode 4001 gives result code 5001, and requestCode 0 falls
            // through to RESULT_OK.
            setResult(2003, intent);
        } else if (requestCode == 4001) {
            setResult(5001, intent);
        } else if (requestCode == 1004) {
            setResult(2004, intent);
        } else {
            setResult(Activity.RESULT_OK, intent);
        }
        // The activity closes right after setting the result, so each submit ends this screen.
        finish();
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.issue_select_address_activity, null, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("选择地址");
        if (getIntent() != null) {
            requestCode = getIntent().getIntExtra("RequestCode", 0);
        }
        type = getIntent().getIntExtra("regionClass", 1);
        String cityCode = getIntent().getStringExtra("cityCode");
        String provinceCode = getIntent().getStringExtra("provinceCode");
        String codes = getIntent().getStringExtra("codes");
        // Level 3 is the service-area mode: it loads by province and city codes, and the "codes"
        // extra is passed through to the presenter.
        if (type == 3) {
            tvTitle.setText("服务区域");
            boolean b = getIntent().getBooleanExtra("multiselect", false);
            // The multi-select flag is set before the area data is loaded, so the presenter
            // already knows the mode when it builds the list.
            mPresenter.setMultiSelect(b);

            mPresenter.notifyDataChangedForArea(
                    provinceCode,
                    cityCode,
                    codes);
            // The submit label is set only in multi-select mode.
            if (b) {
                tvActionSubmit.setText("确定");
            }
        } else {
            mPresenter.notifyDataChanged(type);
        }
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        // Called by the presenter with the adapter it built; the RecyclerView is configured with a
        // vertical linear layout before the adapter is attached.
        UiUtils.configRecycleView(rvSelectCategory, new LinearLayoutManager(this));
        rvSelectCategory.setAdapter(adapter);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module wrapping this view;
        // inject fills the mPresenter used by initData and the click handlers.
        DaggerSelectAddressComponent.builder().appComponent(appComponent).selectAddressModule(new SelectAddressModule(this)).build().inject(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_action_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // The presenter's current level is read back because it can differ from the local
                // field after the user drills down.
                type = mPresenter.getRegionClass();
                int regionClass = getIntent().getIntExtra("regionClass", 1);
                // Back at the level the caller opened with, the screen closes without setting a
                // result.
                if (type == regionClass) {
                    finish();
                    break;
                }
                // Otherwise it moves up one level and reloads: for example, starting level 1 and
                // presenter level 3 gives notifyDataChanged(2). At level 1 or below, nothing
                // happens.
                if (type > 1) {
                    type -= 1;
                    mPresenter.notifyDataChanged(type);
                }
                break;
            case R.id.tv_action_submit:
                List<Object> list = mPresenter.getCurrentAreaList();
                String strCode = "", strName = "";
                for (Object item : list) {
                    Map<String, Object> area = (Map<String, Object>) item;
                    Boolean ischeck = (Boolean) area.get("isChecked");
                    // A missing "isChecked" entry counts as unchecked.
                    if (ischeck == null) {
                        ischeck = false;
                    }
                    if (ischeck) {
                        strCode = getStringStr(strCode, area.get("code") + "");
                        strName = getStringStr(strName, (String) area.get("name"));
                        // The check is cleared after collecting, so the same list map no longer
                        // reports this area as checked.
                        area.put("isChecked", null);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("codes", strCode);
                intent.putExtra("names", strName);
                launchActivity(intent);
                break;
        }
    }

    /**
     * Appends s to a comma-separated list, adding the comma only when the list is already
     * non-empty: "" and "11" give "11", then "11" and "12" give "11,12".
     */
    private String getStringStr(String strCode, String s) {
        if (strCode.length() > 0) {
            strCode += "," + s;
        } else {
            strCode = s;
        }
        return strCode;
    }

}
