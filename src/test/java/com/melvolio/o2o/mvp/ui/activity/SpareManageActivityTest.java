/*
 * Covers the spare-part flow reached from a repair order's detail page. setUp makes a taken order
 * with status 2 and goodsFrom "8", and both tests open it through the third detail button. One
 * test fills the application form, picking region, type and spec from popups, then checks the
 * stored spare row and the list. The other seeds a shipped part, confirms receipt with a photo and
 * remark, views the receipt, sends the part back and checks the return record. The helpers wrap
 * the popup, photo and confirm steps these pages share.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.mvp.ui.fragment.MyTab.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.order.OrderDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.order.RepairOrders;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Spare parts of a repair order, from its detail page: apply for one, confirm its receipt, send it back. */
@RunWith(RobolectricTestRunner.class)
public class SpareManageActivityTest {
    /**
     * The logged-in technician and its order, set fresh in setUp before each test.
     */
    private JSONObject me;
    private JSONObject order;

    @Before
    public void setUp() {
        me = TestSupport.loggedInTechnician();
        order = RepairOrders.takenOrder(me, 2);
        order.put("goodsFrom", "8");
    }

    /** The order's detail page > 备件管理. */
    private SpareManageActivity openSpares() {
        OrderDetailActivity detail = RepairOrders.openDetail(order.getIntValue("id"));
        assertEquals("备件管理", RepairOrders.button(detail, R.id.tvBtnThr).getText().toString());
        click(RepairOrders.button(detail, R.id.tvBtnThr));
        return next(detail);
    }

    /** Picks the row showing this text in the option popup showing now. */
    static void pickOption(String text) {
        // Waits until a popup is showing and its list has a row with the text. If no row in the
        // loop below matches, the method returns without clicking.
        TestSupport.waitFor(() -> popup() != null && find(laidOut(
                (RecyclerView) popup().getContentView().findViewById(R.id.rv_reason)), text) != null);
        RecyclerView list = (RecyclerView) popup().getContentView().findViewById(R.id.rv_reason);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                click(list.getChildAt(i));
                return;
            }
        }
    }

    private static void addPhoto(Activity page, String text) {
        // Takes the upload count before the pick, so the wait ends once this photo has been
        // stored.
        int before = TestSupport.server().uploads.size();
        galleryPicture(text);
        // The first cell of the photo list starts the pick, which forResult then completes with an
        // empty step.
        click(laidOut((RecyclerView) page.findViewById(R.id.rv_cert)).getChildAt(0));
        forResult(page, picker -> { });
        TestSupport.waitFor(() -> TestSupport.server().uploads.size() > before);
        TestSupport.settle();
    }

    private static void confirmPopup() {
        click(popup().getContentView().findViewById(R.id.tv_tos_dialog_right));
    }

    @Test
    public void applyForASparePartOfTheOrder() {
        SpareManageActivity manage = openSpares();
        click(manage.findViewById(R.id.tv_right));
        SpareSubmitActivity apply = next(manage);
        click(apply.findViewById(R.id.tv_save));
        // Saving the empty form stops at the first required field, the recipient's name.
        assertEquals("请输入收件人姓名", ShadowToast.getTextOfLatestToast());

        type(apply, R.id.et_name, "张三");
        type(apply, R.id.et_numb, "13900000000");
        click(apply.findViewById(R.id.tv_area));
        pickRegion("广东省", "广州市", "天河区");
        type(apply, R.id.et_site, "天河路100号");
        click(apply.findViewById(R.id.tv_type));
        pickOption("主板");
        click(apply.findViewById(R.id.tv_spec));
        pickOption("变频主板");
        click(apply.findViewById(R.id.tv_save));
        // Save asks for confirmation in a popup, whose right button sends the application.
        confirmPopup();
        TestSupport.waitFor(apply::isFinishing);

        JSONObject spare = TestSupport.server().where("spare", "orderSn", order.getString("orderSn")).get(0);
        // Status, spec, and the joined province, city and district are checked as one string.
        assertEquals("spareApply|变频主板|广东省广州市天河区", spare.getString("status") + "|" + spare.getString("intro") + "|" + spare.getString("district"));
        ((SmartRefreshLayout) manage.findViewById(R.id.sr_manage)).autoRefresh();
        // After the forced refresh, the new application's row reads 已申请.
        TestSupport.waitFor(() -> rows(manage, R.id.rv_manage).get(0).contains("已申请"));
        SpareDetailActivity detail = tapRow(manage, R.id.rv_manage, 0);
        // An applied part that has not shipped offers neither the verify button nor the receipt
        // panel.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_verify).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_verify).getVisibility());
        assertEquals(1, RepairOrders.row(order.getIntValue("id")).getIntValue("hasSpareOrder"));
        // Opens the detail again to check that it still offers spare management once the order has
        // a spare order.
        openSpares(); // the order's detail still opens
    }

    @Test
    public void confirmTheReceiptOfAShippedPartThenSendItBack() {
        JSONObject shipped = JSONObject.parseObject("{spareType:'apply',spareSn:'S100',status:'spareShipping',statusName:'已发货',"
                + "type:'主板',typeName:'主板',intro:'变频主板',expressName:'顺丰速运',express:'SF123'}");
        shipped.put("userId", me.get("id"));
        shipped.put("orderId", order.get("id"));
        shipped.put("orderSn", order.get("orderSn"));
        // Gives the row a spareOrderId equal to the id the insert assigned.
        TestSupport.server().insert("spare", shipped).put("spareOrderId", shipped.get("id"));

        SpareManageActivity manage = openSpares();
        TestSupport.waitFor(() -> rows(manage, R.id.rv_manage).get(0).contains("S100"));
        SpareDetailActivity detail = tapRow(manage, R.id.rv_manage, 0);
        TestSupport.waitFor(() -> "已发货".equals(text(detail, R.id.tv_forms)));
        assertEquals("SF123", text(detail, R.id.tv_fedex));
        // Before receipt is confirmed, the receipt panel stays hidden while the verify button is
        // offered.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_verify).getVisibility());
        click(detail.findViewById(R.id.tv_verify));
        SpareVerifyActivity verify = next(detail);
        addPhoto(verify, "part-received");
        type(verify, R.id.et_mark, "外包装完好");
        click(verify.findViewById(R.id.tv_save));
        TestSupport.waitFor(verify::isFinishing);
        // Confirming receipt moves the part from spareShipping to spareAccept.
        assertEquals("spareAccept", shipped.getString("status"));

        SpareDetailActivity received = tapRow(manage, R.id.rv_manage, 0);
        // After receipt, the detail shows the receipt panel, whose buttons open the receipt page
        // and the return page.
        TestSupport.waitFor(() -> received.findViewById(R.id.ll_verify).getVisibility() == View.VISIBLE);
        click(received.findViewById(R.id.tv_checks));
        SpareGatherActivity receipt = next(received);
        TestSupport.waitFor(() -> "外包装完好".equals(text(receipt, R.id.tv_mark)));

        click(received.findViewById(R.id.tv_return));
        SpareReturnActivity back = next(received);
        type(back, R.id.et_units, "顺丰速运");
        type(back, R.id.et_fedex, "SF456");
        click(back.findViewById(R.id.tv_back));
        pickOption("原件未用返还");
        addPhoto(back, "part-parcel");
        click(back.findViewById(R.id.tv_save));
        confirmPopup();
        TestSupport.waitFor(back::isFinishing);
        // Sending the part back moves its status on to spareBack.
        assertEquals("spareBack", shipped.getString("status"));

        ((SmartRefreshLayout) manage.findViewById(R.id.sr_manage)).autoRefresh();
        // After refresh, the list has more than two rows and row 1 is the returned S100 entry,
        // which opens the return record page.
        TestSupport.waitFor(() -> rows(manage, R.id.rv_manage).size() > 2
                && rows(manage, R.id.rv_manage).get(1).contains("S100"));
        SpareMatterActivity sent = tapRow(manage, R.id.rv_manage, 1);
        TestSupport.waitFor(() -> "SF456".equals(text(sent, R.id.tv_fedex)));
        assertEquals("原件未用返还", text(sent, R.id.tv_back));
    }
}
