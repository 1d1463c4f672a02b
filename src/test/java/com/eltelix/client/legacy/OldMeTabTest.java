package com.eltelix.client.legacy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.eltelix.client.AppDriver;
import com.eltelix.client.R;
import com.eltelix.client.TestServer;
import com.eltelix.client.database.BrowseHistory;
import com.eltelix.client.database.DaoUtil;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.experience.PracticeDetailActivity;
import com.eltelix.client.ui.activity.me.EditUserInfoActivity;
import com.eltelix.client.ui.activity.main.adapter.CustomFragmentPagerAdapter;
import com.eltelix.client.ui.activity.usermanager.LoginActivity;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.ui.fragment.me.MeFragment;
import com.eltelix.client.utils.PreferencesUtil;
import com.eltelix.server.ApiServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J43: the old Me tab (MeFragment with its five lists) and EditUserInfoActivity, which nothing in the app starts. */
@RunWith(RobolectricTestRunner.class)
public class OldMeTabTest {
    private final ApiServer server = TestServer.start();
    private final AppDriver app = new AppDriver();

    /** Hosts the old Me tab as MainActivity hosts its tabs: a fragment pager in a main shell. */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.activity_newmain;
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            ArrayList<Fragment> tabs = new ArrayList<>();
            // MeFragment is the only page, so the pager shows it at once.
            tabs.add(new MeFragment());
            ViewPager pager = findViewById(R.id.viewPager);
            pager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), tabs));
        }
    }

    /** A request of the signed-in user to the server, as the app sends it (a GET when there is no JSON body). */
    static String request(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Sends the stored token. When signed out it is "".
        connection.setRequestProperty("token", PreferencesUtil.getString(RuntimeEnvironment.getApplication(), "token", ""));
        if (json != null) {
            // Asking for output turns the request into a POST. Without a body it stays a GET.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException on an HTTP error status. An empty body makes next()
        // throw.
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // "\\A" matches only at the start of input, so the whole body is read as one token.
            return in.useDelimiter("\\A").next();
        }
    }

    private static int firstMessageStatus() throws IOException {
        JsonObject messages = new JsonParser().parse(request(HttpUrl.userGetPushMessageAltUrl, null)).getAsJsonObject().getAsJsonObject("data");
        // The first message's status goes from 0 to 1 once the app marks it read.
        return messages.getAsJsonArray("pushMessageDomain").get(0).getAsJsonObject().get("status").getAsInt();
    }


    @Test
    @Config(qualifiers = "h2000dp")
    public void oldMeTabListsWhatTheUserReadCommentedLikedAndCollected() throws IOException {
        TestServer.signedIn("13800000431");
        // Reads, collects, likes and comments on post 601 through the server before the app
        // starts, so each list has one entry.
        request(HttpUrl.postsGetUrl + "?id=601", null);
        request(HttpUrl.postsCollectUrl, "{\"postId\":601,\"collect\":1}");
        request(HttpUrl.postsLikeUrl, "{\"postId\":601,\"like\":1}");
        request(HttpUrl.commentsAddUrl, "{\"postId\":601,\"content\":\"讲得很清楚\"}");
        app.start();
        app.waitMs(3000); // the courses tab's pull-to-refresh settles
        // The read list comes from the local database, so one row is inserted for the signed-in
        // session. This gives "1已阅".
        BrowseHistory read = new BrowseHistory();
        read.setArticleId(601);
        read.setDetail("{\"data\":{\"title\":\"口语 Part 1 高分技巧\",\"postAuthorName\":\"Emma老师\"}}");
        read.setUid(HttpUrl.sessionId);
        read.setReadDate(System.currentTimeMillis());
        DaoUtil.INSTANCE.getDaoSession().getBrowseHistoryDao().insert(read);
        app.launch(new Intent(RuntimeEnvironment.getApplication(), Host.class));
        app.waitMs(1500);
        // The seeded name carries the last four digits of the phone: 13800000431 gives 学员0431.
        assertEquals("学员0431", app.text("tv_user_name"));
        assertEquals("1已阅", app.text("tv_use_progress"));
        assertEquals("by Emma老师", app.text("tv_browse_path"));
        app.tap("评论");
        assertEquals("“讲得很清楚”", app.text("tv_me_reply"));
        app.tap("点赞");
        assertEquals("口语 Part 1 高分技巧", app.text("tv_like_title"));
        app.tap("收藏");
        assertEquals("口语 Part 1 高分技巧", app.text("tv_collect_title"));
        app.tap("消息");
        // the message is marked read and opens its exercise (PracticeDetailActivity, not followed here)
        View message = app.find("回复我：老师点评了你的录音");
        ((View) message.getParent()).performClick();
        // The started activity is only recorded, so its intent is checked instead of the screen.
        Intent opened = shadowOf(app.current()).getNextStartedActivityForResult().intent;
        assertEquals(PracticeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(101, opened.getIntExtra("articleId", 0));
        // Marking the message read is asynchronous: this polls up to 40 × 50 ms = 2 s.
        for (int wait = 0; wait < 40 && firstMessageStatus() == 0; wait++) {
            app.waitMs(50);
        }
        assertEquals(1, firstMessageStatus());
    }

    @Test
    public void avatarOpensTheUserInfoWhereTheNameIsChangedAndTheUserSignsOut() {
        TestServer.signedIn("13800000432");
        app.start();
        app.waitMs(3000); // the courses tab's pull-to-refresh settles
        app.launch(new Intent(RuntimeEnvironment.getApplication(), Host.class));
        app.waitMs(1000);
        app.tap("iv_avatar");
        assertTrue(app.current() instanceof EditUserInfoActivity);
        assertEquals("学员0432", app.text("username"));
        app.tap("edit_user_name");
        app.type("edit_name", "雅思老兵");
        app.tap("iv_right");
        app.waitMs(500);
        assertTrue(app.current() instanceof EditUserInfoActivity);
        assertEquals("雅思老兵", app.text("username"));
        assertEquals("雅思老兵", server.store().user("13800000432").get("nickName").getAsString());
        // a VIP code entered on the VIP screen shows as the membership's end on return
        assertEquals("立即开通", app.text("uservip"));
        // 86400000 ms is one day, so this is 30 days. The L keeps the product (2,592,000,000) from
        // overflowing int.
        long end = System.currentTimeMillis() + 86400000L * 30;
        server.store().addVipCode("JK90LM12", end);
        app.tap("edit_user_vip");
        app.tap("uservip_post");
        app.type("vip_code", "JK90LM12");
        app.waitMs(500);
        app.tap("iv_left");
        assertTrue(app.current() instanceof EditUserInfoActivity);
        // The end date is formatted in the default time zone, as the screen shows it.
        assertEquals("有效期至:" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(end)), app.text("uservip"));
        app.tap("exit_login");
        app.tap("确定");
        assertTrue(app.current() instanceof LoginActivity);
        assertEquals("", PreferencesUtil.getString(RuntimeEnvironment.getApplication(), "token", ""));
    }

    @Test
    public void signedOutTheOldMeTabAsksToSignIn() {
        // No signedIn call, so the app runs signed out.
        app.start();
        app.waitMs(3000); // the courses tab's pull-to-refresh settles
        app.launch(new Intent(RuntimeEnvironment.getApplication(), Host.class));
        app.waitMs(1000);
        assertEquals("未登录", app.text("tv_user_name"));
        assertEquals("登录", app.text("tv_login_status"));
        assertNotNull(app.find("暂无数据"));
        for (String button : new String[]{"tv_login_status", "iv_avatar", "me_become", "暂无数据"}) {
            // Each entry, the empty-list text included, must open OneLoginActivity.
            app.find(button).performClick();
            assertEquals(OneLoginActivity.class.getName(), shadowOf(app.current()).getNextStartedActivityForResult().intent.getComponent().getClassName());
            app.settle(); // the bound buttons take one tap a frame
        }
    }
}
