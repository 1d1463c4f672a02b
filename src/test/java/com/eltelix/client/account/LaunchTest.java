package com.eltelix.client.account;

import android.content.Context;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.main.MainActivity;
import com.eltelix.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J1: a signed-in user starts the app: it logs in again, offers the newer version, goes on to the main screen; Me shows the user and the time learned. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchLogsInAgainOffersTheUpdateAndOpensMain() {
        ApiServer server = TestServer.start();
        // The dialog is found by these release notes.
        server.store().setLatestVersion(1, "http://localhost:" + server.port() + "/files/app.apk", "修复了已知问题");
        // A phone number of its own, since the server and its store are shared within the JVM.
        TestServer.signedIn("13800000011");
        // commit writes synchronously, so the app reads 7 when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("learnTime", 7).commit();
        AppDriver app = new AppDriver();
        app.start();
        assertNotNull(app.find("修复了已知问题"));
        // Dismissing the update dialog lets the launch go on to the main screen.
        app.tap("取消");
        app.waitMs(500);
        assertTrue(app.current() instanceof MainActivity);
        app.tap("me_ll");
        app.waitMs(500);
        // The expected name is 学员 plus the phone's last four digits, 0011 here.
        assertEquals("学员0011", app.text("username"));
        assertEquals("7", app.text("learn_min"));
    }

    @Test
    public void meOffersAnOptionalUpdateWhenAsked() {
        ApiServer server = TestServer.start();
        server.store().setLatestVersion(0, "http://localhost:" + server.port() + "/files/app.apk", "修复了已知问题");
        TestServer.signedIn("13800000012");
        AppDriver app = new AppDriver();
        app.start();
        app.waitMs(2000);
        app.tap("me_ll");
        app.tap("user_update");
        app.waitMs(500);
        // The checking message is gone and the new-version message shows.
        assertNull(app.find("检查更新中...."));
        assertNotNull(app.find("检测到有新版本"));
    }
}
