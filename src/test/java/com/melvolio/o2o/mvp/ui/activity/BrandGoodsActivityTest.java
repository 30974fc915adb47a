/*
 * Checks the page listing one brand's goods, reached by tapping the brand's row in the hot-brand
 * list. Brands and goods are seeded in the test server, and each goods is linked to its brand
 * through brandId. One test reorders the goods by price and opens one of them; the other opens a
 * brand with no goods and expects the empty hint. Brand names carry System.nanoTime() so that rows
 * left by other tests are not matched.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.GoodsSteps.click;
import static com.melvolio.o2o.GoodsSteps.clickRow;
import static com.melvolio.o2o.GoodsSteps.follow;
import static com.melvolio.o2o.GoodsSteps.waitForText;
import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.ui.activity.home.goods.GoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 16: the goods of one brand, from the home tab's brand grid or the hot-brand list. */
@RunWith(RobolectricTestRunner.class)
public class BrandGoodsActivityTest {

    /**
     * Inserts a brand with hot 1 and two goods priced 120 and 15. Each goods is named after the
     * brand plus '货' plus the price cast to int, so 120.0 gives '…货120'. The brand id is read
     * after server().insert because the goods need it as brandId.
     */
    private JSONObject brandWithTwoGoods(String name) {
        JSONObject brand = new JSONObject();
        brand.put("name", name);
        brand.put("hot", 1);
        brand.put("details", name + "简介");
        server().insert("brand", brand);
        for (double price : new double[]{120, 15}) {
            GoodsSteps.goods(1, name + "货" + (int) price, 0, price).put("brandId", brand.getIntValue("id"));
        }
        return brand;
    }

    /**
     * Reads the name in the first child of the rv_brand grid; which goods that is depends on the
     * current price order.
     */
    private String firstGoodsName(BrandGoodsActivity page) {
        RecyclerView grid = (RecyclerView) page.findViewById(R.id.rv_brand);
        return ((TextView) grid.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
    }

    /** The brand's page as the hot-brand list opens it (the mall and home brand grids never load brands). */
    private BrandGoodsActivity openFromHotBrandList(String name) {
        // setup() takes the list activity through create, start and resume so its rows can be
        // clicked.
        GoodsBrandListActivity list = Robolectric.buildActivity(GoodsBrandListActivity.class).setup().get();
        clickRow(list, name);
        BrandGoodsActivity page = follow(list, BrandGoodsActivity.class);
        assertEquals(name, ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        return page;
    }

    @Test
    public void hotBrandListOpensTheBrandsGoodsSortedByPriceAndOneGoodsDetail() {
        String name = "热牌" + System.nanoTime();
        brandWithTwoGoods(name);
        BrandGoodsActivity page = openFromHotBrandList(name);
        waitForText(page, name + "货120");
        waitForText(page, name + "货15");

        // The first tap on tv_price is expected to put 15 first (ascending) and the second to put
        // 120 first (descending). Each wait polls until the grid has been reordered.
        click(page, R.id.tv_price);
        waitFor(() -> firstGoodsName(page).equals(name + "货15"));
        click(page, R.id.tv_price);
        waitFor(() -> firstGoodsName(page).equals(name + "货120"));

        clickRow(page, name + "货120");
        follow(page, GoodsDetailActivity.class);
    }

    @Test
    public void aBrandWithoutGoodsShowsTheEmptyHint() {
        // This brand has no hot flag and no goods, yet the test still expects the hot-brand list
        // to show its row.
        String name = "空牌" + System.nanoTime();
        JSONObject brand = new JSONObject();
        brand.put("name", name);
        server().insert("brand", brand);
        BrandGoodsActivity page = openFromHotBrandList(name);
        waitFor(() -> page.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }
}
