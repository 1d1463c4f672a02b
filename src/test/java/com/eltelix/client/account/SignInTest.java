package com.eltelix.client.account;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.main.MainActivity;
import com.eltelix.client.ui.activity.usermanager.LoginActivity;
import com.eltelix.client.ui.activity.written.WriteRealExpActivity;
import com.eltelix.client.utils.PreferencesUtil;
import com.eltelix.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J2, J3: a gated action opens the sign-in; one-click login is unavailable here, so the phone + SMS code login signs the user in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void gatedActionSignsInByPhoneAndThenOpens() {
        // No signedIn call here, so the app starts signed out and practice_write leads to the
        // login.
        ApiServer server = TestServer.start();
        AppDriver app = new AppDriver();
        app.start();
        app.waitMs(2000);
        app.tap("practice_write");
        assertTrue(app.current() instanceof LoginActivity);
        app.tap("num_area");
        app.tap("中国香港");
        // Picking 中国香港 switches the area code to +852.
        assertEquals("+852", app.text("num_area"));
        app.type("et_account", "13800000001");
        app.tap("tv_get_verify_code");
        app.waitMs(500);
        // The SMS code is read straight from the server's store.
        app.type("et_verify_code", server.store().smsCode("13800000001"));
        app.tap("btn_login");
        app.waitMs(1500);
        String token = server.store().user("13800000001").get("token").getAsString();
        assertEquals(token, PreferencesUtil.getString(RuntimeEnvironment.getApplication(), "token", ""));
        assertTrue(app.current() instanceof MainActivity);
        app.tap("me_ll");
        app.waitMs(500);
        // The default name "学员0001" ends in the phone's last four digits.
        assertEquals("学员0001", app.text("username"));
        app.tap("homepage_ll");
        app.tap("practice_write");
        assertTrue(app.current() instanceof WriteRealExpActivity);
    }

    @Test
    public void loginChecksPhoneAndCodeAndShowsTheServersRefusal() {
        ApiServer server = TestServer.start();
        AppDriver app = new AppDriver();
        app.start();
        app.waitMs(2000);
        app.tap("practice_write");
        // Called once here so that the toasts() check below holds the login tap's toast alone.
        app.toasts();
        app.tap("btn_login");
        assertEquals(Collections.singletonList("请输入手机号码"), app.toasts());
        app.type("et_account", "13800000002");
        app.tap("btn_login");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        app.tap("tv_get_verify_code");
        app.waitMs(500);
        String code = server.store().smsCode("13800000002");
        // The wrong code always differs from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        app.type("et_verify_code", code.equals("000000") ? "111111" : "000000");
        app.tap("btn_login");
        app.waitMs(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof LoginActivity);
        // A refused login creates no user in the store.
        assertEquals(null, server.store().user("13800000002"));
    }

    /** J4: with no WeChat app on the device the code's own check refuses. */
    @Test
    public void wechatLoginAsksToInstallWechat() {
        // The server runs, but no user is signed in.
        TestServer.start();
        AppDriver app = new AppDriver();
        app.start();
        app.waitMs(2000);
        app.tap("practice_write");
        app.tap("tv_wechat_login");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }
}
