package com.melvolio.o2o.mvp.ui.activity.mine.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

    private static ViewGroup body(Activity page) {
        return (ViewGroup) page.findViewById(R.id.ll_page_body);
    }

    @Test
    public void personalInfoRenamesTheUserAndThePartnerSeesWhatIsComplete() {
        UserInfoActivity info = MyTab.tap(my, R.id.ll_info);
        assertNotNull(MyTab.find(body(info), "手机号：" + me.getString("mphone")));
        MyTab.click(MyTab.find(body(info), "昵称：" + me.getString("nickname")));
        EditUserNameActivity rename = MyTab.next(info);
        ((EditText) body(rename).getChildAt(0)).setText("老张师傅");
        MyTab.click(MyTab.find(body(rename), "保存"));
        TestSupport.waitFor(rename::isFinishing);
        assertEquals("老张师傅", me.getString("nickname"));

        MyInformationActivity status = MyTab.tapGrid(my, "完善信息");
        TestSupport.waitFor(() -> MyTab.find(body(status), "资质认证：已认证") != null);
        assertNotNull(MyTab.find(body(status), "实名信息：未完善"));
    }

    @Test
    public void theAddressBookAddsAndDeletesAnAddress() {
        UserInfoActivity info = MyTab.tap(my, R.id.ll_info);
        MyTab.click(MyTab.find(body(info), "收货地址"));
        SelectAddressListActivity list = MyTab.next(info);
        MyTab.click(list.findViewById(R.id.tv_add_address));
        AddOrUpdateAddressActivity add = MyTab.next(list);
        ((EditText) body(add).getChildAt(0)).setText("王五");
        ((EditText) body(add).getChildAt(1)).setText("13800000000");
        MyTab.click(MyTab.find(body(add), "保存"));
        assertEquals("请填写完整的地址信息", ShadowToast.getTextOfLatestToast());
        MyTab.click(MyTab.find(body(add), "选择省市区"));
        MyTab.pickRegion("北京市", "北京市", "朝阳区");
        ((EditText) body(add).getChildAt(3)).setText("建国路1号");
        MyTab.click(MyTab.find(body(add), "保存"));
        TestSupport.waitFor(add::isFinishing);

        List<JSONObject> book = TestSupport.server().where("address", "userId", me.get("id"));
        assertEquals(1, book.size());
        assertEquals("朝阳区", book.get(0).getString("areaName"));
        TestSupport.waitFor(() -> MyTab.rows(list, R.id.recycler_view).size() == 1);
        assertTrue(MyTab.rows(list, R.id.recycler_view).get(0).startsWith("王五|13800000000|北京市北京市朝阳区建国路1号"));

        MyTab.laidOut((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        MyTab.click(confirm.findViewById(R.id.positive_button));
        TestSupport.waitFor(() -> MyTab.rows(list, R.id.recycler_view).isEmpty());
        assertTrue(TestSupport.server().where("address", "userId", me.get("id")).isEmpty());
    }
}
