/*
 * Drives the publish screen for second-hand goods (type 10) and recycle requests (type 56) against
 * the test server. Tests open the screen through open, add a gallery photo through the photo
 * picker where needed, choose the category on SelectCategoryActivity, fill title, text, price and
 * count, tap publish, and then read the stored goods row. One test instead reaches the screen from
 * the app's second-hand list with a faked device location. It checks that the goods take that
 * place and show up under the area filter. A missing photo must be refused on the device before
 * anything reaches the server.
 */
package com.melvolio.o2o.mvp.ui.activity.issue;

import static com.melvolio.o2o.GoodsSteps.click;
import static com.melvolio.o2o.GoodsSteps.clickRow;
import static com.melvolio.o2o.GoodsSteps.follow;
import static com.melvolio.o2o.GoodsSteps.forResult;
import static com.melvolio.o2o.GoodsSteps.waitForText;
import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.SocialSteps;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.app.utils.DataCenter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;
import com.melvolio.o2o.mvp.ui.activity.SelectGoodsNeedTypeActivity;
import com.melvolio.o2o.mvp.ui.activity.home.goods.GoodsCategorySecondActivity;
import com.melvolio.o2o.mvp.ui.fragment.MyTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;

/** Job 22: publish second-hand goods (photos, category, title, text, price) or a recycle request. */
@RunWith(RobolectricTestRunner.class)
public class IssueAboutGoodsOrderActivityTest {

    /** The page as Navigation.goIssuePage opens it for "二手" (10) or "发布回收" (56). */
    private IssueAboutGoodsOrderActivity open(int type) {
        // Building the screen only after the district data exists keeps its setup from seeing it
        // missing.
        waitFor(() -> DataCenter.getInstance().getDistrict() != null); // loaded by the app at start
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssueAboutGoodsOrderActivity.class);
        intent.putExtra(IssueAboutGoodsOrderActivity.ISSUE_TYPE, type);
        return Robolectric.buildActivity(IssueAboutGoodsOrderActivity.class, intent).setup().get();
    }

    private void pickCategory(IssueAboutGoodsOrderActivity page) {
        click(page, R.id.tv_choice_category);
        // The parent row and then the child row are tapped inside the category screen the tap
        // started. The first publish test shows this pick is stored as typeId 11 under
        // parentTypeId 1.
        forResult(page, SelectCategoryActivity.class, select -> {
            clickRow(select, "家电配件");
            clickRow(select, "空调配件");
        });
    }

    /**
     * Fills the four text fields every publish test needs. Price 300 and count 2 are what the
     * stored row must carry unless a test overwrites them afterwards.
     */
    private void fill(IssueAboutGoodsOrderActivity page, String title) {
        ((EditText) page.findViewById(R.id.et_order_title)).setText(title);
        ((EditText) page.findViewById(R.id.et_order_message)).setText("用了一年，功能完好");
        ((EditText) page.findViewById(R.id.et_old_goods_price)).setText("300");
        ((EditText) page.findViewById(R.id.et_old_goods_number)).setText("2");
    }

    @Test
    public void publishesSecondHandGoodsWithItsPhotoAndCategory() throws Exception {
        JSONObject me = TestSupport.loggedInTechnician();
        File photo = File.createTempFile("goods", ".jpg");
        // The photo only has to exist with some content; its bytes are never checked.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        PhotoPicker.setGalleryPhotos(photo.getPath());
        String title = "九成新空调" + System.nanoTime();

        IssueAboutGoodsOrderActivity page = open(10);
        click(page, R.id.tv_select_img);
        // The empty lambda accepts the picker as it stands, relying on the gallery photo set
        // above.
        forResult(page, PhotoPickerActivity.class, picker -> { });
        pickCategory(page);
        fill(page, title);
        TestSupport.settle(); // the photo upload answers
        click(page, R.id.tv_order_issue);
        waitFor(page::isFinishing);

        List<JSONObject> rows = server().where("goods", "title", title);
        assertEquals(1, rows.size());
        JSONObject goods = rows.get(0);
        assertEquals(me.getIntValue("id"), goods.getIntValue("userId"));
        // A type-10 publish is stored with goodsType 1. typeId and parentTypeId come from the
        // category pick, and price and count come from fill.
        assertEquals(1, goods.getIntValue("goodsType"));
        assertEquals(11, goods.getIntValue("typeId"));
        assertEquals(1, goods.getIntValue("parentTypeId"));
        assertEquals(300, goods.getIntValue("price"));
        assertEquals(2, goods.getIntValue("storeCount"));
        // The stored image is a URL on the local test server, so the photo went through the upload
        // rather than being kept as a file path.
        assertTrue(goods.getString("images").startsWith("http://127.0.0.1:"));
    }

    @Test
    public void goodsPublishedWithoutAnAddressTakeTheDevicesPlace() {
        JSONObject me = TestSupport.loggedInTechnician();
        DataCenter.getInstance().setLocation(null); // nothing located yet in this process
        // Fakes the device's coordinates and address parts; the finally block undoes this with
        // leavePlaces.
        MyTab.deviceAt(23.13, 113.33, "广东省", "广州市", "天河区", "天河路100号");
        try {
            MainActivity main = SocialSteps.launchApp();
            // Launching the app must turn the fake location into a district before the list is
            // opened.
            waitFor(() -> "天河区".equals(DataCenter.getInstance().getLocation().getDistrict()));
            Navigation.goGoodsCategoryPage(main, 10); // the second-hand list
            GoodsCategorySecondActivity list = follow(main, GoodsCategorySecondActivity.class);
            click(list, R.id.tv_publish);
            IssueAboutGoodsOrderActivity page = follow(list, IssueAboutGoodsOrderActivity.class);
            // With no address typed, the address line is prefilled from the located city and
            // district.
            assertEquals("广州市 天河区", ((TextView) page.findViewById(R.id.tv_address)).getText().toString());

            String title = "天河旧空调" + System.nanoTime();
            MyTab.galleryPicture("goods");
            click(page, R.id.tv_select_img);
            forResult(page, PhotoPickerActivity.class, picker -> { });
            pickCategory(page);
            fill(page, title);
            TestSupport.settle();
            click(page, R.id.tv_order_issue);
            waitFor(page::isFinishing);
            JSONObject goods = server().where("goods", "title", title).get(0);
            assertEquals(me.getIntValue("id"), goods.getIntValue("userId"));
            // The stored location joins province, city and district with commas. regionCode 440106
            // is the value the 天河区 area filter below must match.
            assertEquals("广东省,广州市,天河区", goods.getString("location"));
            assertEquals(440106, goods.getIntValue("regionCode"));

            // The same list screen is reused, and filtering it to 天河区 must now show the goods just
            // published.
            click(list, R.id.tv_area);
            GoodsSteps.pick(R.id.recycler_second_select, "广州市");
            GoodsSteps.pick(R.id.recycler_third_select, "天河区");
            waitForText(list, title);
        } finally {
            // Runs even when an assertion fails, so the faked place does not carry over into later
            // tests.
            MyTab.leavePlaces();
        }
    }

    @Test
    public void publishesARecycleRequestFromItsVisibleForm() {
        JSONObject me = TestSupport.loggedInTechnician();
        String title = "回收旧空调" + System.nanoTime();
        IssueAboutGoodsOrderActivity page = open(56);
        // Type 56 shows the title field but hides the original-price and postage fields.
        assertTrue(page.findViewById(R.id.et_order_title).isShown());
        assertFalse(page.findViewById(R.id.et_old_goods_price_old).isShown()); // no original price or postage rows
        assertFalse(page.findViewById(R.id.et_old_goods_freight).isShown());
        pickCategory(page);
        click(page, R.id.tv_goods_need_type);
        // The need type is chosen as "二手" on its own screen and submitted, and the result flows
        // back to the publish page.
        forResult(page, SelectGoodsNeedTypeActivity.class, kind -> {
            GoodsSteps.text(kind.getWindow().getDecorView(), "二手").performClick();
            kind.findViewById(R.id.tv_action_submit).performClick();
        });
        fill(page, title);
        click(page, R.id.tv_order_issue);
        waitFor(page::isFinishing);

        JSONObject goods = server().where("goods", "title", title).get(0);
        assertEquals(me.getIntValue("id"), goods.getIntValue("userId"));
        // A recycle request is stored as goodsType 6, with the price from fill.
        assertEquals(6, goods.getIntValue("goodsType"));
        assertEquals(300, goods.getIntValue("price"));
    }

    @Test
    public void secondHandGoodsWithoutPhotoAreRefusedBeforeAnyRequest() {
        TestSupport.loggedInTechnician();
        String title = "无图" + System.nanoTime();
        IssueAboutGoodsOrderActivity page = open(10);
        fill(page, title);
        click(page, R.id.tv_order_issue);
        // No photo was picked, so the toast appears straight away. Settling and then finding no
        // row shows no publish request went out.
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        assertTrue(server().where("goods", "title", title).isEmpty());
    }

    @Test
    public void publishesSecondHandGoodsAtADecimalPriceBelowTheOriginal() {
        TestSupport.loggedInTechnician();
        String title = "半价空调" + System.nanoTime();
        IssueAboutGoodsOrderActivity page = open(10);
        MyTab.galleryPicture("goods");
        click(page, R.id.tv_select_img);
        forResult(page, PhotoPickerActivity.class, picker -> { });
        pickCategory(page);
        fill(page, title);
        ((EditText) page.findViewById(R.id.et_old_goods_price)).setText("299.5");
        ((EditText) page.findViewById(R.id.et_old_goods_price_old)).setText("399");
        TestSupport.settle();
        click(page, R.id.tv_order_issue);
        waitFor(page::isFinishing);
        assertEquals(299.5, server().where("goods", "title", title).get(0).getDoubleValue("price"), 0);
    }
}
