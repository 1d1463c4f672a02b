package com.eltelix.client.speak;


import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.newspeak.SpeakAnswerDetailActivity;
import com.eltelix.client.ui.activity.newspeak.SpeakRecordCommentActivity;
import com.eltelix.client.ui.activity.newspeak.SpeakSentListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Practising a speaking topic (J25): the recorded answer is uploaded; others' recordings, a teacher's comment, collect, share, the model answer. */
@RunWith(RobolectricTestRunner.class)
public class SpeakPracticeTest {
    /** Signed in as a new user, from Home to the speaking real-exam questions. */
    private static AppDriver openSpeaking(String phone) {
        // Every source the app plays is taken as a 3000 ms clip, ready with no delay, so the
        // practice screen's players can prepare and finish.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Each test signs in with its own phone number, so likes, collects and uploads made by one
        // test never change the counts another test asserts.
        TestServer.signedIn(phone);
        AppDriver app = new AppDriver();
        app.start();
        // The course tab's pull-to-refresh must close before the speaking screen is opened.
        app.waitMs(3000);
        app.tap("practice_speak");
        app.waitMs(1500);
        return app;
    }

    @Test
    public void recordedAnswerIsUploadedToTheTopic() {
        AppDriver app = openSpeaking("13800000025");
        app.tap("1.Hometown");
        app.waitMs(1500);

        // The 2000 ms tone at loudness 8000 is queued before the record tap, so the microphone has
        // sound from its first read.
        app.mic(AppDriver.tone(8000, 2000));
        app.tap("iv_record");
        app.waitMs(2000);
        // Recording is stopped first; the submit button is only tapped once a recording exists.
        app.tap("完成录音");
        app.tap("提交录音");
        app.waitMs(3000);

        // The upload is checked in the server's store, not on the screen.
        JsonObject mine = TestServer.start().store().list("userRecords").get(0).getAsJsonObject();
        assertEquals(1011, mine.get("topicId").getAsInt());
        String url = mine.get("audioUrl").getAsString();
        // The stored file's name is the last segment of audioUrl, e.g. ".../a.wav" gives "a.wav";
        // "RIFF" is the first four bytes of a WAV file.
        assertEquals("RIFF", new String(TestServer.start().store().file(url.substring(url.lastIndexOf('/') + 1)), 0, 4)); // what the microphone heard
    }

    @Test
    public void othersRecordingsCommentCollectShareAndModelAnswer() {
        AppDriver app = openSpeaking("13800000125");
        app.tap("1.Hometown");
        app.waitMs(1500);

        // The topic already holds one recording by another user before anything is recorded here.
        assertEquals("小鹿录音(1)", app.text("tv_record_num"));
        app.tap("iv_like");
        app.waitMs(1000);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The server starts the recording at 4 likes, so one like shows 5.
        assertEquals("5", app.text("tv_like_num"));
        // Mia's recording has a teacher's comment, so tapping her name opens the comment screen.
        app.tap("Mia");
        app.waitMs(1500);
        assertTrue(app.current() instanceof SpeakRecordCommentActivity);
        assertEquals("发音清晰，可以多用连接词。", app.text("tv_comment"));
        assertEquals("Emma老师", app.text("tv_teacher_name"));
        app.back();

        app.tap("iv_collect");
        app.waitMs(1000);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // iv_right opens the share panel, and iv_url copies the topic's link to the clipboard.
        app.tap("iv_right");
        app.waitMs(1000);
        app.tap("iv_url");
        assertTrue(((android.content.ClipboardManager) app.current().getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getText().toString().endsWith("SpokenCanonSharing.html?id=101"));

        app.tap("iv_answer");
        app.waitMs(2000);
        assertTrue(app.current() instanceof SpeakAnswerDetailActivity);
        assertEquals("My hometown is a small city in the south of China.", app.text("original_tv1"));
    }

    /** J25's checks: the question bounds, no switching while recording, others' recordings after a switch, like and collect undone by a second tap. */
    @Test
    public void boundsRecordingGuardAndToggles() {
        AppDriver app = openSpeaking("13800000225");
        app.tap("1.Hometown");
        app.waitMs(1500);

        // On the first question, "previous" only shows a toast and stays put.
        app.tap("tv_last");
        app.waitMs(500);
        assertEquals("已经到头了", ShadowToast.getTextOfLatestToast());
        app.tap("tv_next");
        app.waitMs(1500);
        // The topic has two questions, so Q2 is the last one and "next" is refused there too.
        assertEquals("Q2/2", app.text("q_tag"));
        app.tap("tv_next");
        app.waitMs(500);
        assertEquals("已经到头了", ShadowToast.getTextOfLatestToast());
        assertEquals("Q2/2", app.text("q_tag"));

        // There is no wait after the record tap, so the switch is tried while the recording is
        // still running.
        app.tap("iv_record");
        app.tap("tv_last");
        assertEquals("请先停止录音", ShadowToast.getTextOfLatestToast());
        // Only after rl_back does the switch to the previous question go through.
        app.tap("rl_back");
        app.tap("tv_last");
        app.waitMs(1500);
        assertEquals("Q1/2", app.text("q_tag"));
        // Others' recordings are reloaded for Q1 after the switch.
        assertEquals("小鹿录音(1)", app.text("tv_record_num"));

        app.tap("iv_like");
        app.waitMs(1000);
        app.tap("iv_like");
        app.waitMs(1000);
        // Like, then unlike, returns the count to the server's 4.
        assertEquals("4", app.text("tv_like_num"));
        app.tap("iv_collect");
        app.waitMs(1000);
        app.tap("iv_collect");
        app.waitMs(1000);
        assertEquals("已为你取消收藏", ShadowToast.getTextOfLatestToast());
    }

    /** J25's Part 2 card: its cue card and recordings come first, before the questions; a recording without a teacher's comment opens nothing. */
    @Test
    public void partTwoCueCardComesBeforeItsQuestions() {
        AppDriver app = openSpeaking("13800000325");
        app.tap("Part2&3");
        app.waitMs(1500);
        app.tap("1.Describe a person who helped you");
        app.waitMs(1500);

        assertTrue(app.text("g_topic_tv").startsWith("Describe a person who helped you"));
        assertEquals("小鹿录音(1)", app.text("tv_record_num"));
        // Leo's recording has no teacher's comment, so the tap leaves the practice screen open.
        app.tap("Leo");
        app.waitMs(500);
        assertTrue(app.current() instanceof SpeakSentListActivity);
        // The cue card is the first page of a Part 2 topic, so "previous" is refused there.
        app.tap("tv_last");
        app.waitMs(500);
        assertEquals("已经到头了", ShadowToast.getTextOfLatestToast());
        app.tap("tv_next");
        app.waitMs(1500);
        // One question follows the card, so this is "Q1/1".
        assertEquals("Q1/1", app.text("q_tag"));
        app.tap("tv_last");
        app.waitMs(1500);
        // Back on the cue card, no question tag is shown.
        assertNull(app.find("q_tag"));
        assertTrue(app.text("g_topic_tv").startsWith("Describe a person who helped you"));
    }
}
