/*
 * Checks the customer-service question page opened for one product. A filled form stores a consult
 * row for the logged-in user, carrying the product id and name from the intent, and a confirm
 * dialog then closes the page. An empty question is stopped by a toast before anything is stored.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.GoodsSteps.click;
import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 24: ask customer service about a product. */
@RunWith(RobolectricTestRunner.class)
public class ServiceConsultActivityTest {

    /** The page as Navigation.goServiceConsultPage opens it. */
    private ServiceConsultActivity open(int goodsId) {
        // The goods id and name come only from these extras; the first test reads both back from
        // the stored row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceConsultActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodsName", "变频空调主板");
        return Robolectric.buildActivity(ServiceConsultActivity.class, intent).setup().get();
    }

    @Test
    public void questionIsStoredForTheGoodsAndConfirmed() {
        JSONObject me = TestSupport.loggedInTechnician();
        ServiceConsultActivity page = open(4711);
        ((EditText) page.findViewById(R.id.et_mark)).setText("适配哪些型号？");
        ((EditText) page.findViewById(R.id.et_numb)).setText("13800000000");
        click(page, R.id.tv_save);
        // Waiting for the dialog gives the save request time to reach the server before the rows
        // are read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        List<JSONObject> rows = server().where("consult", "userId", me.getIntValue("id"));
        assertEquals(1, rows.size());
        // The id is read as a string, so 4711 matches whether it was stored as a number or as
        // text.
        assertEquals("4711", rows.get(0).getString("goodsId"));
        assertEquals("变频空调主板", rows.get(0).getString("goodsName"));
        assertEquals("适配哪些型号？", rows.get(0).getString("remark"));
        assertEquals("13800000000", rows.get(0).getString("phone"));

        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.tv_confirm).performClick();
        // The dialog's confirm button closes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void anEmptyQuestionIsCaughtBeforeAnyRequest() {
        JSONObject me = TestSupport.loggedInTechnician();
        ServiceConsultActivity page = open(4712);
        click(page, R.id.tv_save);
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        // Runs pending work, so a request, had one been sent, would show up as a row.
        TestSupport.settle();
        assertTrue(server().where("consult", "userId", me.getIntValue("id")).isEmpty());
    }
}
