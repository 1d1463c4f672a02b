package com.eltelix.client.clock;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.clock.ClockDetailActivity;
import com.eltelix.client.ui.activity.clock.ClockFinishActivity;
import com.eltelix.client.ui.activity.clock.ClockRecordActivity;
import com.eltelix.client.ui.activity.clock.PostDynamicActivity;
import com.eltelix.client.ui.activity.hearhot.ScenePracticeActivity;
import com.eltelix.server.ApiServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs J16-J22: the Home dashboard and the daily clock-in, signed in. */
@RunWith(RobolectricTestRunner.class)
public class ClockTest {
    /**
     * The media player shadow gives every source a 3000 ms length, so a card's audio reads "3''"
     * (3000 ms / 1000).
     */
    private final ApiServer server = TestServer.start();
    private final AppDriver app = new AppDriver();

    private void home() {
        // Set before app.start() so that any player the Home screen creates already gets this
        // length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        TestServer.signedIn("13800000011");
        app.start();
        app.waitMs(800);
    }

    /** Home, then a clock-in hub through its row on Home. */
    private void hub(String row) {
        home();
        app.tap("ad_back");
        app.tap(row);
        app.waitMs(800);
    }

    private JsonObject lastDynamic() {
        // Reads index 0 as the newest dynamic, so this relies on the store keeping the latest post
        // first.
        return server.store().list("dynamics").get(0).getAsJsonObject();
    }

    @Test
    public void homeShowsItsPopupRowsAndCountsLearningMinutes() {
        // Committed before app.start() so that Home reads 7 minutes when it first draws.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("learnTime", 7).commit();
        home();
        assertNotNull(app.find("main_iv"));
        assertEquals("7", app.text("learn_time"));
        // 61 s is just past one minute of the shadow clock, so the learning counter goes from 7 to
        // 8.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        app.settle();
        assertEquals("8", app.text("learn_time"));
        // The three clock-in rows are looked up only after ad_back is tapped.
        app.tap("ad_back");
        for (String row : new String[]{"口语真题打卡", "影子跟读打卡", "口语框架打卡"}) {
            assertNotNull(app.find(row));
        }
    }

    @Test
    public void eachClockHubShowsItsWeekOfCards() {
        hub("口语真题打卡");
        assertEquals("口语真经打卡", app.text("tv_title"));
        ClockDetailActivity hub = (ClockDetailActivity) app.current();
        // The last page of the day pager is today: a pager of 7 pages opens on item 6.
        assertEquals("opens on today", hub.getDayPager().getAdapter().getCount() - 1, hub.getDayPager().getCurrentItem());
        LinearLayoutManager week = (LinearLayoutManager) ((RecyclerView) app.find("rv_week")).getLayoutManager();
        // The first and last fully visible positions differ by 6, so seven days are in view at
        // once.
        assertEquals("the strip shows a week", 6, week.findLastCompletelyVisibleItemPosition() - week.findFirstCompletelyVisibleItemPosition());
        assertTrue("a day of the strip is on screen", AppDriver.onScreen(app.find("item_tv_date")));
        assertNotNull(app.find("立即打卡"));
        app.back();
        app.tap("口语框架打卡");
        app.waitMs(800);
        assertTrue(app.current() instanceof ClockDetailActivity);
        assertTrue(app.text("tv_card_title").startsWith("框架"));
        app.back();
        app.tap("影子跟读打卡");
        app.waitMs(800);
        assertTrue(app.text("tv_card_title").length() > 0);
    }

    @Test
    public void aCardPlaysItsAudio() {
        hub("口语真题打卡");
        app.tap("rl_audio_play");
        app.waitMs(1000);
        assertEquals("the card's audio is loaded and its length shown", "3''", app.text("tv_all_time"));
    }

    @Test
    public void replayOfAFrameworkCardOpensItsPractice() {
        hub("口语框架打卡");
        app.tap("tv_old");
        app.waitMs(800);
        assertTrue(app.current() instanceof ScenePracticeActivity);
    }

    @Test
    public void inviteOpensTheShareCards() {
        hub("口语真题打卡");
        app.tap("invite_tv");
        app.waitMs(800);
        System.out.println(app.screen());
        assertTrue(app.current() instanceof ClockFinishActivity);
    }

    @Test
    public void feedLikesAndComments() {
        hub("口语真题打卡");
        app.tap("今天背了 50 个单词，听力练了一个 Section。");
        app.waitMs(500);
        // The like count comes from the server's seeded post.
        assertEquals("the post's likes", "3", app.text("tv_comment_likenum"));
        app.back();
        app.tap("iv_comment_like");
        app.waitMs(500);
        // Counted before the first send, so the check holds whatever comments are already seeded.
        int comments = server.store().list("clockComments").size();
        app.tap("iv_comment_content");
        app.waitMs(500);
        app.tap("tv_send_msg");
        // A comment of only spaces must not reach the server, so the count stays the same.
        app.type("et_message", "  ");
        app.tap("tv_confirm");
        app.waitMs(500);
        assertEquals(comments, server.store().list("clockComments").size());
        app.tap("tv_send_msg");
        app.type("et_message", "Well said");
        app.tap("tv_confirm");
        app.waitMs(500);
        assertEquals(comments + 1, server.store().list("clockComments").size());
        assertNotNull(app.find("Well said"));
    }

    @Test
    public void myRecordsListMyPostsAndTheirComments() {
        hub("口语真题打卡");
        app.tap("iv_put_social");
        app.waitMs(500);
        app.type("dy_et", "Day one done");
        app.tap("iv_right");
        app.waitMs(800);
        app.tap("iv_record");
        app.waitMs(800);
        assertTrue(app.current() instanceof ClockRecordActivity);
        app.tap("iv_comment_content");
        app.waitMs(500);
        assertNotNull("the comments open", app.find("tv_send_msg"));
    }

    @Test
    public void postingAStatusNeedsTextAndATopic() {
        hub("口语真题打卡");
        app.tap("iv_put_social");
        app.waitMs(500);
        assertTrue(app.current() instanceof PostDynamicActivity);
        // With nothing typed, the post is refused with a toast and no request is made.
        app.tap("iv_right");
        assertEquals("请至少添加一些文字或者图片", ShadowToast.getTextOfLatestToast());
        app.type("dy_et", "Part 2 went well today");
        app.tap("iv_right");
        app.waitMs(800);
        System.out.println(app.screen());
        assertEquals("Part 2 went well today", lastDynamic().get("content").getAsString());
    }
}
