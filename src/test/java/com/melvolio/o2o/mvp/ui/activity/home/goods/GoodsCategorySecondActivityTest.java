/*
 * Exercises the single-category goods list in three ways: reached from the mall's category rows,
 * opened directly with a TYPE extra of 10 for second-hand goods, and opened with 56 for recycling.
 * Each test seeds goods through GoodsSteps, sets their category and region fields on the returned
 * objects, waits for the district data and then checks which names the list shows. The second-hand
 * test narrows the list first by category through the MyTab popup, then by area through the second
 * and third selection lists, and each step must hide exactly the expected rows.
 */
package com.melvolio.o2o.mvp.ui.activity.home.goods;

import static com.melvolio.o2o.GoodsSteps.clickRow;
import static com.melvolio.o2o.GoodsSteps.follow;
import static com.melvolio.o2o.GoodsSteps.pick;
import static com.melvolio.o2o.GoodsSteps.waitForText;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.app.utils.DataCenter;
import com.melvolio.o2o.mvp.ui.activity.GoodsSourceActivity;
import com.melvolio.o2o.mvp.ui.fragment.MyTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 19: one category's goods, opened from the mall's category pages. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCategorySecondActivityTest {

    @Test
    public void mallCategoryListsOnlyItsGoodsAndOpensOne() {
        TestSupport.loggedInTechnician();
        JSONObject inCategory = GoodsSteps.goods(1, "空调配件" + System.nanoTime(), 2, 66);
        // typeId 11 under parentTypeId 1 is the category the "家电配件" mall row is expected to list.
        // The other goods sit under 21 and 2, so they must stay hidden.
        inCategory.put("typeId", 11);
        inCategory.put("parentTypeId", 1);
        JSONObject otherCategory = GoodsSteps.goods(1, "电动工具" + System.nanoTime(), 2, 77);
        otherCategory.put("typeId", 21);
        otherCategory.put("parentTypeId", 2);
        waitFor(() -> DataCenter.getInstance().getDistrict() != null); // loaded by the app at start

        GoodsSourceActivity mall = Robolectric.buildActivity(GoodsSourceActivity.class).setup().get();
        clickRow(mall, "家电配件");
        // The mall row must lead to the category list, which follow hands back for the checks
        // below.
        GoodsCategorySecondActivity page = follow(mall, GoodsCategorySecondActivity.class);
        waitForText(page, inCategory.getString("name"));
        assertNull(GoodsSteps.reveal(page.getWindow().getDecorView(), otherCategory.getString("name")));
        // On the list reached from the mall, the brand field is shown.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_brand).getVisibility());

        clickRow(page, inCategory.getString("name"));
        follow(page, GoodsDetailActivity.class);
    }

    @Test
    public void secondHandListFiltersByCategoryAndByArea() {
        TestSupport.loggedInTechnician();
        String word = "旧配件" + System.nanoTime();
        // Three rows share the keyword. Two are in region 440106, with typeIds 12 and 11, and one
        // is in 440305 with typeId 12. The category pick below therefore hides only the typeId 11
        // row, and the area pick then hides only the 440305 row.
        JSONObject fridgeHere = placed(GoodsSteps.goods(1, word + "冰箱天河", 1, 100), 12, 440106);
        JSONObject airHere = placed(GoodsSteps.goods(1, word + "空调天河", 1, 100), 11, 440106);
        JSONObject fridgeThere = placed(GoodsSteps.goods(1, word + "冰箱南山", 1, 100), 12, 440305);
        waitFor(() -> DataCenter.getInstance().getDistrict() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsCategorySecondActivity.class).putExtra("TYPE", 10);
        GoodsCategorySecondActivity page = Robolectric.buildActivity(GoodsCategorySecondActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // Before any filter, the air-conditioner row is listed, so unfiltered second-hand goods of
        // more than one category appear together.
        waitForText(page, airHere.getString("name"));

        GoodsSteps.click(page, R.id.tv_category);
        // The wait polls until the popup exists and holds the "家电配件" entry, since clicking earlier
        // would find nothing to tap.
        waitFor(() -> MyTab.popup() != null && MyTab.find(MyTab.popup().getContentView(), "家电配件") != null);
        MyTab.click(MyTab.find(MyTab.popup().getContentView(), "家电配件"));
        pick(R.id.recycler_second_select, "冰箱配件");
        // Polling until the row vanishes lets the list reload finish. The fridge row in the other
        // region must still show because area is not filtered yet.
        waitFor(() -> GoodsSteps.reveal(root, airHere.getString("name")) == null);
        waitForText(page, fridgeThere.getString("name"));

        GoodsSteps.click(page, R.id.tv_area);
        pick(R.id.recycler_second_select, "广州市");
        pick(R.id.recycler_third_select, "天河区");
        waitFor(() -> GoodsSteps.reveal(root, fridgeThere.getString("name")) == null);
        waitForText(page, fridgeHere.getString("name"));
    }

    /**
     * Sets category and region on the given goods object and returns that same object, so it can
     * wrap the GoodsSteps.goods call inline.
     */
    private static JSONObject placed(JSONObject goods, int typeId, int regionCode) {
        goods.put("typeId", typeId);
        goods.put("regionCode", regionCode);
        return goods;
    }

    @Test
    public void recyclingRowsShowTheirCategory() {
        TestSupport.loggedInTechnician();
        JSONObject recycled = GoodsSteps.goods(1, "旧空调" + System.nanoTime(), 6, 300);
        recycled.put("typeId", 11);
        waitFor(() -> DataCenter.getInstance().getDistrict() != null);
        // TYPE 56 opens the recycling list. The goods seeded with type 6 and typeId 11 must show
        // its category line as "类型: 空调配件".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsCategorySecondActivity.class).putExtra("TYPE", 56);
        GoodsCategorySecondActivity page = Robolectric.buildActivity(GoodsCategorySecondActivity.class, intent).setup().get();
        waitForText(page, "类型: 空调配件");
    }
}
