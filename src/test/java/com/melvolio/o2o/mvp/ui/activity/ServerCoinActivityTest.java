/*
 * Checks that the coupon page opened from the my tab sorts a technician's coupons into unused,
 * used and expired tabs. Coupon rows go straight into the server, and one more is claimed through
 * the new-user gift dialog on the main page. Each tab's list is read from the fragment the view
 * pager created for that tab.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.mvp.ui.fragment.MyTab.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.fragment.MyTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My coupons from the "my" tab, in the tabs unused / used / expired. */
@RunWith(RobolectricTestRunner.class)
public class ServerCoinActivityTest {

    /**
     * Inserts one coupon for the user; used is 0 or 1, and expireTime may be null, as it is for
     * the used coupon here.
     */
    private static void coin(JSONObject me, int price, int used, String expireTime) {
        JSONObject coin = new JSONObject();
        coin.put("userId", me.get("id"));
        coin.put("price", price);
        coin.put("used", used);
        coin.put("expireTime", expireTime);
        TestSupport.server().insert("coin", coin);
    }

    private static List<String> shown(ServerCoinActivity coins, int page) {
        // FragmentPagerAdapter tags each page's fragment with the pager id and position, so pages
        // 0, 1 and 2 are found by that tag; if the fragment does not exist yet, f is null.
        Fragment f = coins.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
        RecyclerView list = laidOut((RecyclerView) f.getView());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tv_text)).getText().toString());
        }
        return out;
    }

    /** The new-user gift dialog, once it shows. */
    private static Dialog gift() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a dialog that is showing and holds the claim button counts, so other dialogs on
            // the main page are skipped.
            if (dialog.isShowing() && dialog.findViewById(R.id.iv_gift_get) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void eachTabListsItsCoupons() {
        JSONObject me = TestSupport.loggedInTechnician();
        coin(me, 20, 0, "2099-01-01 00:00:00");
        coin(me, 10, 1, null);
        coin(me, 5, 0, "2001-01-01 00:00:00");
        // the new-user gift the home tab offers: the operator's new-user coupon, claimed
        TestSupport.server().insert("rookieCoin", JSONObject.parseObject("{price:50,used:0,expireTime:'2099-01-01 00:00:00'}"));
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor(() -> gift() != null);
        click(gift().findViewById(R.id.iv_gift_get));
        TestSupport.waitFor(() -> "领取成功，请前往「我的-钱包-优惠券」查看".equals(ShadowToast.getTextOfLatestToast()));
        ServerCoinActivity coins = tap(MyTab.open(), R.id.ll_coin);
        // The unused tab holds the 20 coupon and the claimed 50 coupon; the used 10 and the
        // expired 5 are left out.
        TestSupport.waitFor(() -> shown(coins, 0).size() == 2);
        assertEquals("[服务币券 ¥20, 服务币券 ¥50]", shown(coins, 0).toString());

        click(coins.findViewById(R.id.rb_server_coin_invalid));
        TestSupport.settle();
        // The expired 5 coupon is on page 2, and the used 10 coupon is on page 1.
        assertEquals("服务币券 ¥5", shown(coins, 2).get(0));
        assertEquals("服务币券 ¥10", shown(coins, 1).get(0));
    }
}
