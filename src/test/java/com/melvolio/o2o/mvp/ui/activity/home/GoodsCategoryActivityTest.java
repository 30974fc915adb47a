/*
 * Builds the goods-type tabs screen under Robolectric and checks that each of its five tab labels
 * is on screen and that the pager behind them has five pages. It then taps the last tab and the
 * back icon.
 */
package com.melvolio.o2o.mvp.ui.activity.home;

import static com.melvolio.o2o.GoodsSteps.click;
import static com.melvolio.o2o.GoodsSteps.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.melvolio.o2o.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 20: the goods-type tabs page (its pages hold no list in any version). */
@RunWith(RobolectricTestRunner.class)
public class GoodsCategoryActivityTest {

    @Test
    public void showsTheFiveGoodsTypeTabsAndBackCloses() {
        GoodsCategoryActivity page = Robolectric.buildActivity(GoodsCategoryActivity.class).setup().get();
        for (String tab : new String[]{"二手", "新品", "货源", "维修", "维修派单"}) {
            waitForText(page, tab);
        }
        ViewPager pager = (ViewPager) page.findViewById(R.id.order_view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        waitForText(page, "维修派单").performClick();
        // The fifth tab maps to pager index 4 because indices start at zero, so tapping it must
        // move the pager to its last page.
        assertEquals(4, pager.getCurrentItem());
        click(page, R.id.iv_common_back);
        // The back icon's handler must have called finish, which is what isFinishing reports.
        assertTrue(page.isFinishing());
    }
}
