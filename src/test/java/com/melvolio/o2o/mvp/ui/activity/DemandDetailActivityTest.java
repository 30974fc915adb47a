/*
 * Tests the detail page of a recycling goods (goodsType 6), opened from an intent carrying its
 * goodsId and goodsType. The owner uses the manage dialog to take it off sale, put it back, and
 * delete it once it is off sale. Another user sees no manage button, and the web detail is
 * expected to load over https. In the chat test, the buyer sends a message to the seller through
 * the chat SDK and then sees a reply delivered as coming from the seller's id.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.GoodsSteps.click;
import static com.melvolio.o2o.TestSupport.server;
import static com.melvolio.o2o.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.R;
import com.melvolio.o2o.SocialSteps;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.chat.ChatHelper;
import com.melvolio.o2o.chat.ui.act.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 21: a published recycling item's page; its owner takes it off sale, puts it back, deletes it; others chat with its seller. */
@RunWith(RobolectricTestRunner.class)
public class DemandDetailActivityTest {

    /** The page as Navigation.goDemandDetailPage opens it (from the my-goods lists and the searches, for recycling goods). */
    private DemandDetailActivity open(JSONObject goods) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemandDetailActivity.class);
        intent.putExtra("goodsId", goods.getIntValue("id"));
        intent.putExtra("goodsType", goods.getIntValue("goodsType"));
        DemandDetailActivity page = Robolectric.buildActivity(DemandDetailActivity.class, intent).setup().get();
        // Settles so the page's first loads are handled before the test inspects it.
        TestSupport.settle();
        return page;
    }

    /**
     * Opens the manage dialog, checks that the option with the given id has the expected label,
     * and taps it; the two options' labels change with the sale state.
     */
    private void manage(DemandDetailActivity page, String choice, int id) {
        click(page, R.id.tv_manage);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView option = (TextView) dialog.findViewById(id);
        assertEquals(choice, option.getText().toString());
        option.performClick();
    }

    @Test
    public void ownerTakesItOffSalePutsItBackAndDeletesIt() {
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject goods = GoodsSteps.goods(me.getIntValue("id"), "回收空调" + System.nanoTime(), 6, 800);
        goods.put("storeCount", 1);
        DemandDetailActivity page = open(goods);
        waitFor(() -> page.findViewById(R.id.tv_manage).getVisibility() == View.VISIBLE);

        // While on sale, option two reads '下架'; once the server sets isSale to 0 it reads '重新上架'.
        manage(page, "下架", R.id.tv_manage_status_two);
        waitFor(() -> goods.getIntValue("isSale") == 0);
        manage(page, "重新上架", R.id.tv_manage_status_two);
        waitFor(() -> goods.getIntValue("isSale") == 1);
        // While on sale, option one reads '编辑'. It reads '彻底删除' only once the goods is off sale,
        // so isSale is set to 0 and the page is reopened.
        manage(page, "编辑", R.id.tv_manage_status_one);

        goods.put("isSale", 0);
        DemandDetailActivity again = open(goods);
        manage(again, "彻底删除", R.id.tv_manage_status_one);
        waitFor(again::isFinishing);
        // Deleting finishes the page and removes the server row, so find returns null.
        assertNull(server().find("goods", goods.getIntValue("id")));
    }

    @Test
    public void theDetailPageIsFetchedOverHttps() {
        TestSupport.loggedInTechnician();
        JSONObject goods = GoodsSteps.goods(1, "旧货" + System.nanoTime(), 6, 10);
        goods.put("goodsDetailUrl", "goods_detail.html?goodsId=" + goods.get("id"));
        WebView detail = (WebView) open(goods).findViewById(R.id.wv_detail);
        waitFor(() -> shadowOf(detail).getLastLoadedUrl() != null);
        assertTrue(shadowOf(detail).getLastLoadedUrl().startsWith("https://"));
    }

    @Test
    public void othersCannotManageIt() {
        TestSupport.loggedInTechnician();
        JSONObject goods = GoodsSteps.goods(1, "别人的货" + System.nanoTime(), 6, 10);
        DemandDetailActivity page = open(goods);
        // The goods belongs to user 1 rather than the technician logged in here, so the manage
        // button must not be visible.
        assertTrue(page.findViewById(R.id.tv_manage).getVisibility() != View.VISIBLE);
    }

    @Test
    public void chatsWithTheSellerWhoseReplyShowsInTheOpenChat() {
        JSONObject me = TestSupport.loggedInTechnician();
        // The chat client logs in first, so the message sent below can reach SUCCESS.
        ChatHelper.getInstance().login();
        JSONObject seller = TestSupport.registeredUser(TestSupport.newPhone(), "secret1");
        JSONObject goods = GoodsSteps.goods(seller.getIntValue("id"), "二手空调" + System.nanoTime(), 6, 500);
        goods.put("nickname", seller.get("nickname"));
        DemandDetailActivity page = open(goods);

        click(page, R.id.ll_chat);
        ChatActivity chat = GoodsSteps.follow(page, ChatActivity.class);
        SocialSteps.find(chat.getWindow().getDecorView(), EditText.class, null).setText("空调还在吗？");
        SocialSteps.find(chat.getWindow().getDecorView(), Button.class, "发送").performClick();
        // The conversation is keyed by the seller's user id as a string.
        String sellerName = seller.getString("id");
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(sellerName).getLastMessage();
        assertEquals(EMMessage.Status.SUCCESS, sent.status());

        // Builds a reply addressed to this user, marks it as from the seller and delivers it
        // locally as if it had been received; the open chat is expected to show it.
        EMMessage reply = EMMessage.createTxtSendMessage("在的，可以来看", me.getString("id"));
        reply.setFrom(sellerName);
        EMClient.getInstance().chatManager().deliverMessage(reply);
        waitFor(() -> SocialSteps.texts(chat).contains("在的，可以来看"));
    }
}
