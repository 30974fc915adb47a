/*
 * A single Robolectric test of the home tab. It empties and refills the goods and banner tables,
 * launches MainActivity, and waits until the home list and the banner reflect exactly those rows.
 * It then lays out the list by hand so it can read the item views. Both a goods item and the first
 * banner page must open GoodsDetailActivity for the same goods id.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.home.goods.GoodsDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home (MajorFragment, the default tab): what the server holds, and where a tap leads. */
@RunWith(RobolectricTestRunner.class)
public class MajorFragmentTest {

    /**
     * Inserts the parsed JSON into the given table and returns the stored row, so its id can be
     * read afterwards.
     */
    private static JSONObject row(String table, String json) {
        return TestSupport.server().insert(table, JSONObject.parseObject(json));
    }

    @Test
    public void homeShowsTheServersBannersAndGoodsAndATapOpensTheEntry() {
        // Clearing both tables makes the counts exact: five list items and two banner pages.
        TestSupport.server().table("banner").clear();
        TestSupport.server().table("goods").clear();
        JSONObject drill = row("goods", "{name:'电钻',price:199,goodsType:1,image:''}");
        row("goods", "{name:'冷媒',price:45.5,goodsType:1,image:''}");
        row("goods", "{name:'万用表',price:88,goodsType:1,image:''}");
        // This banner carries appType 5 with the drill's id as typeParams. The last assertions
        // expect that id to reach the goods detail screen.
        row("banner", "{position:'home',title:'新品',image:'',appType:5,typeParams:'" + drill.getIntValue("id") + "'}");
        row("banner", "{position:'home',title:'商城',image:'',appType:7}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_major);
        // header + three goods + the "no more" footer
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 5);
        Banner banner = (Banner) main.findViewById(R.id.b_banner);
        // The banner's first child is taken to be its ViewPager, whose adapter count gives the
        // number of pages.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        TestSupport.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);

        // A manual measure and layout at 1080x1920 makes the RecyclerView bind positions 1 and 2.
        // Without it, findViewHolderForAdapterPosition has no holders to return.
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("电钻", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // A whole price of 199 must show as "¥199", with no decimals.
        assertEquals("¥199", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("冷媒", ((TextView) list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_name)).getText().toString());

        first.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(drill.getIntValue("id"), detail.getIntExtra("GOODS_ID", 0));

        pages.getChildAt(0).performClick();
        // Idling the main looper runs what the banner click posted, so the started intent exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The goods click's intent was already taken from the queue, so this call returns the one
        // the banner started.
        detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(drill.getIntValue("id"), detail.getIntExtra("GOODS_ID", 0));
    }
}
