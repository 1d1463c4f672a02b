package com.eltelix.client.classes;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.AppDriver;
import com.eltelix.client.R;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.main.MainActivity;
import com.eltelix.client.ui.activity.webview.ClassesRecommendActivity;
import com.eltelix.client.ui.activity.webview.PlayVideoWebActivity;
import com.eltelix.client.ui.activity.webview.PlayVideoWebActivity1;
import com.eltelix.client.ui.activity.webview.PublicClassesActivity;
import com.eltelix.client.ui.activity.webview.SpecialClassesActivity;
import com.eltelix.client.ui.activity.social.KnowledgeCircleActivity;
import com.eltelix.client.ui.activity.social.KnowledgeDetailActivity;
import com.eltelix.client.ui.activity.social.SocialPicDetailActivity;

import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.utils.PreferencesUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The data circle (J39), a picture full-screen (J40) and the courses tab (J41, J42), for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the courses tab's list rows below its banners are on screen
public class CoursesJobsTest {
    private AppDriver app;

    @Before
    public void signIn() {
        TestServer.signedIn("13800000015");
        app = new AppDriver();
        app.start();
        app.waitMs(3000); // the courses tab's pull-to-refresh settles
    }

    @Test
    public void coursesTabListsCoursesAndOffersTheLiveClassSignUp() {
        app.tap("experience_ll");
        app.waitMs(1000);
        assertNotNull(app.find("口语"));
        app.tap("iv_post_sign");
        assertNotNull(app.find("复制微信号去报名"));
    }

    @Test
    public void anEndedLiveClassIsNotOpened() {
        app.tap("experience_ll");
        app.waitMs(1000);
        View ended = null;
        ViewGroup pager = (ViewGroup) app.find("vp_topbannner");
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView stopTime = pager.getChildAt(i).findViewById(R.id.tv_stop_time);
            if ("已结束".contentEquals(stopTime.getText())) {
                ended = pager.getChildAt(i);
            }
        }
        ended.findViewById(R.id.iv_topbanner).performClick();
        app.settle();
        assertTrue(app.current() instanceof MainActivity);
        assertEquals("该课程预约已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void specialCoursesLoadTheirNextPage() {
        JsonArray videos = TestServer.start().store().list("videos");
        for (int id = 3; id <= 22; id++) {
            videos.add(new JsonParser().parse("{\"id\": " + id + ", \"typeId\": 1, \"title\": \"第" + id + "课\"}"));
        }
        app.tap("experience_ll");
        app.waitMs(1000);
        app.tap("iv_speak");
        app.waitMs(1000);
        for (int i = 0; i < 2; i++) {
            app.scroll("rv_video_list", false);
        }
        app.tap("点击加载更多");
        app.waitMs(1000);
        assertEquals(22, ((OptimumRecyclerView) app.find("rv_video_list")).getRecyclerView().getAdapter().getItemCount());
        for (int i = videos.size() - 1; i >= 2; i--) {
            videos.remove(i);
        }
    }

    @Test
    public void specialAndPublicCoursesPlayTheirVideos() {
        app.tap("experience_ll");
        app.waitMs(1000);
        app.tap("iv_speak");
        app.waitMs(1000);
        assertTrue(app.current() instanceof SpecialClassesActivity);
        assertNotNull(app.find("口语 Part 2 答题思路"));
        app.tap("rl_video_play");
        assertTrue(app.current() instanceof PlayVideoWebActivity1);
        assertTrue(app.current().getIntent().getExtras().getString("url").endsWith("/pages/video1"));
        app.back();
        app.back();
        app.tap("iv_write");
        app.waitMs(1000);
        assertEquals("写作公开课", app.current().getIntent().getStringExtra("title"));
        app.back();
        app.tap("写作");
        app.waitMs(1000);
        assertTrue(app.current() instanceof PublicClassesActivity);
        app.back();
        app.tap("tv_mid_more");
        app.waitMs(1000);
        assertTrue(app.current() instanceof ClassesRecommendActivity);
    }

    @Test
    public void dataCircleMaterialTakesAComment() {
        app.tap("me_ll");
        app.tap("tv_know_circle");
        app.waitMs(1000);
        assertTrue(app.current() instanceof KnowledgeCircleActivity);
        app.tap("口语高分素材");
        app.waitMs(1000);
        assertTrue(app.current() instanceof KnowledgeDetailActivity);
        app.tap("tv_post_comment");
        app.type("et_message", "Very useful, thanks");
        app.tap("tv_confirm");
        app.waitMs(1000);
        assertNotNull(app.find("Very useful, thanks"));
        JsonArray comments = TestServer.start().store().list("knowComments");
        assertEquals("Very useful, thanks", comments.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        app.tap("me_ll");
        app.tap("tv_know_circle");
        app.waitMs(1000);
        app.tap("口语高分素材");
        app.waitMs(1000);
        int comments = TestServer.start().store().list("knowComments").size();
        app.tap("tv_post_comment");
        app.type("et_message", "   ");
        app.tap("tv_confirm");
        app.waitMs(1000);
        assertEquals(comments, TestServer.start().store().list("knowComments").size());
    }

    @Test
    public void materialPictureOpensFullScreenAndSaves() {
        app.tap("me_ll");
        app.tap("tv_know_circle");
        app.waitMs(1000);
        app.tap("口语高分素材");
        app.waitMs(1000);
        app.tap("iv_pic");
        app.waitMs(1000);
        assertTrue(app.current() instanceof SocialPicDetailActivity);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File saved = new File("/sdcard/ieltsclient/material1.png.jpg"); // where the app saves it
        saved.delete();
        app.tap("sava_photo");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        app.waitMs(1000);
        assertTrue(saved.length() > 0);
    }

    @Test
    public void liveClassSignUpIsSentWhenTheAssistantsWeChatIsCopied() throws Exception {
        // a phone with WeChat installed: copying the assistant's WeChat number opens WeChat and signs the user up
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(weChat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(weChat, launcher);
        app.tap("experience_ll");
        app.waitMs(1000);
        app.tap("iv_post_sign");
        app.find("复制微信号去报名").performClick();
        assertEquals(weChat, shadowOf(app.current()).getNextStartedActivityForResult().intent.getComponent());
        app.waitMs(1000);
        assertEquals("已成功复制助教老师的微信账号", ShadowToast.getTextOfLatestToast());
        HttpURLConnection lives = (HttpURLConnection) new URL(HttpUrl.courseLivesUrl).openConnection();
        lives.setRequestProperty("token", PreferencesUtil.getString(RuntimeEnvironment.getApplication(), "token", ""));
        try (Scanner in = new Scanner(lives.getInputStream(), "UTF-8")) {
            JsonArray list = new JsonParser().parse(in.useDelimiter("\\A").next()).getAsJsonObject().getAsJsonArray("data");
            assertTrue(list.get(0).getAsJsonObject().get("isApply").getAsBoolean());
        }
    }

    @Test
    public void teacherBannerOpensItsPage() {
        app.tap("experience_ll");
        app.waitMs(1000);
        ViewGroup banners = (ViewGroup) app.find("vp_midbannner");
        assertTrue("the banners have a height", banners.getHeight() > 0 && app.find("vp_topbannner").getHeight() > 0);
        banners.getChildAt(0).findViewById(R.id.iv_topbanner).performClick();
        app.settle();
        assertTrue(app.current() instanceof PlayVideoWebActivity);
        assertTrue(app.current().getIntent().getExtras().getString("url").endsWith("/pages/teacher"));
    }

    @Test
    public void materialLinkIsCopied() {
        app.tap("me_ll");
        app.tap("tv_know_circle");
        app.waitMs(1000);
        app.tap("口语高分素材");
        app.waitMs(1000);
        app.tap("tv_copy_link");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/pages/materials"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已复制链接"));
        app.tap("tv_post_teacher");
        assertEquals("添加顾问微信“eltelix_study”领取完整版", app.text("tv_pop30_title"));
    }
}
