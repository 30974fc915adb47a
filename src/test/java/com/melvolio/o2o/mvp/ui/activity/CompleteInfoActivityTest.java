/*
 * Covers the partner info a withdrawal needs and a certified partner's address change, driven
 * through the MyTab helpers imported whole. setUp gives the technician a 50.00 balance and a
 * WeChat subscription and places the device at a fixed spot in 深圳市南山区; tearDown calls leavePlaces.
 * The first test fills the form step by step from the wallet, saves it, then withdraws. The second
 * edits the shop address from the certification page. Both read the saved values back from the
 * user's server object.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.mvp.ui.fragment.MyTab.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.mine.ServerIdentificationActivity;
import com.melvolio.o2o.mvp.ui.fragment.MyTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The supplementary partner info the wallet asks for before a withdrawal, and the shop address of a certified partner. */
@RunWith(RobolectricTestRunner.class)
public class CompleteInfoActivityTest {
    /**
     * The logged-in user's server object; the tests read saved fields from it.
     */
    private JSONObject me;

    @Before
    public void setUp() {
        me = TestSupport.loggedInTechnician();
        me.put("balance", "50.00");
        me.put("wechatSubscribe", 1);
        deviceAt(22.54, 113.93, "广东省", "深圳市", "南山区", "科技园路1号");
    }

    @After
    public void tearDown() {
        // Paired with deviceAt in setUp.
        leavePlaces();
    }

    /**
     * Stages a gallery picture tagged with text, taps the image view, picks the gallery option
     * when viaMenu is set, and answers the picker. It then waits for '上传成功' and resets the toast
     * so the next upload's wait cannot match the old toast.
     */
    private void photo(CompleteInfoActivity info, int id, String text, boolean viaMenu) {
        galleryPicture(text);
        click(info.findViewById(id));
        if (viaMenu) {
            click(popup().getContentView().findViewById(R.id.tv_select));
        }
        forResult(info, picker -> { });
        TestSupport.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    @Test
    public void theFirstWithdrawalAsksForTheInfoAndProceedsOnceItIsSaved() {
        // The seeded ID card's picture tag matches the front photo; after that upload, the name
        // and number fields are expected to fill from this record.
        TestSupport.server().insert("idCard", JSONObject.parseObject("{picture:'front-of-li',name:'李四',card_no:'44030519900101123X'}"));
        WalletActivity wallet = tap(MyTab.open(), R.id.ll_cash);
        View withdraw = wallet.findViewById(R.id.tv_withdraw_cash);
        // Withdraw becomes clickable only after the wallet has loaded, so the click waits for it.
        TestSupport.waitFor(withdraw::isClickable);
        click(withdraw);
        CompleteInfoActivity info = next(wallet);

        click(info.findViewById(R.id.tv_confirm));
        // A confirm on the empty form is refused first for the missing shop address.
        assertEquals("请选择店铺地址", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.tv_address));
        pickRegion("广东省", "深圳市", "南山区");
        click(info.findViewById(R.id.tv_locates));
        pickOnMap(info);
        click(info.findViewById(R.id.tv_service));
        pickFirstCategory(info);
        photo(info, R.id.iv_facades, "shop-front", false);
        photo(info, R.id.iv_reverse, "back-of-li", true);
        photo(info, R.id.iv_obverse, "front-of-li", true);
        TestSupport.waitFor(() -> "李四".equals(text(info, R.id.et_persons)));
        assertEquals("44030519900101123X", text(info, R.id.et_numbers));
        click(info.findViewById(R.id.tv_confirm));
        TestSupport.waitFor(info::isFinishing);

        assertEquals("李四", me.getString("realName"));
        // The address is province, city, district and street joined with no separator.
        assertEquals("广东省深圳市南山区科技园路1号", me.getString("address"));
        assertEquals("家电维修", me.getString("serviceTypeStr"));
        assertTrue(me.getString("storeImage").startsWith("http://"));
        // The same withdraw view is tapped again; with the info now saved, the next screen is
        // expected to be the withdrawal page.
        click(withdraw);
        Object nextScreen = next(wallet);
        assertTrue(String.valueOf(nextScreen), nextScreen instanceof WithdrawCashActivity);
    }

    @Test
    public void aCertifiedPartnerChangesTheShopAddress() {
        ServerIdentificationActivity done = tapGrid(MyTab.open(), "资质认证");
        assertEquals("审核已成功", text(done, R.id.tv_status));
        click(done.findViewById(R.id.ll_change));
        CompleteAddressActivity address = next(done);
        click(address.findViewById(R.id.tv_confirm));
        // Confirming before anything has changed is refused.
        assertEquals("请修改后再提交", ShadowToast.getTextOfLatestToast());
        click(address.findViewById(R.id.tv_address));
        pickRegion("广东省", "深圳市", "南山区");
        click(address.findViewById(R.id.tv_location));
        pickOnMap(address);
        click(address.findViewById(R.id.tv_confirm));
        TestSupport.waitFor(address::isFinishing);

        JSONObject saved = me.getJSONObject("serverAddress");
        assertEquals("广东省深圳市南山区", saved.getString("location"));
        assertEquals("广东省深圳市南山区科技园路1号", saved.getString("address"));
        // Latitude comes from deviceAt's 22.54 and is compared within 1e-6.
        assertEquals(22.54, saved.getDoubleValue("latitude"), 1e-6);
    }
}
