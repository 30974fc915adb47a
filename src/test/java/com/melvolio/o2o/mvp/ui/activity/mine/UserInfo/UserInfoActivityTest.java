/*
 * Covers the profile reached from the my tab: renaming the user, submitting and reloading the
 * partner's extra information, and adding then deleting a delivery address. setUp logs in a
 * technician and opens the my tab; tap, tapGrid, next, click, find, rows and laidOut come from
 * MyTab. Each page lays out its content in ll_page_body, so body reaches it, and each test checks
 * the server user or address rows after the page finishes.
 */
package com.melvolio.o2o.mvp.ui.activity.mine.UserInfo;

import static com.melvolio.o2o.mvp.ui.fragment.MyTab.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.MyInformationActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.address.AddOrUpdateAddressActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.address.SelectAddressListActivity;
import com.melvolio.o2o.mvp.ui.fragment.MyFragment;
import com.melvolio.o2o.mvp.ui.fragment.MyTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The profile from the "my" tab: personal info and nickname, the partner's information, the address book. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private JSONObject me;
    private MyFragment my;

    @Before
    public void setUp() {
        me = TestSupport.loggedInTechnician();
        my = MyTab.open();
    }

    /**
     * Each page tested here keeps its fields and rows in ll_page_body.
     */
    private static ViewGroup body(Activity page) {
        return (ViewGroup) page.findViewById(R.id.ll_page_body);
    }

    @Test
    public void personalInfoRenamesTheUser() {
        UserInfoActivity info = tap(my, R.id.ll_info);
        assertNotNull(find(body(info), "手机号：" + me.getString("mphone")));
        click(find(body(info), "昵称：" + me.getString("nickname")));
        // next returns the activity the info page started; child 0 of its body is the name field.
        EditUserNameActivity rename = next(info);
        ((EditText) body(rename).getChildAt(0)).setText("老张师傅");
        click(find(body(rename), "保存"));
        TestSupport.waitFor(rename::isFinishing);
        // me is the server user, so the saved nickname must appear on it.
        assertEquals("老张师傅", me.getString("nickname"));
    }

    @Test
    public void thePartnerSubmitsHisExtraInformationAndSeesWhatIsStored() {
        MyInformationActivity page = tapGrid(my, "完善信息");
        // The form loads its stored values asynchronously, and the submit text appearing marks it
        // as ready.
        TestSupport.waitFor(() -> find(body(page), "提交") != null);
        assertNotNull(find(body(page), "资质认证：已认证"));
        assertNotNull(find(body(page), "实名信息：未完善"));
        find(body(page), EditText.class).setText("十年空调维修经验");
        click(find(body(page), "是")); // 是否招聘员工: 是; 公益 stays 否
        click(find(body(page), "提交"));
        TestSupport.waitFor(page::isFinishing);
        assertEquals("十年空调维修经验", me.getString("info"));
        assertEquals(1, me.getIntValue("isRecruit"));
        assertEquals(0, me.getIntValue("commonweal"));

        // Reopening the page must read back what was stored: the text, and the checked icon on the
        // yes choice.
        MyInformationActivity again = tapGrid(my, "完善信息");
        TestSupport.waitFor(() -> find(body(again), "提交") != null);
        assertEquals("十年空调维修经验", find(body(again), EditText.class).getText().toString());
        // getCompoundDrawables()[0] is the left drawable, and the resource it was made from tells
        // which choice is selected.
        assertEquals(R.mipmap.my_information_yes, shadowOf(find(body(again), "是").getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    public void theAddressBookAddsAndDeletesAnAddress() {
        UserInfoActivity info = tap(my, R.id.ll_info);
        click(find(body(info), "收货地址"));
        SelectAddressListActivity list = next(info);
        click(list.findViewById(R.id.tv_add_address));
        AddOrUpdateAddressActivity add = next(list);
        ((EditText) body(add).getChildAt(0)).setText("王五");
        ((EditText) body(add).getChildAt(1)).setText("13800000000");
        click(find(body(add), "保存"));
        // Name and phone alone are rejected with a toast while the region and street are still
        // empty.
        assertEquals("请填写完整的地址信息", ShadowToast.getTextOfLatestToast());
        click(find(body(add), "选择省市区"));
        pickRegion("北京市", "北京市", "朝阳区");
        ((EditText) body(add).getChildAt(3)).setText("建国路1号");
        click(find(body(add), "保存"));
        TestSupport.waitFor(add::isFinishing);

        // Exactly one address reached the server, carrying the area chosen in the region picker.
        List<JSONObject> book = TestSupport.server().where("address", "userId", me.get("id"));
        assertEquals(1, book.size());
        assertEquals("朝阳区", book.get(0).getString("areaName"));
        // The list refreshes asynchronously after the add page finishes; each row reads as its
        // texts joined by |.
        TestSupport.waitFor(() -> rows(list, R.id.recycler_view).size() == 1);
        assertTrue(rows(list, R.id.recycler_view).get(0).startsWith("王五|13800000000|北京市北京市朝阳区建国路1号"));

        // laidOut makes the recycler lay out so child 0 exists, and a long press on it asks to
        // delete.
        laidOut((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // positive_button confirms the deletion; both the list and the server must then end empty.
        click(confirm.findViewById(R.id.positive_button));
        TestSupport.waitFor(() -> rows(list, R.id.recycler_view).isEmpty());
        assertTrue(TestSupport.server().where("address", "userId", me.get("id")).isEmpty());
    }
}
