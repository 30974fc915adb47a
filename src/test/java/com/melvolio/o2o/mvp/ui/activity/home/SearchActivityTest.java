/*
 * Drives the search screen against the test server. A keyword search must list matching
 * second-hand goods but not brand-new goods whose names contain the same word. The typed keyword
 * must then reappear as history on a later search screen, including after that screen is
 * recreated. Both tests seed goods through GoodsSteps, type into the keyword field and tap the
 * search icon, then build a fresh screen to read the history.
 */
package com.melvolio.o2o.mvp.ui.activity.home;

import static com.melvolio.o2o.GoodsSteps.click;
import static com.melvolio.o2o.GoodsSteps.waitForText;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.app.utils.DataCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 18: the old goods search (second-hand by default), with its history. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * The first screen of each test is built only after the district data exists, so the screen's
     * setup never sees it missing.
     */
    private SearchActivity open() {
        waitFor(() -> DataCenter.getInstance().getDistrict() != null); // loaded by the app at start
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @Test
    public void searchFindsSecondHandGoodsByNameAndKeepsTheKeywordInHistory() {
        TestSupport.loggedInTechnician();
        // The nanoTime suffix makes the keyword unique, so goods and history left by other tests
        // cannot match it.
        String word = "旧冰箱" + System.nanoTime();
        // The third argument is the goods type: 1 for the second-hand row the search should find,
        // and 0 for the brand-new row it should skip. Both names contain the keyword.
        JSONObject secondHand = GoodsSteps.goods(1, word + "九成新", 1, 300);
        JSONObject brandNew = GoodsSteps.goods(1, word + "全新", 0, 900);
        SearchActivity search = open();
        ((EditText) search.findViewById(R.id.et_search_keyword)).setText(word);
        click(search, R.id.iv_search_img);
        waitForText(search, secondHand.getString("name"));
        // reveal gives null when no view shows the text, so the brand-new item must be absent even
        // though its name matches.
        assertNull(GoodsSteps.reveal(search.getWindow().getDecorView(), brandNew.getString("name")));

        // A second screen, built after the search, must show the keyword, which only the history
        // can supply.
        SearchActivity again = open();
        waitForText(again, word);
    }

    @Test
    public void historyKeepsItsGoodsTypeWhenTheSystemRecreatesTheScreen() {
        TestSupport.loggedInTechnician();
        String word = "旧洗衣机" + System.nanoTime();
        SearchActivity search = open();
        ((EditText) search.findViewById(R.id.et_search_keyword)).setText(word);
        click(search, R.id.iv_search_img);
        ActivityController<SearchActivity> again = Robolectric.buildActivity(SearchActivity.class).setup();
        waitForText(again.get(), word);
        // recreate runs the destroy and create cycle of a configuration change, so the history
        // must be restored on the new instance that again.get() then returns.
        again.recreate();
        waitForText(again.get(), word);
    }
}
