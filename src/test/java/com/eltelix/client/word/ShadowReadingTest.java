package com.eltelix.client.word;

import android.Manifest;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.eltelix.client.AppDriver;
import com.eltelix.client.R;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.clock.ClockFinishActivity;
import com.eltelix.client.ui.activity.detaillisten.DetailListenConetentActivity;
import com.eltelix.client.ui.activity.detaillisten.NewDetailListenActivity;
import com.eltelix.client.utils.RecordUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shadow reading (J31) in both modes. */
@RunWith(RobolectricTestRunner.class)
public class ShadowReadingTest {
    private AppDriver app;

    @Before
    public void signIn() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0)); // the article plays on through the test
        // RECORD_AUDIO is granted up front, so recording starts without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TestServer.signedIn("13800000031");
        app = new AppDriver();
        app.start();
        app.waitMs(3000); // the courses tab's pull-to-refresh settles
    }

    private void openTheArticle() {
        app.tap("jingting");
        app.waitMs(1000);
        app.tap("71.A walk in the park");
        app.waitMs(1500);
        assertTrue(app.current() instanceof DetailListenConetentActivity);
        assertTrue(AppDriver.onScreen(app.find("tv_origain_title"))); // the article has room on a phone's screen
        // The scoring engine is created off the main thread. This polls up to 100 × 50 ms = 5 s
        // for it before any recording starts.
        for (int i = 0; i < 100 && RecordUtil.mEngine == null; i++) {
            app.waitMs(50);
        }
    }

    @Test
    public void allSentencesModeScoresColoursAndShowsTheRecordAgain() {
        openTheArticle();
        // The count is taken first, since every test in this class signs in as the same user.
        int before = TestServer.start().store().list("sentenceRecords").size();
        record(8000);
        String loud = app.text("tv_overall_score");
        // A silent take is still scored and saved, but it shows the retry toast.
        record(0);
        assertEquals("未检测到声音，请重新尝试录制", ShadowToast.getTextOfLatestToast());
        JsonArray records = TestServer.start().store().list("sentenceRecords");
        // Both takes are stored, so there are two new records.
        assertEquals(before + 2, records.size());
        int silent = records.get(0).getAsJsonObject().get("overall").getAsInt(); // newest first
        assertEquals(String.valueOf(records.get(1).getAsJsonObject().get("overall").getAsInt()), loud);
        assertTrue(loud + " > " + silent, Integer.parseInt(loud) > silent);
        assertTrue(colouredWords() > 1); // the sentence's words, coloured by their scores

        // Reopening the article shows the score of the newest record, which is the silent one.
        app.tap("iv_left");
        app.tap("71.A walk in the park");
        app.waitMs(1500);
        assertEquals(String.valueOf(silent), app.text("tv_overall_score"));
        assertTrue(colouredWords() > 1);
    }

    private int colouredWords() {
        // Word colours are ForegroundColorSpans on the sentence's text, so they are counted
        // through Spanned.
        Spanned sentence = (Spanned) ((TextView) app.current().findViewById(R.id.original_tv1)).getText();
        return sentence.getSpans(0, sentence.length(), ForegroundColorSpan.class).length;
    }

    @Test
    public void oneSentenceModeScoresTheShownSentence() {
        openTheArticle();
        app.tap("rl_change_gendu"); // the settings panel
        // One-sentence mode scores only the sentence on screen.
        app.tap("tv_area_single");
        record(8000);
        JsonObject saved = TestServer.start().store().list("sentenceRecords").get(0).getAsJsonObject();
        // 711 is the fid of the sentence this mode shows first.
        assertEquals(711, saved.get("fid").getAsInt());
        assertEquals(saved.get("overall").getAsString(), app.text("tv_overall_score"));
        app.tap("iv_head_more");
        app.tap("tv_font_max");
        TextView sentence = (TextView) app.current().findViewById(R.id.singleLine_tv);
        // tv_font_max sets 17 sp, and getTextSize is in pixels. For example, a scaledDensity of
        // 2.0 gives 34 px.
        assertEquals(17 * sentence.getResources().getDisplayMetrics().scaledDensity, sentence.getTextSize(), 0.01);
    }

    @Test
    public void theArticleIsTranslatedResizedCollectedAndShared() {
        openTheArticle();
        app.tap("iv_head_translate");
        assertEquals("每天早上我都在公园散步。", app.text("fanyi_tv"));
        app.tap("iv_head_message");
        // The view is taken before the font change, so its new text size can be read afterwards.
        TextView sentence = (TextView) app.find("original_tv1");
        app.tap("iv_head_more");
        app.tap("tv_font_max");
        assertEquals(17 * sentence.getResources().getDisplayMetrics().scaledDensity, sentence.getTextSize(), 0.01);
        app.tap("rl_share");
        app.waitMs(500);
        assertNotNull(app.find("iv_wechat"));
        app.tap("tv_cancel");

        // A double tap on a sentence collects that sentence; iv_head_collect collects the whole
        // article.
        app.doubleTap("original_tv1");
        assertEquals("成功收藏本句", ShadowToast.getTextOfLatestToast());
        app.tap("iv_head_collect");
        app.waitMs(500);
        app.tap("iv_left");
        assertTrue(app.current() instanceof NewDetailListenActivity);
        app.tap("tv_collection");
        app.waitMs(1000);
        assertNotNull(app.find("71.A walk in the park"));
        app.tap("ChoiceType"); // the genre drawer slides in
        assertTrue(app.screen().contains("TED 演讲片段"));
    }

    @Test
    public void theReadingCardIsClockedInWithItsRecords() {
        // cardId changes every day with today's epoch day; for example, epoch day 20000 gives
        // 520000.
        int cardId = (int) (5 * 100000 + LocalDate.now().toEpochDay());
        // The screen is started directly with the id and cardId extras, not reached through the
        // list.
        app.launch(new Intent(RuntimeEnvironment.getApplication(), DetailListenConetentActivity.class).putExtra("id", 71).putExtra("cardId", cardId));
        // Same wait for the engine as in openTheArticle: at most 5 s.
        for (int i = 0; i < 100 && RecordUtil.mEngine == null; i++) {
            app.waitMs(50);
        }
        record(8000);
        app.tap("iv_finish_card");
        app.waitMs(1000);
        assertTrue(app.current() instanceof ClockFinishActivity);
        JsonObject dynamic = TestServer.start().store().list("dynamics").get(0).getAsJsonObject();
        int recordId = TestServer.start().store().list("sentenceRecords").get(0).getAsJsonObject().get("id").getAsInt();
        // The clock-in dynamic must link the newest recording, which was the one just made.
        assertEquals(recordId, dynamic.getAsJsonArray("userRecordingIds").get(0).getAsInt());
    }

    /** Taps record, plays two seconds at the given loudness into the microphone, taps again to stop. */
    private void record(int amplitude) {
        // Zero loudness feeds "silence" to the microphone rather than a tone.
        app.mic(amplitude == 0 ? "silence" : AppDriver.tone(amplitude, 2000));
        app.tap("iv_record");
        app.waitMs(2000);
        app.tap("iv_record");
        // After the stop tap, 2.5 s is left for scoring and saving the record.
        app.waitMs(2500);
    }
}
