package com.melvolio.o2o.mvp.ui.fragment;

import static com.melvolio.o2o.GoodsSteps.clickRow;
import static com.melvolio.o2o.GoodsSteps.follow;
import static com.melvolio.o2o.GoodsSteps.waitForText;
import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.GoodsOrderDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 30 and 33: the orders tab's goods-order page, and a goods order's detail. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderFragmentTest {

    /** The answers the main screen still waits for (the user's profile among them) land in this test, not in the next one. */
    @After
    public void letAnswersLand() {
        TestSupport.settle();
    }

    private MainActivity ordersTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_botton_switcher_container)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void goodsOrdersPageListsMyOrdersAndOpensTheirDetail() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject order = new JSONObject();
        order.put("userId", me.getIntValue("id"));
        order.put("orderStatus", 2);
        order.put("goodsType", 2);
        order.put("totalAmount", 45);
        order.put("orderSn", "GO" + System.nanoTime());
        order.put("customerName", "张三");
        order.put("customerPhone", "13800000000");
        order.put("customerAddress", "广州市天河区");
        server().insert("order", order);

        MainActivity main = ordersTab();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_class);
        waitFor(() -> tabs.getChildCount() == 3); // a certified technician sees repair, goods and shared orders
        GoodsSteps.click(main, R.id.rb_goods);
        clickRow(main, order.getString("orderSn"));
        GoodsOrderDetailActivity detail = follow(main, GoodsOrderDetailActivity.class);
        waitForText(detail, "订单编号：" + order.getString("orderSn") + "\n金额：¥45\n收货人：张三 13800000000\n地址：广州市天河区\n下单时间："
                + order.getString("createTime"));
    }

    @Test
    public void aPlainCustomerSeesOnlyTheGoodsOrdersPage() {
        JSONObject me = TestSupport.registeredUser(TestSupport.newPhone(), "secret1");
        me.put("userType", 1);
        me.put("serverStatus", 0);
        GoodsSteps.logIn(me);
        MainActivity main = ordersTab();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_class);
        waitFor(() -> tabs.getChildCount() == 1);
        assertEquals(R.id.rb_goods, tabs.getChildAt(0).getId());
    }
}
