/*
 * Runs the screen where a user fills in and submits a repair order. Injection supplies the
 * presenter, initData asks it for the default address and attaches input rules, and the presenter
 * answers through initDefaultAddress. Category, repair method and address are chosen on other
 * pages and come back through onActivityResult under request codes 1005, 1006 and 1007. Those
 * results fill the shared fields categoryId, parentId, repairType, addressId and location. The
 * submit click checks those fields and the text inputs in a fixed order and, only if all pass,
 * builds a parameter map for the presenter's issueRepairOrder.
 */
package com.melvolio.o2o.mvp.ui.activity.issue;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.DataCenter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.Utils;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.order.DaggerIssueRepairOrderComponent;
import com.melvolio.o2o.di.module.order.IssueRepairOrderModule;
import com.melvolio.o2o.mvp.contract.issue.IssueRepairOrderContract;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserAddress;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.presenter.issue.IssueRepairOrderPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * mPresenter is not declared here, so it comes from the WEActivity superclass, typed by the
 * presenter parameter.
 */
public class IssueRepairOrderActivity extends WEActivity<IssueRepairOrderPresenter> implements IssueRepairOrderContract.View {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action_submit)
    TextView tvActionSubmit;
    @BindView(R.id.rl_action)
    LinearLayout rlAction;
    @BindView(R.id.et_order_title)
    EditText etOrderTitle;
    @BindView(R.id.et_order_message)
    EditText etOrderMessage;
    @BindView(R.id.tv_choice_category)
    TextView tvChoiceCategory;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.tv_choice_repair_way)
    TextView tvChoiceRepairWay;
    @BindView(R.id.rl_repair_way)
    RelativeLayout rlRepairWay;
    @BindView(R.id.et_order_want_price)
    EditText etOrderWantPrice;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @BindView(R.id.tv_contact_address)
    TextView tvContactAddress;
    @BindView(R.id.rl_contact)
    RelativeLayout rlContact;
    @BindView(R.id.tv_order_issue)
    TextView tvOrderIssue;
    @BindView(R.id.scrollview_service)
    ScrollView scrollviewService;
    /**
     * Despite its name this is a RelativeLayout: the prompt shown until an address is known, and
     * hidden once one is set.
     */
    @BindView(R.id.tv_select_address)
    RelativeLayout tvSelectAddress;


    /**
     * Trimmed snapshots of the three text inputs, rewritten on every submit click, so they hold
     * the last attempted values.
     */
    private String title, message, price;
    //分类ID、父分类ID、维修方式、地址ID
    private int categoryId, parentId, repairType = 2, addressId = 0;
    /**
     * Address text sent as the location parameter; built from four parts of the default address,
     * or replaced by the ADDRESS extra when the user picks an address.
     */
    private String location;

    /**
     * Default address object as received in initDefaultAddress.
     */
    private TosUserAddress defaultAddress;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that gets this view, then injects the
        // activity; this must happen before initData, which calls mPresenter.
        DaggerIssueRepairOrderComponent
                .builder()
                .appComponent(appComponent)
                .issueRepairOrderModule(new IssueRepairOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        // Inflates with no parent, so the root element's layout params are not resolved against a
        // container.
        return LayoutInflater.from(this).inflate(R.layout.issue_repair_order_activity, null, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("维修下单");
        // Starts at repair type 2 with its matching label; the repair-way page is later opened
        // with whatever value this field holds.
        repairType = 2;
        tvChoiceRepairWay.setText("快递寄修");
        // The answer arrives through initDefaultAddress; until then addressId is 0, so submit is
        // blocked with an address prompt.
        mPresenter.getDefaultAddress();
        etOrderTitle.addTextChangedListener(new TextWatcher() {
            // Holds the text reported by onTextChanged so afterTextChanged can check its length.
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the length is exactly 20, e.g. on typing the 20th character; at
                // 19 or 21 nothing is shown, and every edit that leaves 20 characters shows it
                // again.
                if (temp.length() == 20) {
                    UiUtils.makeText("标题最多输入20字");
                }
            }
        });
        etOrderMessage.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same exact-length check as the title watcher, at 140 characters.
                if (temp.length() == 140) {
                    UiUtils.makeText("留言最多输入140字");
                }
            }
        });
        etOrderWantPrice.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the field when its whole content is the single character 0, so a typed
                // price can't start with zero; 10, or 05 pasted at once, stays. Clearing re-enters
                // this watcher with length 0, which doesn't match, so it doesn't loop.
                if (temp.length() == 1 && TextUtils.equals(temp, "0")) {
                    etOrderWantPrice.setText("");
                }
            }
        });
    }


    /**
     * One handler for six clickable views, dispatched by view id.
     */
    @OnClick({R.id.tv_select_address, R.id.btn_back, R.id.tv_order_issue, R.id.rl_category, R.id.rl_repair_way, R.id.rl_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_address:
                // This prompt and the contact block open the same address page with request code
                // 1007; the result is handled in onActivityResult.
                Navigation.goAddressSelectPage(this, 1007, true);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_order_issue:
                // Read and trimmed at click time, so input made only of spaces counts as empty.
                title = etOrderTitle.getText().toString().trim();
                message = etOrderMessage.getText().toString().trim();
                price = etOrderWantPrice.getText().toString().trim();

                // Checks run in the order title, category, address, price, nonzero price; the
                // first failure shows a toast and returns, and only the title and price failures
                // also focus the field and open the keyboard. The message may be empty.
                if (TextUtils.isEmpty(title)) {
                    UiUtils.makeText("请输入标题");
                    Utils.getFocusAndshowInputMethod(this, etOrderTitle);
                    return;
                }

                // categoryId stays 0 until a category result arrives, and a result without the ID
                // extra also yields 0.
                if (categoryId <= 0) {
                    UiUtils.makeText("请选择分类");
                    return;
                }

                if (addressId <= 0) {
                    UiUtils.makeText("请选择地址");
                    return;
                }


                if (TextUtils.isEmpty(price)) {
                    UiUtils.makeText("请输入价格");
                    Utils.getFocusAndshowInputMethod(this, etOrderWantPrice);
                    return;
                }

                // Catches a price of exactly 0 that got past the watcher; other forms such as 00
                // pass this check.
                if (TextUtils.equals(price, "0")) {
                    UiUtils.makeText("输入的价格不能为零");
                    etOrderWantPrice.setText("");
                    Utils.getFocusAndshowInputMethod(this, etOrderWantPrice);
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("title", title);
                params.put("content", message);
                params.put("typeId", categoryId);
                params.put("parentTypeId", parentId);
                // Price is sent as an int parsed from the trimmed text, e.g. "150" becomes 150.
                params.put("price", Integer.parseInt(price));
                params.put("addressId", addressId);
                // repairType is sent as a string, e.g. "2", while typeId and addressId are sent as
                // ints.
                params.put("repairType", "" + repairType);

                params.put("location", location);
                // Coordinates come from DataCenter's current location: latitude under locationX
                // and longitude under locationY.
                params.put("locationX", DataCenter.getInstance().getLocation().getLatitude());
                params.put("locationY", DataCenter.getInstance().getLocation().getLongitude());
                params.put("regionCode", "100001");

                // Session token taken from the TosUserInfo singleton.
                params.put("token", TosUserInfo.getInstance().getToken());

                mPresenter.issueRepairOrder(params);
                break;
            case R.id.rl_category:
                Navigation.goSelectCategoryPage4Result(this, 1005);
                break;
            case R.id.rl_repair_way:
                // Passes the current repairType to the selection page along with request code
                // 1006.
                Navigation.goSelectRepairWayPage4Result(this, 1006, repairType);
                break;
            case R.id.rl_contact:
                Navigation.goAddressSelectPage(this, 1007, true);
                break;
        }
    }

    /**
     * Contract callback with the user's default address: swaps the prompt for the contact block
     * and sets addressId, which lets submit pass the address check when the id is positive.
     */
    @Override
    public void initDefaultAddress(TosUserAddress tosUserAddress) {
        tvSelectAddress.setVisibility(View.GONE);
        rlContact.setVisibility(View.VISIBLE);
        defaultAddress = tosUserAddress;
        addressId = tosUserAddress.getId();
        tvContactName.setText(tosUserAddress.getContact());
        tvContactNumber.setText(tosUserAddress.getContactPhone());
        tvContactAddress.setText(tosUserAddress.getAddressDetail());
        // Joins province, city, area and street parts with no separator.
        location = tosUserAddress.getProvinceName() + tosUserAddress.getCityName() + tosUserAddress.getAreaName() + tosUserAddress.getAddress();
    }

    /**
     * The loading, message and launch callbacks below do nothing, so presenter calls to them have
     * no visible effect.
     */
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

    }

    /**
     * Closes the screen when the presenter asks the view to end itself.
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both the request code and the result code the page sets, e.g. 1005
        // with 2005; a canceled page returns a different result code and leaves the state
        // unchanged.
        if (requestCode == 1005 && resultCode == 2005) {
            if (data != null) {
                // Missing extras default to 0, which the submit checks treat as not chosen.
                categoryId = data.getIntExtra("ID", 0);
                parentId = data.getIntExtra("PARENT_ID", 0);
                tvChoiceCategory.setText(data.getStringExtra("NAME"));
            }
        } else if (requestCode == 1006 && resultCode == 2006) {
            if (data != null) {
                // repairType becomes 0 if the extra is absent; no submit check looks at
                // repairType.
                repairType = data.getIntExtra("repairType", 0);
                tvChoiceRepairWay.setText(data.getStringExtra("repairName"));
            }
        } else if (requestCode == 1007 && resultCode == 2007) {//选择地址页面返回
            // Same view switch as initDefaultAddress, but location takes the ADDRESS extra as it
            // is, not the four joined parts.
            tvSelectAddress.setVisibility(View.GONE);
            rlContact.setVisibility(View.VISIBLE);
            tvContactName.setText(data.getStringExtra("CONTACT"));
            tvContactNumber.setText(data.getStringExtra("CONTACT_PHONE"));
            tvContactAddress.setText(data.getStringExtra("ADDRESS"));
            location = data.getStringExtra("ADDRESS");
            addressId = data.getIntExtra("ADDRESS_ID", 0);
        }
    }


    /**
     * Static helper that applies the same lone-zero clearing rule as the price watcher in initData
     * to any EditText.
     */
    public static void setPriceRule(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() == 1 && TextUtils.equals(temp, "0")) {
                    editText.setText("");
                }
            }
        });
    }
}
