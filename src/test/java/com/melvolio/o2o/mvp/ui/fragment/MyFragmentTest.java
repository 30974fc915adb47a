/*
 * Robolectric tests of the my tab, comparing what it shows with the server's user row and the
 * cached TosUserInfo singleton. The first test changes the server row after login, so the only way
 * the new name, balance and certification can appear is through the tab's own fetch. The other
 * tests open the tab with MyTab helpers and check which grids are visible and where a grid entry
 * leads.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.CollectActivity;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The my tab (MyFragment): the user's name, balance and certification state as the server holds them; its grids. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Test
    public void myTabShowsNameBalanceAndCertificationFromTheServer() {
        JSONObject me = TestSupport.loggedInTechnician();
        // Resetting and syncing the cached status to 0 means a later 1 can only have come from the
        // server.
        TosUserInfo.getInstance().setServerStatus(0);
        TosUserInfo.getInstance().sync();
        // since the login the platform approved the certification and paid money in
        me.put("serverStatus", 1);
        me.put("balance", "1234.50");
        me.put("nickname", "王师傅");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ((LinearLayout) main.findViewById(R.id.main_botton_switcher_container)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View my = main.getSupportFragmentManager().findFragmentByTag("MyFragment").getView();
        TextView name = (TextView) my.findViewById(R.id.tv_name);
        // The name is the marker that the user answer has landed. The fields checked next come
        // from the same answer.
        TestSupport.waitFor(() -> "王师傅".equals(name.getText().toString()));

        // The stored "1234.50" must show as "1234.5", without the trailing zero.
        assertEquals("1234.5", ((TextView) my.findViewById(R.id.tv_cash)).getText().toString());
        // With serverStatus 1 the certified layout applies: tv_cert is hidden while tv_cert_2 and
        // the ll_tool section are shown.
        assertEquals(View.GONE, my.findViewById(R.id.tv_cert).getVisibility());
        assertEquals(View.VISIBLE, my.findViewById(R.id.tv_cert_2).getVisibility());
        assertEquals(View.VISIBLE, my.findViewById(R.id.ll_tool).getVisibility());
        // The fetch must also have written the new status into the singleton.
        assertEquals(1, TosUserInfo.getInstance().getServerStatus());

        my.findViewById(R.id.iv_sett).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MySettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridEntriesAreOnTheScreenAndOpenTheirScreens() {
        TestSupport.loggedInTechnician();
        MyFragment my = MyTab.open();
        for (int id : new int[]{R.id.rv_mine, R.id.rv_tool, R.id.rv_else}) {
            RecyclerView grid = (RecyclerView) my.getView().findViewById(id);
            // Height, child count and isShown together require each grid to be laid out and
            // visible, not just present in the view tree.
            assertTrue(grid.getHeight() > 0 && grid.getChildCount() > 0 && grid.getChildAt(0).isShown());
        }
        assertTrue(MyTab.tapGrid(my, "我的收藏") instanceof CollectActivity); // second row of rv_mine
    }

    @Test
    public void anUncertifiedTechnicianSeesNoToolGrid() {
        // Setting the status to 0 on both the server row and the cache leaves the tab no way to
        // see a certified user.
        TestSupport.loggedInTechnician().put("serverStatus", 0);
        TosUserInfo.getInstance().setServerStatus(0);
        TosUserInfo.getInstance().sync();
        MyFragment my = MyTab.open();
        assertTrue(my.getView().findViewById(R.id.rv_mine).isShown());
        assertFalse(my.getView().findViewById(R.id.rv_tool).isShown());
    }
}
