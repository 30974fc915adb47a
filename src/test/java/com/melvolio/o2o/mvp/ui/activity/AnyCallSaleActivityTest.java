/*
 * Drives the home tab's sale entry end to end under Robolectric as a logged-in technician. It
 * seeds a banner with appType 25, two categories and three goods in the test server's tables, taps
 * the banner row, and checks three things: the category list, the goods filtered by the chosen
 * category, and a brand's page. The entry title gets System.nanoTime() appended so that row()
 * finds this test's banner among any seeded earlier. Both sale tables are cleared first, so the
 * item counts of 2 and 1 can only come from this test's rows.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.SocialSteps.homeHead;
import static com.melvolio.o2o.SocialSteps.launchApp;
import static com.melvolio.o2o.SocialSteps.next;
import static com.melvolio.o2o.SocialSteps.put;
import static com.melvolio.o2o.SocialSteps.row;
import static com.melvolio.o2o.SocialSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvolio.o2o.R;
import com.melvolio.o2o.SocialSteps;
import com.melvolio.o2o.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The any-call sale pages from the home tab's sale entry (appType 25): categories, their items, a brand's items. */
@RunWith(RobolectricTestRunner.class)
public class AnyCallSaleActivityTest {

    @After
    public void letAnswersLand() {
        TestSupport.settle();
    }

    @Test
    public void switchesCategoriesAndOpensAnItemsBrand() {
        TestSupport.loggedInTechnician();
        String entry = "特价" + System.nanoTime();
        put("banner", "{position:14,title:'" + entry + "',image:'',appType:25}");
        TestSupport.server().table("anyCallSaleCategory").clear();
        put("anyCallSaleCategory", "{categoryId:'c1',categoryName:'话费'}");
        put("anyCallSaleCategory", "{categoryId:'c2',categoryName:'流量'}");
        TestSupport.server().table("anyCallSaleGoods").clear();
        put("anyCallSaleGoods", "{categoryId:'c1',brandId:'b1',brandName:'移动',name:'移动100元',imgUrl:'',sellPrice:98.5,officialPrice:100}");
        put("anyCallSaleGoods", "{categoryId:'c1',brandId:'b2',brandName:'联通',name:'联通50元',imgUrl:'',sellPrice:49,officialPrice:50}");
        put("anyCallSaleGoods", "{categoryId:'c2',brandId:'b2',brandName:'联通',name:'联通1G流量',imgUrl:'',sellPrice:9.9,officialPrice:10}");
        MainActivity main = launchApp();
        // The banner row exists only after the home head's call list has been filled, so the click
        // waits until that adapter holds at least one item.
        TestSupport.waitFor(() -> ((RecyclerView) homeHead(main).findViewById(R.id.rv_call)).getAdapter().getItemCount() > 0);
        row((RecyclerView) homeHead(main).findViewById(R.id.rv_call), entry).performClick();
        Activity sale = next(main);

        RecyclerView classes = SocialSteps.find(sale.findViewById(R.id.ll_page_body), RecyclerView.class, null);
        RecyclerView items = (RecyclerView) sale.findViewById(R.id.rv_page_list);
        // Category c1 is selected at start, and two of the three goods have categoryId c1, so a
        // count of 2 shows that the first category's goods have loaded.
        TestSupport.waitFor(() -> items.getAdapter().getItemCount() == 2);
        // The row shows sellPrice 98.5 as '¥98.5' and officialPrice 100 as '官方价¥100', and texts()
        // returns the two joined by a newline.
        assertTrue(texts(row(items, "移动100元")).contains("¥98.5\n官方价¥100"));
        // iv_class marks the selected category: it is visible on the first one at start and
        // becomes INVISIBLE, not GONE, once another category is chosen.
        assertEquals(View.VISIBLE, row(classes, "话费").findViewById(R.id.iv_class).getVisibility());

        row(classes, "流量").performClick();
        // Only one goods has categoryId c2, so the list should shrink to that single item.
        TestSupport.waitFor(() -> items.getAdapter().getItemCount() == 1);
        assertEquals(View.INVISIBLE, row(classes, "话费").findViewById(R.id.iv_class).getVisibility());
        row(items, "联通1G流量").performClick();
        // Tapping a goods opens its brand's page, titled with brandName. Brand b2 has goods in
        // both categories, so its list is expected to hold 2 regardless of category.
        Activity brand = next(sale);
        assertEquals("联通", ((TextView) brand.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView brandItems = (RecyclerView) brand.findViewById(R.id.rv_page_list);
        TestSupport.waitFor(() -> brandItems.getAdapter().getItemCount() == 2);
        // Both names are looked up without a click; these lines expect row() to locate each of
        // brand b2's goods.
        row(brandItems, "联通50元");
        row(brandItems, "联通1G流量");
    }
}
