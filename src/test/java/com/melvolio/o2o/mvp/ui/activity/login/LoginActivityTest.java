/*
 * Drives the login screen against the test server. A registered user logs in, a wrong password is
 * refused with the server's message, and empty fields are caught on the device. A new phone
 * registers through an SMS code and CompleteDataActivity, then logs in. The helpers type into
 * fields and click while draining the main looper, so each click's immediate handling has run
 * before the next assertion. Login state is read from the TosUserInfo singleton, which one test
 * clears before logging in again.
 */
package com.melvolio.o2o.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.app.utils.SignUtil;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Log in, wrong password, empty field, register then log in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // server() is called only for its effect, so the test server is set up before each test.
        TestSupport.server();
    }

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private static void click(LoginActivity login, int id) {
        login.findViewById(id).performClick();
        // Idling the main looper runs work the click posted, such as toasts, so ShadowToast
        // reports the message this click produced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginActivity logIn(String phone, String password) {
        LoginActivity login = open();
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.tv_login_submit);
        return login;
    }

    @Test
    public void registeredUserLogsInAndTheScreenCloses() {
        String phone = TestSupport.newPhone();
        JSONObject user = TestSupport.registeredUser(phone, "secret1");
        LoginActivity login = logIn(phone, "secret1");
        // Once the login answer arrives the screen finishes, and TosUserInfo then holds the server
        // row's id, phone and token.
        TestSupport.waitFor(login::isFinishing);

        TosUserInfo me = TosUserInfo.getInstance();
        assertEquals(user.getIntValue("id"), me.getId());
        assertEquals(phone, me.getMphone());
        assertEquals(user.getString("token"), me.getToken());
        assertTrue(me.isLogin());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServerMessage() {
        String phone = TestSupport.newPhone();
        TestSupport.registeredUser(phone, "secret1");
        LoginActivity login = logIn(phone, "wrong99");
        TestSupport.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A refused login keeps the screen open and stores no login state.
        assertFalse(login.isFinishing());
        assertFalse(TosUserInfo.getInstance().isLogin());
    }

    @Test
    public void emptyFieldsAreCaughtBeforeAnyRequest() {
        String phone = TestSupport.newPhone();
        JSONObject user = TestSupport.registeredUser(phone, "secret1");
        String token = user.getString("token");

        // Each missing field raises its own toast, checked in the order phone, password, code.
        // Register with no code is refused too.
        LoginActivity login = logIn("", "secret1");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, "");
        click(login, R.id.tv_login_submit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        click(login, R.id.tv_login_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Settling lets any request that did go out reach the server before the token is compared.
        TestSupport.settle();

        // a login that reached the server would have given the user a new token
        assertEquals(token, user.getString("token"));
        assertFalse(login.isFinishing());
        assertFalse(TosUserInfo.getInstance().isLogin());
    }

    /** LoginActivity: SMS code for the phone, then on to CompleteDataActivity with the code given. */
    private static CompleteDataActivity registerPage(String phone, boolean rightCode) {
        LoginActivity login = open();
        type(login, R.id.et_login_phone, phone);
        click(login, R.id.tv_login_get_code);
        // The server records the code it sent for each phone, and the test reads it back instead
        // of receiving an SMS.
        TestSupport.waitFor(() -> TestSupport.server().smsCodes.containsKey(phone));
        String code = TestSupport.server().smsCodes.get(phone);
        // A wrong code is the right one plus 1, wrapped to four digits, so it differs from the
        // real one: 9999 becomes 0000 and 0042 becomes 0043.
        type(login, R.id.et_login_code, rightCode ? code : String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        click(login, R.id.tv_login_register);

        // Register with a code only opens CompleteDataActivity. Whether the code is right shows
        // only when that screen submits, as the wrong-code test confirms.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CompleteDataActivity.class.getName(), next.getComponent().getClassName());
        CompleteDataActivity data = Robolectric.buildActivity(CompleteDataActivity.class, next).setup().get();
        ((EditText) data.findViewById(R.id.et_name)).setText("新师傅");
        ((EditText) data.findViewById(R.id.et_pwd)).setText("pass123");
        data.findViewById(R.id.tv_confirm).performClick();
        return data;
    }

    @Test
    public void aWrongSmsCodeIsRefusedAtRegistration() {
        String phone = TestSupport.newPhone();
        CompleteDataActivity data = registerPage(phone, false);
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(data.isFinishing());
        assertTrue(TestSupport.server().where("user", "mphone", phone).isEmpty());
    }

    @Test
    public void newUserRegistersWithSmsCodeAndThenLogsIn() {
        String phone = TestSupport.newPhone();
        CompleteDataActivity data = registerPage(phone, true);
        TestSupport.waitFor(data::isFinishing);

        List<JSONObject> rows = TestSupport.server().where("user", "mphone", phone);
        assertEquals(1, rows.size());
        assertEquals("新师傅", rows.get(0).getString("nickname"));
        // The password is stored as SHA1 of "tos_" plus the password plus "_", here
        // "tos_pass123_".
        assertEquals(SignUtil.SHA1("tos_pass123_"), rows.get(0).getString("password"));

        // Clearing the singleton logs the new user out, so the login that follows is the only
        // source of the id and token checked.
        TosUserInfo.getInstance().clear();
        LoginActivity again = logIn(phone, "pass123");
        TestSupport.waitFor(again::isFinishing);
        assertEquals(rows.get(0).getIntValue("id"), TosUserInfo.getInstance().getId());
        assertNotNull(TosUserInfo.getInstance().getToken());
    }
}
