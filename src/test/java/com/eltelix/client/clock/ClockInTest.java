package com.eltelix.client.clock;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.style.UnderlineSpan;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.clock.ClockFinishActivity;
import com.eltelix.client.ui.activity.detaillisten.DetailListenConetentActivity;
import com.eltelix.client.ui.activity.hearhot.ScenePracticeActivity;
import com.eltelix.client.ui.activity.hearing.ielts.SectionActivity;
import com.eltelix.client.ui.activity.speak.SpeakPart1Activity;
import com.eltelix.client.utils.RecordUtil;
import com.eltelix.client.widgets.fillbank.FillBlankView;
import com.eltelix.server.ApiServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.LocalDate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: a card of each type done and submitted (clockAddDynamic), ending on the share cards. */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest {
    /** The encoder's output: Robolectric's MediaRecorder writes nothing, so the test writes what the microphone gave. */
    private static final byte[] RECORDED = {(byte) 0xff, (byte) 0xf1, 0x50, (byte) 0x80, 0x02, 0x1f, (byte) 0xfc, 1, 2, 3};
    private final ApiServer server = TestServer.start();
    private final AppDriver app = new AppDriver();
    private final long today = LocalDate.now().toEpochDay();

    @Before
    public void signedIn() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TestServer.signedIn("13800000041");
        app.start();
        app.waitMs(800);
    }

    private JsonObject submitted() {
        assertTrue(app.current() instanceof ClockFinishActivity);
        return server.store().list("dynamics").get(0).getAsJsonObject();
    }

    /** The latest open card of the shadow-reading clock-in whose plan entry (0 article, 1 listening, 2 reading) is the given one. */
    private int shadowPlanCard(int entry) {
        return (int) (5 * 100000 + today - Math.floorMod(today - entry, 3));
    }

    /** Writes what the microphone gave into the file of the owner's MediaRecorder. */
    private static void speakInto(Object owner, String field) throws Exception {
        Field recorder = owner.getClass().getDeclaredField(field);
        recorder.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream(shadowOf((MediaRecorder) recorder.get(owner)).getOutputPath())) {
            out.write(RECORDED);
        }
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
        assertEquals("1、TRUE\n2、", submitted().get("content").getAsString()); // the second statement left unanswered
        assertEquals(3, submitted().get("type").getAsInt());
        app.back();
        app.back();

        app.launch(new Intent(RuntimeEnvironment.getApplication(), SectionActivity.class)
                .putExtra("id", 81).putExtra("cardId", shadowPlanCard(1)).putExtra("topicType", 1));
        app.waitMs(800);
        app.tap("B two nights");
        Editable blank = ((FillBlankView) app.find("blank_view")).contentText.getText(); // typed into the question's blank
        blank.insert(blank.getSpanStart(blank.getSpans(0, blank.length(), UnderlineSpan.class)[0]), "Monday");
        app.settle();
        app.tap("tv_right");
        app.waitMs(1000);
        assertEquals("1、B\n2、Monday", submitted().get("content").getAsString());
        assertEquals(2, submitted().get("type").getAsInt());
    }

    @Test
    public void speakingCardFromTheHubIsRecordedAndSubmitted() throws Exception {
        app.tap("ad_back");
        app.tap("口语真题打卡");
        app.waitMs(800);
        app.tap("立即打卡");
        app.waitMs(1500);
        assertTrue(app.current() instanceof SpeakPart1Activity);
        app.tap("iv_record");
        speakInto(app.current(), "mediaRecorder");
        app.tap("iv_record");
        app.waitMs(2000);
        app.tap("完成打卡");
        app.waitMs(1000);
        assertEquals(1 * 100000 + today, submitted().get("cardId").getAsLong());
        JsonObject answer = server.store().list("userRecords").get(0).getAsJsonObject();
        assertEquals(1 * 100000 + today, answer.get("clockId").getAsLong());
        String url = answer.get("audioUrl").getAsString();
        assertArrayEquals(RECORDED, server.store().file(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void frameworkCardFromTheHubIsRecordedAndSubmitted() throws Exception {
        app.tap("ad_back");
        app.tap("口语框架打卡");
        app.waitMs(800);
        app.tap("立即打卡");
        app.waitMs(1500);
        assertTrue(app.current() instanceof ScenePracticeActivity);
        app.tap("rl_record_comit");
        for (Fragment fragment : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("ScenePracticeFragment") && fragment.isVisible()) {
                speakInto(fragment, "recorder");
            }
        }
        app.tap("rl_record_comit");
        app.waitMs(1500);
        app.tap("post_clock");
        app.waitMs(1000);
        JsonObject clock = submitted();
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
        for (int i = 0; i < 100 && RecordUtil.mEngine == null; i++) {
            app.waitMs(50);
        }
        short[] pcm = new short[32000];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000));
        }
        final int[] position = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                int n = Math.max(0, Math.min(sizeInShorts, pcm.length - position[0]));
                System.arraycopy(pcm, position[0], audioData, offsetInShorts, n);
                position[0] += n;
                return n;
            }
        });
        app.tap("iv_record");
        for (int i = 0; i < 200 && position[0] < pcm.length; i++) {
            app.waitMs(50);
        }
        app.tap("iv_record");
        app.waitMs(2500);
        app.tap("iv_finish_card");
        app.waitMs(1000);
        JsonObject clock = submitted();
        assertEquals(shadowPlanCard(0), clock.get("cardId").getAsInt());
        assertEquals(5, clock.get("type").getAsInt());
        assertEquals(1, clock.getAsJsonArray("userRecordingIds").size());
    }
}
