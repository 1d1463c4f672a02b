package com.eltelix.client.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.clock.ClockDetailActivity;
import com.eltelix.client.ui.activity.hearing.realexp.HearExpDetailActivity;
import com.eltelix.client.ui.activity.main.MainActivity;
import com.eltelix.client.ui.activity.me.EditUserNameActivity;
import com.eltelix.client.ui.activity.me.Test2Activity;
import com.eltelix.client.ui.activity.me.UserMessageActivity;
import com.eltelix.client.ui.activity.read.iltes.ReadExpDetailActivity;
import com.eltelix.client.ui.activity.speak.SpeakPart1Activity;
import com.eltelix.client.ui.activity.webview.PlayVideoWebActivity1;
import com.eltelix.client.ui.activity.written.WriteTaskDetailActivity;
import com.eltelix.client.utils.PreferencesUtil;
import com.eltelix.server.ApiServer;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5–J10: the Me tab of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    private final ApiServer server = TestServer.start();
    private final AppDriver app = new AppDriver();

    private void startOnMe(String phone) {
        TestServer.signedIn(phone);
        app.start();
        app.waitMs(2000);
        app.tap("me_ll");
    }

    @Test
    public void editNickname() {
        startOnMe("13800000021");
        app.tap("username");
        assertTrue(app.current() instanceof EditUserNameActivity);
        app.type("edit_name", "雅思达人");
        app.tap("iv_right");
        app.waitMs(500);
        assertEquals("雅思达人", server.store().user("13800000021").get("nickName").getAsString());
        assertEquals("雅思达人", app.text("username"));
    }

    @Test
    public void changeAvatarUploadsThePickedPicture() throws IOException {
        changeAvatar("13800000022", "相册");
    }

    @Test
    public void changeAvatarUploadsTheCamerasPhoto() throws IOException {
        changeAvatar("13800000028", "拍照");
    }

    /** The avatar's choice (camera or gallery) is answered with a picture file, which is uploaded as the user's icon. */
    private void changeAvatar(String phone, String choice) throws IOException {
        startOnMe(phone);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.tap("iv_avatar");
        app.tap(choice);
        app.settle();
        app.pick(picture.getPath());
        app.waitMs(1000);
        String icon = server.store().user(phone).get("icon").getAsString();
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.store().file(icon.substring(icon.lastIndexOf('/') + 1)));
    }

    @Test
    public void logOut() {
        startOnMe("13800000023");
        assertEquals(app.current().getString(com.eltelix.client.R.string.logout), app.text("exit_tv"));
        app.tap("user_exit");
        app.tap("确定");
        assertEquals("", PreferencesUtil.getString(RuntimeEnvironment.getApplication(), "token", ""));
        assertEquals(app.current().getString(com.eltelix.client.R.string.default_user_name), app.text("username"));
        app.tap("tv_mystudy_plan");
        assertTrue(app.current().getClass().getSimpleName().endsWith("LoginActivity"));
    }

    @Test
    public void updateCheckCleanCacheShareAndRate() {
        startOnMe("13800000024");
        assertEquals("V1.0", app.text("verson_code"));
        app.tap("user_update");
        app.waitMs(500);
        assertEquals("暂无更新", ShadowToast.getTextOfLatestToast());
        app.tap("user_clean");
        app.waitMs(3500);
        assertEquals("0.0M", app.text("cache_size"));
        app.tap("user_frend");
        assertNotNull(app.find("iv_wechat"));
        app.back();
        assertNull(app.find("iv_wechat"));
        assertTrue(app.current() instanceof MainActivity);
        app.tap("user_good");
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (market != null && !"market".equals(market.getScheme())) {
            market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(market);
    }

    @Test
    public void messagesListAndOpenTheirScreen() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        startOnMe("13800000025");
        app.tap("user_msg");
        app.waitMs(500);
        assertTrue(app.current() instanceof UserMessageActivity);
        assertNotNull(app.find("回复我：写得很好"));
        app.tap("回复我：老师点评了你的录音");
        app.waitMs(500);
        assertTrue(app.current() instanceof SpeakPart1Activity);
        Object[][] kinds = {{"我的评论：Universities should ...", WriteTaskDetailActivity.class},
                {"我的评论：Booking a hotel", HearExpDetailActivity.class},
                {"我的评论：The history of tea", ReadExpDetailActivity.class},
                {"我的打卡：今天的口语真经打卡开始了", ClockDetailActivity.class}};
        for (int i = 0; i < kinds.length; i++) {
            app.back();
            if (app.find((String) kinds[i][0]) == null) {
                app.scroll("message_rv", false);
            }
            app.tap((String) kinds[i][0]);
            app.waitMs(500);
            assertEquals(kinds[i][1], app.current().getClass());
        }
    }

    @Test
    public void helpPageOpensTheGuideOnTheServer() throws IOException {
        startOnMe("13800000027");
        app.tap("tv_help");
        assertTrue(app.current() instanceof PlayVideoWebActivity1);
        String url = shadowOf((WebView) app.find("wv_m")).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:" + System.getProperty("eltelix.port") + "/static/H5/guide/main/index.html", url);
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("备考指南"));
        }
    }

    @Test
    public void feedbackReachesTheServer() {
        startOnMe("13800000026");
        app.tap("user_feedback");
        assertTrue(app.current() instanceof Test2Activity);
        app.tap("tv_submit");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        app.type("edit_feedback", "希望增加更多听力题");
        app.tap("tv_submit");
        app.waitMs(500);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        boolean found = false;
        for (JsonElement feedback : server.store().list("feedbacks")) {
            found |= "希望增加更多听力题".equals(feedback.getAsJsonObject().get("content").getAsString());
        }
        assertTrue(found);
    }
}
