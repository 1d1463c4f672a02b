package com.eltelix.client.section;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.hearing.ielts.SectionActivity;
import com.eltelix.client.ui.activity.hearing.realexp.HearExpDetailActivity;
import com.eltelix.client.ui.activity.ieltswriting.IeltsWritingDetailActivity;
import com.eltelix.client.ui.activity.read.iltes.ReadExpDetailActivity;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Listening and reading tests (J29), the reading and listening real-exam lists and details (J30, J35, J36), Cambridge IELTS (J32). */
@RunWith(RobolectricTestRunner.class)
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
    }

    @Test
    public void listeningRealExamListOpensARecallThatTakesComments() {
        AppDriver app = startSignedIn("13800000035");
        app.tap("practice_hear");
        app.waitMs(1500);
        assertEquals("未读", app.text("read_tag1"));
        app.tap("Booking a hotel");
        app.waitMs(1500);
        assertTrue(app.current() instanceof HearExpDetailActivity);
        assertEquals("Booking a hotel", app.text("tv_title0"));
        comment(app, "Section 1 was about a hotel");
        assertEquals(1, comments(301));
    }

    @Test
    public void readingRecallOpensFromItsMessageAndTakesCommentsButNoBlankOne() {
        AppDriver app = startSignedIn("13800000036");
        app.tap("me_ll");
        app.waitMs(1000);
        app.tap("user_msg");
        app.waitMs(1500);
        ((OptimumRecyclerView) app.find("message_rv")).getRecyclerView().scrollToPosition(3);
        app.settle();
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
