/*
 * Shows a service provider's profile page for the user id passed as the otherUserId extra, or for
 * the signed-in user when that extra is absent. initViews sends three requests, each tagged with
 * its own request code (2 for user info, 1 for credit ranks, 3 for view counting), and onSucceed
 * routes each reply by that code. The user-info reply fills the name, registration date, address,
 * optional phone line, store QR code and statistics, while the credit reply sets grade icons from
 * ranks. When the shown id is the signed-in user's own, the fetched profile is also copied into
 * the TosUserInfo singleton.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.app.utils.ZXingUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.UserCreditBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;

public class ServiceActivity extends BaseActivity {
    TextView tv_store_grade;
    TextView tv_seller_grade;
    TextView tv_repair_grade;
    TextView tv_view_number;
    TextView tv_order_number;
    TextView tv_money_number;
    private ImageView btnBack;
    private ImageView iv_qr;
    private TextView tv_server_name;
    private TextView tv_server_create_time;
    private TextView tv_user_phone;
    private TextView tv_company_address;

    private TosUserInfo mUserInfoBean;
    private UserCreditBean mUserCreditBean;

    /**
     * Grade icons indexed by rank: indexes 0 to 15 map to grade_00 to grade_15, so any rank used
     * as an index must lie in that range.
     */
    int[] mUserGrade = new int[]{R.mipmap.grade_00, R.mipmap.grade_01, R.mipmap.grade_02, R.mipmap.grade_03,
            R.mipmap.grade_04, R.mipmap.grade_05, R.mipmap.grade_06, R.mipmap.grade_07,
            R.mipmap.grade_08, R.mipmap.grade_09, R.mipmap.grade_10, R.mipmap.grade_11,
            R.mipmap.grade_12, R.mipmap.grade_13, R.mipmap.grade_14, R.mipmap.grade_15
    };

    /**
     * Id of the profile being shown; set in initViews and compared in parseUserInfoResult to
     * decide whether the cached signed-in user is refreshed.
     */
    private int otherUserId =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        setStatusBarImmerse(R.id.top_title_bar);
        // Views are bound and then looked up by id in initViews before any request is sent, so the
        // widgets exist when replies arrive.
        ButterKnife.bind(this);
        initViews();
    }


    private void findViews() {
        btnBack = (ImageView) this.getViewById(R.id.btn_back);
        tv_server_name = (TextView) this.getViewById(R.id.tv_server_name);
        tv_server_create_time = (TextView) this.getViewById(R.id.tv_server_create_time);
        tv_user_phone = (TextView) this.getViewById(R.id.tv_user_phone);
        tv_company_address = (TextView) this.getViewById(R.id.tv_company_address);
        iv_qr = (ImageView) this.getViewById(R.id.iv_qr);

    }


    private void initViews() {
        findViews();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceActivity.this.finish();
            }
        });

        // Without the extra, the default is the signed-in user's own id; the same id feeds all
        // three requests below.
        otherUserId = getIntent().getIntExtra("otherUserId", TosUserInfo.getInstance().getId());
        getUserInfoRequest(otherUserId);

        postUserCreditRequest(otherUserId);

        postViewNumberRequest(otherUserId);

    }

    private void updateView(TosUser user) {


    }

    private void postUserCreditRequest(int otherUserId) {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().postUserCreditUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("otherUserId", otherUserId);
        // Request code 1 marks the credit reply in onSucceed.
        doHttpRequest(1, request, false, false);
    }

    private void getUserInfoRequest(int userId) {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getUserInfoUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("otherUserId", userId);
        doHttpRequest(2, request, false, false);
    }

    /**
     * The id goes out under the key serverId here, unlike the otherUserId key of the other two
     * requests.
     */
    private void postViewNumberRequest(int severid) {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().postViewNumberUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("serverId", severid);
        doHttpRequest(3, request, false, false);
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Dispatches by request code; for each code, a status other than the string 200 shows the
     * server message as a short toast, and code 3 needs no handling on success.
     */
    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        if (what == 1) {
            if ("200".equals(baseEntity.status)) {
                // data becomes a typed bean through a round trip to JSON text and back with
                // fastjson.
                mUserCreditBean = JSON.parseObject(JSON.toJSONString(baseEntity.data), UserCreditBean.class);

                if (mUserCreditBean != null) {

                    // Each rank is checked against 0..15 before indexing mUserGrade: a dealer rank
                    // of 7 shows grade_07, while 16 or -1 leaves that icon unchanged instead of
                    // throwing ArrayIndexOutOfBoundsException.
                    if (mUserCreditBean.getDealerRank() >= 0 && mUserCreditBean.getDealerRank() <= 15)
                        TosUtils.setCompoundDrawableTop(this, tv_store_grade, mUserGrade[mUserCreditBean.getDealerRank()]);

                    if (mUserCreditBean.getRepairRank() >= 0 && mUserCreditBean.getRepairRank() <= 15)
                        TosUtils.setCompoundDrawableTop(this, tv_repair_grade, mUserGrade[mUserCreditBean.getRepairRank()]);

                    if (mUserCreditBean.getSaleRank() >= 0 && mUserCreditBean.getSaleRank() <= 15)
                        TosUtils.setCompoundDrawableTop(this, tv_seller_grade, mUserGrade[mUserCreditBean.getSaleRank()]);
                }
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 2) {
            if ("200".equals(baseEntity.status))
                parseUserInfoResult(baseEntity);
            else
                ToastUtils.showShortToast(baseEntity.message);

        } else if (what == 3) {
            if (!"200".equals(baseEntity.status)) {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }

    }

    /**
     * Called only for a 200 user-info reply; a null bean leaves the widgets as they were.
     */
    private void parseUserInfoResult(BaseEntity baseEntity) {
        mUserInfoBean = JSON.parseObject(JSON.toJSONString(baseEntity.data), TosUserInfo.class);

        if (mUserInfoBean != null) {
            // The company name is shown when non-empty; a null or empty one falls back to the
            // nickname.
            if (mUserInfoBean.getCompayName()==null||mUserInfoBean.getCompayName().length() == 0)
                tv_server_name.setText(mUserInfoBean.getNickname());
            else
                tv_server_name.setText(mUserInfoBean.getCompayName());

            // Keeps only the first ten characters of createTime behind the label, so createTime
            // must be non-null and at least ten characters long for substring to succeed.
            tv_server_create_time.setText("注册时间：" + mUserInfoBean.getCreateTime().substring(0, 10));//日期显示到天
            tv_company_address.setText(mUserInfoBean.getAddressDetail());

            // The phone line appears only when the profile allows it; a present contact name is
            // joined to the number with a space, and a tap passes just the number to
            // Navigation.goSystemPhonePage.
            if (mUserInfoBean.getShowPhone()) {
                if (mUserInfoBean.getName() != null && mUserInfoBean.getName().length() > 0) {
                    tv_user_phone.setText(mUserInfoBean.getName() + " " + mUserInfoBean.getMphone());
                } else {
                    tv_user_phone.setText(mUserInfoBean.getMphone());
                }

                tv_user_phone.setVisibility(View.VISIBLE);

                tv_user_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigation.goSystemPhonePage(ServiceActivity.this, mUserInfoBean.getMphone());
                    }
                });
            } else {
                tv_user_phone.setVisibility(View.GONE);
            }

            // QR building is wrapped so an exception there is only printed and the cached-user
            // update and statistics below still run.
            try {
                String path = mUserInfoBean.getUserStoreUrl();
                if(path==null){
                    // INVISIBLE rather than GONE keeps the QR area's space in the layout.
                    iv_qr.setVisibility(View.INVISIBLE);
                }else {
                    iv_qr.setVisibility(View.VISIBLE);
                    path = "https://interface.example/tos-server/" + path;
                    // The store path is appended to a fixed base address and encoded as a QR
                    // bitmap sized from 250 dp converted to pixels.
                    Bitmap bitmap = ZXingUtils.createQRCode(path, UiUtils.dip2px(250));
                    iv_qr.setImageBitmap(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only when viewing one's own profile is the fresh data copied into the TosUserInfo
            // singleton, followed by sync.
            if (TosUserInfo.getInstance().getId() == otherUserId) {
                TosUserInfo.getInstance().update(mUserInfoBean);
                TosUserInfo.getInstance().sync();
            }

            // String concatenation turns each value into text, so setText takes its CharSequence
            // overload.
            tv_view_number.setText(""+ mUserInfoBean.getTosServerStatisticsVo().getClickCount());
            tv_order_number.setText(""+ mUserInfoBean.getTosServerStatisticsVo().getOrderCount());
            // Money is rounded half up to two decimals, so 12.345 shows as 12.35 and 7 as 7.00.
            tv_money_number.setText(""+mUserInfoBean.getTosServerStatisticsVo().getMoney().setScale(2,BigDecimal.ROUND_HALF_UP));

        }

    }

}
