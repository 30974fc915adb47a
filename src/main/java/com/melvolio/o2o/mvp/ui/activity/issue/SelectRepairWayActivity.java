/*
 * Offers three repair methods as radio buttons and returns the chosen one to the caller as soon as
 * the selection changes. initData checks the button that matches the caller's "repairType" extra,
 * then registers the change listener. The listener maps the checked button to a type number and a
 * name from the maintenanceModels string array, then sets result code 2006 and finishes. The back
 * button closes the screen without a result.
 */
package com.melvolio.o2o.mvp.ui.activity.issue;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;

public class SelectRepairWayActivity extends WEActivity {
    /**
     * Extra keys under which the chosen type and name are returned.
     */
    public static final java.lang.String REPAIR_TYPE = "repairType";
    public static final java.lang.String REPAIR_NAME = "repairName";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action_submit)
    TextView tvActionSubmit;
    @BindView(R.id.rb_home_repair)
    RadioButton rbHomeRepair;
    @BindView(R.id.rb_shop_repair)
    RadioButton rbShopRepair;
    @BindView(R.id.rb_ems_repair)
    RadioButton rbEmsRepair;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    private int repairType = 2;
    private String repairName;

    /**
     * No Dagger component is built, because this screen has no presenter.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // A missing extra reads as 0 (home repair); the field's default of 2 applies only when
            // there is no intent.
            repairType = getIntent().getIntExtra("repairType", 0);
        }
        // Types 0 and 1 check the home and shop buttons; any other value checks the mail button.
        if (repairType == 0) {
            rbHomeRepair.setChecked(true);
            rbShopRepair.setChecked(false);
            rbEmsRepair.setChecked(false);
        } else if (repairType == 1) {
            rbHomeRepair.setChecked(false);
            rbShopRepair.setChecked(true);
            rbEmsRepair.setChecked(false);
        } else {
            rbHomeRepair.setChecked(false);
            rbShopRepair.setChecked(false);
            rbEmsRepair.setChecked(true);
        }
        tvTitle.setText("维修方式");
        // The listener is registered after the initial checks, so presetting the buttons doesn't
        // trigger the result-and-finish path.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Names are taken from indexes 1 to 3 of the array, so index 0 is never returned
                // and the array needs at least four entries.
                String[] maintenanceModels = getResources().getStringArray(R.array.maintenanceModels);
                switch (checkedId) {
                    case R.id.rb_home_repair:
                        repairType = 0;
                        repairName = maintenanceModels[1];
                        break;
                    case R.id.rb_shop_repair:
                        repairType = 1;
                        repairName = maintenanceModels[2];
                        break;
                    case R.id.rb_ems_repair:
                        repairType = 2;
                        repairName = maintenanceModels[3];
                        break;
                }

                Intent intent = new Intent();
                intent.putExtra(REPAIR_TYPE, repairType);
                intent.putExtra(REPAIR_NAME, repairName);
                // Every change returns result code 2006 with both extras and closes the screen.
                setResult(2006, intent);
                finish();
            }
        });

    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.issue_select_repair_way_activity, null, false);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // Finishing without setResult leaves the caller with the default RESULT_CANCELED and no
        // extras.
        finish();
    }
}
