package com.eltelix.client.clock;

import android.Manifest;
import android.content.Intent;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.clock.ClockFinishActivity;
import com.eltelix.client.ui.activity.detaillisten.DetailListenConetentActivity;
import com.eltelix.client.ui.activity.hearhot.ScenePracticeActivity;
import com.eltelix.client.ui.activity.hearing.ielts.SectionActivity;
import com.eltelix.client.ui.activity.speak.SpeakPart1Activity;
import com.eltelix.client.utils.RecordUtil;
import com.eltelix.server.ApiServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: a card of each type done and submitted (clockAddDynamic), ending on the share cards. */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest {
    private final ApiServer server = TestServer.start();
    private final AppDriver app = new AppDriver();
    /**
     * today is in epoch days and serves as the day part of card ids.
     */
    private final long today = LocalDate.now().toEpochDay();

    @Before
    public void signedIn() {
        // Every media source reports 3000 ms, so audio screens can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // RECORD_AUDIO is granted up front so recording starts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TestServer.signedIn("13800000041");
        app.start();
        app.waitMs(800);
    }

    private JsonObject submitted() {
        assertTrue(app.current() instanceof ClockFinishActivity);
        // The first stored dynamic is taken as the one just submitted.
        return server.store().list("dynamics").get(0).getAsJsonObject();
    }

    /** The latest open card of the shadow-reading clock-in whose plan entry (0 article, 1 listening, 2 reading) is the given one. */
    private int shadowPlanCard(int entry) {
        // Ids are type × 100000 + day, with shadow reading as type 5. floorMod finds the latest
        // day, not after today, whose day mod 3 equals the entry. With today = 20000 and entry 0:
        // 20000 mod 3 = 2, so the day is 19998 and the id is 519998.
        return (int) (5 * 100000 + today - Math.floorMod(today - entry, 3));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void sectionCardsSubmitTheirChosenAndWrittenAnswers() {
        app.launch(new Intent(RuntimeEnvironment.getApplication(), SectionActivity.class)
                .putExtra("id", 82).putExtra("cardId", shadowPlanCard(2)).putExtra("topicType", 2));
        app.waitMs(800);
        app.tap("TRUE");
        app.tap("tv_right");
        app.waitMs(1000);
        // The second statement was left unanswered, so it appears as an empty "2、".
        assertEquals("1、TRUE\n2、", submitted().get("content").getAsString()); // the second statement left unanswered
        assertEquals(3, submitted().get("type").getAsInt());
        // Two backs leave the finish and section screens before the next launch.
        app.back();
        app.back();

        app.launch(new Intent(RuntimeEnvironment.getApplication(), SectionActivity.class)
                .putExtra("id", 81).putExtra("cardId", shadowPlanCard(1)).putExtra("topicType", 1));
        app.waitMs(800);
        app.tap("B two nights");
        app.type("blank_view", "Monday"); // the question's blank
        app.tap("tv_right");
        app.waitMs(1000);
        assertEquals("1、B\n2、Monday", submitted().get("content").getAsString());
        assertEquals(2, submitted().get("type").getAsInt());
    }

    @Test
    @Config(qualifiers = "h2000dp") // the hub's whole day card on screen
    public void speakingCardFromTheHubIsRecordedAndSubmitted() {
        app.tap("ad_back");
        app.tap("口语真题打卡");
        app.waitMs(800);
        app.tap("立即打卡");
        app.waitMs(1500);
        assertTrue(app.current() instanceof SpeakPart1Activity);
        // The tone is fed to the mic before recording starts, and each iv_record tap toggles
        // recording.
        app.mic(AppDriver.tone(8000, 2000));
        app.tap("iv_record");
        app.waitMs(2000);
        app.tap("iv_record");
        app.waitMs(2000);
        app.tap("完成打卡");
        app.waitMs(1000);
        // The speaking card's id is 1 × 100000 + today, so day 20000 gives 120000.
        assertEquals(1 * 100000 + today, submitted().get("cardId").getAsLong());
        JsonObject answer = server.store().list("userRecords").get(0).getAsJsonObject();
        assertEquals(1 * 100000 + today, answer.get("clockId").getAsLong());
        String url = answer.get("audioUrl").getAsString();
        // "RIFF" is the WAV container's first four bytes.
        assertEquals("RIFF", new String(server.store().file(url.substring(url.lastIndexOf('/') + 1)), 0, 4)); // what the microphone heard
        app.back();
        app.back();
        assertTrue("back on the hub, today's card is shown done", AppDriver.onScreen(app.find("今日已打卡")));
    }

    @Test
    public void frameworkCardFromTheHubIsRecordedAndSubmitted() {
        app.tap("ad_back");
        app.tap("口语框架打卡");
        app.waitMs(800);
        app.tap("立即打卡");
        app.waitMs(1500);
        assertTrue(app.current() instanceof ScenePracticeActivity);
        app.mic(AppDriver.tone(8000, 2000));
        app.tap("rl_record_comit");
        app.waitMs(2000);
        app.tap("rl_record_comit");
        app.waitMs(1500);
        app.tap("post_clock");
        app.waitMs(1000);
        JsonObject clock = submitted();
        // The framework card's id is 4 × 100000 + today.
        assertEquals(4 * 100000 + today, clock.get("cardId").getAsLong());
        assertEquals(1, clock.getAsJsonArray("userRecordingIds").size());
    }

    @Test
    public void shadowReadingCardIsRecordedAndSubmitted() {
        app.launch(new Intent(RuntimeEnvironment.getApplication(), DetailListenConetentActivity.class)
                .putExtra("id", 71).putExtra("cardId", shadowPlanCard(0)));
        app.waitMs(1500);
        app.tap("rl_change_gendu"); // the settings panel
        app.tap("tv_mode_gendu");
        // Polls up to 100 × 50 ms, that is 5 s, for the recording engine. If it never appears, the
        // test goes on.
        for (int i = 0; i < 100 && RecordUtil.mEngine == null; i++) {
            app.waitMs(50);
        }
        app.mic(AppDriver.tone(8000, 2000));
        app.tap("iv_record");
        app.waitMs(2500);
        app.tap("iv_record");
        app.waitMs(2500);
        app.tap("iv_finish_card");
        app.waitMs(1000);
        JsonObject clock = submitted();
        assertEquals(shadowPlanCard(0), clock.get("cardId").getAsInt());
        // Type 5 matches the 5 in shadowPlanCard's ids.
        assertEquals(5, clock.get("type").getAsInt());
        assertEquals(1, clock.getAsJsonArray("userRecordingIds").size());
    }
}
