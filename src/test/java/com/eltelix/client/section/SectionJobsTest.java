package com.eltelix.client.section;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;

import com.eltelix.client.AppDriver;
import com.eltelix.client.R;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.hearing.ielts.SectionActivity;
import com.eltelix.client.ui.activity.hearing.realexp.HearExpDetailActivity;
import com.eltelix.client.ui.activity.ieltswriting.IeltsWritingDetailActivity;
import com.eltelix.client.ui.activity.read.iltes.ReadExpDetailActivity;
import com.eltelix.client.ui.activity.word.WordDetailActivity;
import com.eltelix.client.widgets.fillbank.FillBlankView;

import com.google.gson.JsonElement;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Listening and reading tests (J29), the reading and listening real-exam lists and details (J30, J35, J36), Cambridge IELTS (J32). */
@RunWith(RobolectricTestRunner.class)
// text measured as on a device, so that a press on a word lands on it
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SectionJobsTest {
    private AppDriver startSignedIn(String phone) {
        // the section audio: Robolectric's MediaPlayer plays any source as 9 s of sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(9000, 0));
        TestServer.signedIn(phone);
        AppDriver app = new AppDriver();
        app.start();
        app.waitMs(3000);
        return app;
    }

    private AppDriver openListeningSection(String phone) {
        AppDriver app = startSignedIn(phone);
        app.tap("btn_jy_h");
        app.waitMs(1500);
        app.tap("Section 1");
        app.waitMs(1500);
        return app;
    }

    private static int background(AppDriver app, String text) {
        return shadowOf(app.find(text).getBackground()).getCreatedFromResId();
    }

    /** Leaves a comment through the detail's comment list; a blank one is not sent. */
    private static void comment(AppDriver app, String text) {
        app.tap("comment_edit");
        app.type("et_message", text);
        app.tap("tv_confirm");
        app.waitMs(500);
    }

    private static int comments(int experienceId) {
        int count = 0;
        for (JsonElement comment : TestServer.start().store().list("expComments")) {
            count += comment.getAsJsonObject().get("eid").getAsInt() == experienceId ? 1 : 0;
        }
        return count;
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void cambridgeListeningOpensASectionTestThatPlaysAndIsCollected() {
        AppDriver app = startSignedIn("13800000029");
        app.tap("btn_jy_h");
        app.waitMs(1500);
        app.tap("Section 1");
        app.waitMs(1500);
        assertTrue(app.current() instanceof SectionActivity);
        assertEquals("C13T1S1", app.text("section_title"));
        assertEquals("A one night", app.text("tv_choose"));
        assertTrue(app.text("section_start"), app.text("section_start").endsWith("/00:09"));
        assertEquals("The caller wants a room for", app.text("choose_tv"));
        assertEquals("C a week", app.text("C a week"));
        app.tap("iv_right1");
        app.waitMs(500);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        app.tap("iv_right1");
        app.waitMs(500);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void sectionTestChangesSpeedTimesItselfAndScoresTheAnswersShown() {
        AppDriver app = openListeningSection("13800000291");
        for (String speed : new String[]{"x1.2", "x1.5", "x0.8", "x1.0"}) {
            app.tap("section_speed");
            assertEquals(speed, app.text("section_speed"));
            MediaPlayer player = ReflectionHelpers.getField(app.current(), "mediaPlayer");
            assertEquals(Float.parseFloat(speed.substring(1)), player.getPlaybackParams().getSpeed(), 0.001f);
        }
        String time = app.text("section_time");
        app.waitMs(1000);
        assertNotEquals(time, app.text("section_time"));
        app.tap("A one night");
        app.type("blank_view", "Monday");
        app.tap("section_answer");
        assertEquals(R.drawable.bg_single_select_false, background(app, "A one night"));
        assertEquals(R.drawable.bg_single_select_tue, background(app, "B two nights"));
        Editable shown = ((FillBlankView) app.find("blank_view")).contentText.getText();
        assertEquals("The room is booked for Monday(Monday) .", shown.toString());
        assertEquals(0xFF33CC66, shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0].getForegroundColor());
        app.tap("section_redo");
        app.tap("确认交卷");
        assertEquals("重做", app.text("section_redo"));
        assertTrue(app.find("section_time_iv").isShown());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void sectionTranscriptSeeksTheAudioAndLooksUpAndMarksAWord() {
        AppDriver app = openListeningSection("13800000292");
        app.tap("原文");
        app.tap("I'd like to book a room for Monday.");
        assertTrue(app.text("section_start"), app.text("section_start").startsWith("00:03/"));
        app.hold("Good morning, Riverside Hotel.", "Hotel");
        assertEquals("hotel", app.text("tv_pop29_word"));
        assertEquals("n. 旅馆", app.text("tv_pop29_translate"));
        app.tap("标记生词");
        app.waitMs(500);
        assertEquals("标记成功", ShadowToast.getTextOfLatestToast());
        app.tap("tv_pop29_back");
        app.hold("Good morning, Riverside Hotel.", "Hotel");
        assertEquals("已标记", app.text("tv_collect_word"));
        app.tap("tv_pop29_back");
        app.hold("Good morning, Riverside Hotel.", "morning");
        assertEquals("未找到该单词", ShadowToast.getTextOfLatestToast());
        app.tap("original_fanyi");
        assertNotNull(app.find("早上好，河畔酒店。"));
    }

    @Test
    public void readingRealExamListOpensASectionAndMarksItRead() {
        AppDriver app = startSignedIn("13800000030");
        app.tap("practice_read");
        app.waitMs(1000);
        assertEquals("1套测试，1篇练习", app.text("hear_head_intr"));
        assertEquals("未读", app.text("read_tag1"));
        app.tap("Passage 1");
        app.waitMs(1000);
        assertTrue(app.current() instanceof SectionActivity);
        assertEquals("C13T1P1", app.text("section_title"));
        assertNull("a reading section has no audio player", app.find("section_play"));
        app.tap("原文");
        assertNotNull(app.find("Tea was first drunk in China thousands of years ago. It reached Europe in the 17th century."));
        app.back();
        assertEquals("已读", app.text("read_tag1"));
    }

    @Test
    public void cambridgeWritingOpensTheWritingTask() {
        AppDriver app = startSignedIn("13800000032");
        app.tap("btn_jy_w");
        app.waitMs(1500);
        assertEquals("剑桥雅思 13", app.text("tv_type_content"));
        app.tap("Task 2");
        app.waitMs(1500);
        assertTrue(app.current() instanceof IeltsWritingDetailActivity);
        assertEquals("C13T1W2", app.text("tv_title"));
        assertTrue(app.text("detail_content").startsWith("Some people believe that students should study practical subjects"));
        app.tap("detail_img");
        assertNotNull(app.find("pop18_back"));
        app.tap("pop18_back");
        app.tap("tv_answer");
        assertTrue(app.text("tv_answer").startsWith("It is often argued that universities should teach practical skills."));
        app.tap("tv_back");
        app.hold("detail_content", "practical");
        assertEquals("practical", app.text("tv_pop29_word"));
        app.tap("tv_postdetail");
        assertTrue(app.current() instanceof WordDetailActivity);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void listeningRealExamListOpensARecallThatTakesComments() {
        AppDriver app = startSignedIn("13800000035");
        // the recall's audio comes over a slow network: it is ready a minute after it is asked for
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(9000, 60000));
        app.tap("practice_hear");
        app.waitMs(1500);
        assertEquals("未读", app.text("read_tag1"));
        long opened = SystemClock.uptimeMillis();
        app.tap("Booking a hotel");
        app.waitMs(1500);
        assertTrue("the screen waited for its audio", SystemClock.uptimeMillis() - opened < 60000);
        assertTrue(app.current() instanceof HearExpDetailActivity);
        assertEquals("Booking a hotel", app.text("tv_title0"));
        assertNotNull(app.find("Part 1 的日期要听清。"));
        comment(app, "Section 1 was about a hotel");
        assertEquals(2, comments(301));
        assertNotNull(app.find("Section 1 was about a hotel"));
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        app.waitMs(100);
        assertEquals("00:09", app.text("tv_start"));
    }

    @Test
    public void readingRecallOpensFromItsMessageAndTakesCommentsButNoBlankOne() {
        AppDriver app = startSignedIn("13800000036");
        app.tap("me_ll");
        app.waitMs(1000);
        app.tap("user_msg");
        app.waitMs(1500);
        app.scroll("message_rv", false);
        app.tap("我的评论：The history of tea");
        app.waitMs(1500);
        assertTrue(app.current() instanceof ReadExpDetailActivity);
        assertEquals("The history of tea", app.text("tv_title0"));
        comment(app, "   ");
        assertEquals(0, comments(401));
        comment(app, "Tea came to Europe late");
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, comments(401));
    }
}
