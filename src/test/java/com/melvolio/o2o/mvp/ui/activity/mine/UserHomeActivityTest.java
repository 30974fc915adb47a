/*
 * Opens a partner's home page with the intent extras Navigation.goServerHomePage builds. It checks
 * that the page shows its title, the partner's nickname and the goods still on sale with their
 * prices, and that it leaves out goods the partner took off sale.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import static com.melvolio.o2o.GoodsSteps.waitForText;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.GoodsSteps;
import com.melvolio.o2o.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 26: a partner's home page (a plain page now): who it is and the goods it has on sale. */
@RunWith(RobolectricTestRunner.class)
public class UserHomeActivityTest {

    @Test
    public void partnerHomeShowsItsNameAndGoodsOnSale() {
        // The viewer must be logged in even though the page belongs to another user.
        TestSupport.loggedInTechnician();
        JSONObject partner = TestSupport.registeredUser(TestSupport.newPhone(), "secret9");
        JSONObject onSale = GoodsSteps.goods(partner.getIntValue("id"), "店里的货" + System.nanoTime(), 0, 12.5);
        JSONObject offSale = GoodsSteps.goods(partner.getIntValue("id"), "下架的货" + System.nanoTime(), 0, 13);
        // isSale 0 on the server's goods row takes it off sale before the page loads.
        offSale.put("isSale", 0);

        // the intent Navigation.goServerHomePage builds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomeActivity.class);
        intent.putExtra("otherUserId", partner.getIntValue("id"));
        // otherUserId picks the user and userType 2 the kind of home page, which sets the title
        // waited for below.
        intent.putExtra("userType", 2);
        UserHomeActivity page = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
        waitForText(page, "服务商主页");
        waitForText(page, partner.getString("nickname"));
        // Each goods row reads as its name, a newline and its price; the price 12.5 prints as
        // ¥12.5.
        waitForText(page, onSale.getString("name") + "\n¥12.5");
        assertNull(GoodsSteps.reveal(page.getWindow().getDecorView(), offSale.getString("name") + "\n¥13"));
    }
}
