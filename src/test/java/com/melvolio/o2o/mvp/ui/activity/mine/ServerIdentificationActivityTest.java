/*
 * Covers partner certification from the my tab: filling the form, picking photos with ID reading,
 * signing the terms, the states shown while the application awaits approval or after a rejection,
 * and the entries blocked until certification. The user's serverStatus on the server drives which
 * state the page shows: 0 in setUp, then 2 awaiting approval, 8 rejected and 1 passed in the
 * tests. openForm, pickPhoto and sign chain the MyTab helpers, which start an activity and hand
 * over the next one. tearDown runs leavePlaces after every test.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import static com.melvolio.o2o.mvp.ui.fragment.MyTab.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.AuthenticationIntroduceActivity;
import com.melvolio.o2o.mvp.ui.activity.MyCardActivity;
import com.melvolio.o2o.mvp.ui.fragment.MyFragment;
import com.melvolio.o2o.mvp.ui.fragment.MyTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Partner certification from the "my" tab: the form, its photos and ID reading, terms and signature; the review states. */
@RunWith(RobolectricTestRunner.class)
public class ServerIdentificationActivityTest {
    private JSONObject me;

    @Before
    public void setUp() {
        me = TestSupport.loggedInTechnician();
        // With serverStatus 0 the form opens as not certified; tests raise the value to switch the
        // page.
        me.put("serverStatus", 0);
    }

    @After
    public void tearDown() {
        leavePlaces();
    }

    /**
     * Goes from the my tab's grid to the introduction page, taps its start button, and returns the
     * activity that page started.
     */
    private ServerIdentificationActivity openForm() {
        AuthenticationIntroduceActivity intro = tapGrid(MyTab.open(), "资质认证");
        click(find(intro.findViewById(R.id.ll_page_body), "立即认证"));
        return next(intro);
    }

    /**
     * Queues a gallery picture labelled with text and taps the slot; for either ID-card slot it
     * first picks tv_select in the popup that slot shows. forResult answers the picker, and settle
     * lets the follow-up work land.
     */
    private static void pickPhoto(ServerIdentificationActivity form, int slot, String text) {
        galleryPicture(text);
        click(form.findViewById(slot));
        if (slot == R.id.fl_identity_card || slot == R.id.fl_identity_card2) {
            click(popup().getContentView().findViewById(R.id.tv_select));
        }
        forResult(form, picker -> { });
        TestSupport.settle();
    }

    /**
     * Feeds one stroke of down, two moves and up, 150 ms long, across the pad so the signature is
     * not empty; every event shares downTime t, as one gesture needs.
     */
    private static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 120, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 120, 30, 0));
    }

    @Test
    public void fillTheFormSignTheTermsAndTheApplicationGoesToReview() {
        // The server's idCard record uses the same picture label as the front photo picked later,
        // so picking that photo fills the ID number and name from this record.
        TestSupport.server().insert("idCard", JSONObject.parseObject("{picture:'front-of-zhang',name:'张三',card_no:'44010619900101123X'}"));
        // deviceAt gives the device position and address that pickOnMap later returns.
        deviceAt(23.13, 113.33, "广东省", "广州市", "天河区", "天河路100号");

        ServerIdentificationActivity form = openForm();
        assertEquals("未认证", text(form, R.id.tv_user_type));
        View submit = form.findViewById(R.id.tv_btn);
        ((EditText) form.findViewById(R.id.et_store_name)).setText("张三家电维修");
        click(form.findViewById(R.id.tv_store_address));
        pickRegion("广东省", "广州市", "天河区");
        // The three levels from pickRegion appear in the field joined by commas.
        assertEquals("广东省,广州市,天河区", text(form, R.id.tv_store_address));

        click(form.findViewById(R.id.tv_detail_address));
        pickOnMap(form);
        // The map pick writes the four address parts joined with no separator.
        assertEquals("广东省广州市天河区天河路100号", text(form, R.id.tv_detail_address));

        click(form.findViewById(R.id.tv_server_range));
        // The service-range page loads its regions asynchronously, so the test waits for its
        // confirm button before choosing.
        forResult(form, regions -> {
            TestSupport.waitFor(() -> find(regions.findViewById(R.id.ll_page_body), "确定") != null);
            click(find(regions.findViewById(R.id.ll_page_body), "天河区"));
            click(find(regions.findViewById(R.id.ll_page_body), "确定"));
        });
        assertEquals("天河区", text(form, R.id.tv_server_range));

        click(form.findViewById(R.id.tv_seller_number));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Index 1 is the second choice of the number picker, shown as the people range asserted
        // below.
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        click(find(picker.getWindow().getDecorView(), "确定"));
        assertEquals("5-10人", text(form, R.id.tv_seller_number));

        ViewGroup scopes = (ViewGroup) form.findViewById(R.id.fl_service);
        // The first cell of fl_service's first row starts a category choice; pickFirstCategory
        // finishes it, and the cell then shows the category name.
        click(((ViewGroup) scopes.getChildAt(0)).getChildAt(0));
        pickFirstCategory(form);
        assertEquals("家电维修", ((TextView) ((ViewGroup) scopes.getChildAt(0)).getChildAt(0)).getText().toString());

        pickPhoto(form, R.id.fl_store_img, "store-front");
        pickPhoto(form, R.id.fl_identity_card2, "back-of-zhang");
        pickPhoto(form, R.id.fl_identity_card_3, "zhang-holding-card");
        // With three of the four photos in place, submit is still not clickable; the front ID
        // photo is what enables it.
        assertFalse(submit.isClickable());
        pickPhoto(form, R.id.fl_identity_card, "front-of-zhang");
        // The ID number arrives asynchronously after the front photo is read, and the name comes
        // with it.
        TestSupport.waitFor(() -> "44010619900101123X".equals(text(form, R.id.et_identity_card)));
        assertEquals("张三", text(form, R.id.et_server_name));
        assertTrue(submit.isClickable());

        // Submit opens the terms dialog, and confirming that opens the signature dialog; each is
        // taken as the latest dialog right after the tap that opens it.
        click(submit);
        Dialog terms = ShadowDialog.getLatestDialog();
        click(terms.findViewById(R.id.tv_confirm));
        Dialog signature = ShadowDialog.getLatestDialog();
        sign(signature.findViewById(R.id.sp_endorse));
        click(signature.findViewById(R.id.tv_confirm));
        TestSupport.waitFor(form::isFinishing);

        // Status 2 on both the server and the local user means the application is awaiting
        // approval.
        assertEquals(2, me.getIntValue("serverStatus"));
        assertEquals(2, TosUserInfo.getInstance().getServerStatus());
        JSONObject info = me.getJSONObject("serverInfo");
        // The stored fields are joined with | to compare them all in one assertion.
        assertEquals("张三家电维修|44010619900101123X|5-10人|天河区|广东省广州市天河区天河路100号", String.join("|", info.getString("name"),
                info.getString("idNo"), info.getString("peopleScope"), info.getString("serverRegionStr"), info.getString("address")));
        // The signature and the store photo are both stored as uploaded http URLs.
        assertTrue(info.getString("electronicSignature").startsWith("http://"));
        assertTrue(info.getString("storeImage").startsWith("http://"));

        // once the platform passes the review, the work card shows the city of the address given
        me.put("serverStatus", 1);
        // The work card's city comes from the detail address entered above.
        MyCardActivity card = tapGrid(MyTab.open(), "我的工牌");
        assertTrue(find(card.findViewById(R.id.ll_page_body), "服务城市：广州市") != null);
    }

    @Test
    public void theReviewStateShowsInsteadOfTheFormAndARejectionCanBeRetried() {
        // At status 2 the status notice replaces the form, and edit_page is hidden.
        me.put("serverStatus", 2);
        ServerIdentificationActivity waiting = tapGrid(MyTab.open(), "资质认证");
        assertEquals("已提交审核", text(waiting, R.id.tv_status));
        assertEquals("审核中", text(waiting, R.id.tv_user_type));
        assertEquals(View.GONE, waiting.findViewById(R.id.edit_page).getVisibility());

        me.put("serverStatus", 8);
        me.put("serverRemarks", "门店照片不清晰");
        ServerIdentificationActivity rejected = tapGrid(MyTab.open(), "资质认证");
        // The rejection reason is loaded asynchronously, so the test waits for it; retry then
        // brings back the edit page.
        TestSupport.waitFor(() -> "拒绝原因：门店照片不清晰".equals(text(rejected, R.id.tv_hint)));
        click(rejected.findViewById(R.id.tv_retry));
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.edit_page).getVisibility());
    }

    @Test
    public void withoutCertificationTheDepositAndInfoEntriesOnlyAskForIt() {
        // At serverStatus 0 both entries only show a toast; settle then confirms neither one
        // started an activity from the main screen.
        MyFragment my = MyTab.open();
        click(my.getView().findViewById(R.id.ll_bond));
        assertEquals("只有认证合作商可以缴纳保证金，请点击下方按钮进行资质认证", ShadowToast.getTextOfLatestToast());
        click(my.getView().findViewById(R.id.tv_info_2));
        assertEquals("请先进行资质认证", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        assertNull(shadowOf(MyTab.main).getNextStartedActivity());
    }
}
