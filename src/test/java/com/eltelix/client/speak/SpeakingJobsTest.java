package com.eltelix.client.speak;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.forecast.ForecastActivity;
import com.eltelix.client.ui.activity.newspeak.SpeakSentListActivity;
import com.eltelix.client.ui.activity.speak.SpeakRealExpActivity;
import com.eltelix.client.ui.activity.written.WriteTaskDetailActivity;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Speaking and writing real-exam questions and the monthly forecast (J24, J28, J34), from the home page. */
@RunWith(RobolectricTestRunner.class)
public class SpeakingJobsTest {
    /**
     * Every test in this class signs in as the same user, so the server's data for that user is
     * shared between them.
     */
    private static AppDriver startSignedIn() {
        TestServer.signedIn("13800000012");
        AppDriver app = new AppDriver();
        app.start();
        // the course tab's pull-to-refresh must have closed before another screen opens
        app.waitMs(3000);
        return app;
    }

    /** J24: the Part 1 list in this season, all of it under 全部, a question opens its practice screen. */
    @Test
    public void speakingRealExamQuestionsOpenTheirPractice() {
        AppDriver app = startSignedIn();
        app.tap("practice_speak");
        app.waitMs(1500);
        assertTrue(app.current() instanceof SpeakRealExpActivity);
        // Only this season's Part 1 topics are listed at first; "Reading" appears only under 全部.
        assertNotNull(app.find("1.Hometown"));
        assertNull(app.find("2.Reading"));
        app.tap("tv_all");
        app.waitMs(1000);
        assertNotNull(app.find("2.Reading"));
        app.tap("1.Hometown");
        app.waitMs(1500);
        assertTrue(app.current() instanceof SpeakSentListActivity);
        assertEquals("Hometown", app.text("tv_title"));
        // Hometown has two questions, and the first is shown first.
        assertEquals("Q1/2", app.text("q_tag"));
    }

    /** J34: the forecast's speaking tab lists this month's topics; one opens its practice screen. */
    @Test
    public void forecastListsTheMonthsTopics() {
        AppDriver app = startSignedIn();
        app.tap("btn_jy_yuce");
        app.waitMs(1500);
        assertTrue(app.current() instanceof ForecastActivity);
        assertNotNull(app.find("Hometown"));
        app.tap("Hometown");
        app.waitMs(1500);
        assertTrue(app.current() instanceof SpeakSentListActivity);
        assertEquals("Hometown", app.text("tv_title"));
    }

    /** J28: the essay list opens the question's detail. */
    @Test
    public void writingRealExamQuestionOpensItsDetail() {
        AppDriver app = startSignedIn();
        app.tap("practice_write");
        app.waitMs(1500);
        app.tap("write_tag1");
        app.waitMs(1500);
        assertTrue(app.current() instanceof WriteTaskDetailActivity);
        assertEquals("University education", app.text("detail_content"));
        assertEquals("6人确认考过该话题", app.text("complete_num"));
    }

    /** J28: "my answer" written in the popup shows on the question and is saved; a comment is left and another liked; blanks are not sent. */
    @Test
    @Config(qualifiers = "h2000dp") // the whole page is in view: its icons and their words make it taller than the default screen
    public void writingAnswerAndComments() {
        AppDriver app = startSignedIn();
        // Comments are counted first, because the shared user may already have comments from other
        // tests.
        int before = TestServer.start().store().list("expComments").size();
        app.tap("practice_write");
        app.waitMs(1500);
        app.tap("write_tag1");
        app.waitMs(1500);
        // On the first question, "previous" is refused with a toast.
        app.tap("tv_last");
        assertEquals("已经是第一题了", ShadowToast.getTextOfLatestToast());
        app.tap("we_show_edit");
        app.waitMs(1000);
        // Saving an empty answer is refused.
        app.tap("tv_save");
        assertEquals("请先写下你的思路", ShadowToast.getTextOfLatestToast());
        app.type("edit_content", "Both sides, then my view.");
        app.tap("tv_save");
        app.waitMs(1000);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Both sides, then my view.", app.text("we_show_edit"));

        app.tap("iv_msg_like");
        app.waitMs(1000);
        // The liked comment starts at 2 on the server, so one like shows 3.
        assertEquals("3", app.text("tv_msg_like_num"));
        app.tap("comment_edit");
        // Confirming a blank message must send nothing; the count check below proves that.
        app.tap("tv_confirm");
        // The comment box is opened again before the real message is typed.
        app.tap("comment_edit");
        app.type("et_message", "Agree, more examples.");
        app.tap("tv_confirm");
        app.waitMs(1000);
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(app.find("Agree, more examples."));

        JsonArray comments = TestServer.start().store().list("expComments");
        // Exactly two are added: the saved answer and the comment. The blank confirm added
        // nothing.
        assertEquals(before + 2, comments.size());
        // The store lists newest first, so the comment is at index 0 and the answer saved before
        // it is at index 1.
        assertEquals("Both sides, then my view.", comments.get(1).getAsJsonObject().get("content").getAsString());
        assertEquals(2, comments.get(1).getAsJsonObject().get("type").getAsInt());
        assertEquals("Agree, more examples.", comments.get(0).getAsJsonObject().get("content").getAsString());
    }
}
