package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.GoodsSteps.click;
import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 21: a published recycling item's page; its owner takes it off sale, puts it back, deletes it. */
@RunWith(RobolectricTestRunner.class)
public class DemandDetailActivityTest {

    /** The page as Navigation.goDemandDetailPage opens it (from the my-goods lists and the searches, for recycling goods). */
    private DemandDetailActivity open(JSONObject goods) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemandDetailActivity.class);
        intent.putExtra("goodsId", goods.getIntValue("id"));
        intent.putExtra("goodsType", goods.getIntValue("goodsType"));
        DemandDetailActivity page = Robolectric.buildActivity(DemandDetailActivity.class, intent).setup().get();
        TestSupport.settle();
        return page;
    }

    private void manage(DemandDetailActivity page, String choice, int id) {
        click(page, R.id.tv_manage);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView option = (TextView) dialog.findViewById(id);
        assertEquals(choice, option.getText().toString());
        option.performClick();
    }

    @Test
    public void ownerTakesItOffSalePutsItBackAndDeletesIt() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject goods = GoodsSteps.goods(me.getIntValue("id"), "回收空调" + System.nanoTime(), 6, 800);
        goods.put("storeCount", 1);
        DemandDetailActivity page = open(goods);
        waitFor(() -> page.findViewById(R.id.tv_manage).getVisibility() == View.VISIBLE);

        manage(page, "下架", R.id.tv_manage_status_two);
        waitFor(() -> goods.getIntValue("isSale") == 0);
        manage(page, "重新上架", R.id.tv_manage_status_two);
        waitFor(() -> goods.getIntValue("isSale") == 1);
        manage(page, "编辑", R.id.tv_manage_status_one);

        goods.put("isSale", 0);
        DemandDetailActivity again = open(goods);
        manage(again, "彻底删除", R.id.tv_manage_status_one);
        waitFor(again::isFinishing);
        assertNull(server().find("goods", goods.getIntValue("id")));
    }

    @Test
    public void othersCannotManageIt() {
        TestSupport.loggedInTechnician();
        JSONObject goods = GoodsSteps.goods(1, "别人的货" + System.nanoTime(), 6, 10);
        DemandDetailActivity page = open(goods);
        assertTrue(page.findViewById(R.id.tv_manage).getVisibility() != View.VISIBLE);
    }
}
