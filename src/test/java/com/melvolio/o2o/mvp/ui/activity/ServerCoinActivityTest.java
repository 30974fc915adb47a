package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.mvp.ui.fragment.MyTab.*;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.fragment.MyTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** My coupons from the "my" tab, in the tabs unused / used / expired. */
@RunWith(RobolectricTestRunner.class)
public class ServerCoinActivityTest {

    private static void coin(JSONObject me, int price, int used, String expireTime) {
        JSONObject coin = new JSONObject();
        coin.put("userId", me.get("id"));
        coin.put("price", price);
        coin.put("used", used);
        coin.put("expireTime", expireTime);
        TestSupport.server().insert("coin", coin);
    }

    private static List<String> shown(ServerCoinActivity coins, int page) {
        Fragment f = coins.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
        RecyclerView list = laidOut((RecyclerView) f.getView());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tv_text)).getText().toString());
        }
        return out;
    }

    @Test
    public void eachTabListsItsCoupons() {
        JSONObject me = TestSupport.loggedInTechnician();
        coin(me, 20, 0, "2099-01-01 00:00:00");
        coin(me, 10, 1, null);
        coin(me, 5, 0, "2001-01-01 00:00:00");
        ServerCoinActivity coins = tap(MyTab.open(), R.id.ll_coin);
        TestSupport.waitFor(() -> shown(coins, 0).size() == 1);
        assertEquals("服务币券 ¥20", shown(coins, 0).get(0));

        click(coins.findViewById(R.id.rb_server_coin_invalid));
        TestSupport.settle();
        assertEquals("服务币券 ¥5", shown(coins, 2).get(0));
        assertEquals("服务币券 ¥10", shown(coins, 1).get(0));
    }
}
