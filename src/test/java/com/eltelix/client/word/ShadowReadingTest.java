package com.eltelix.client.word;

import android.Manifest;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.detaillisten.DetailListenConetentActivity;
import com.eltelix.client.utils.RecordUtil;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shadow reading (J31) in the one-sentence mode: a sentence recorded, scored by the speech engine and posted. */
@RunWith(RobolectricTestRunner.class)
public class ShadowReadingTest {
    private AppDriver app;

    @Before
    public void openTheArticleInOneSentenceMode() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TestServer.signedIn("13800000031");
        app = new AppDriver();
        app.start();
        app.waitMs(3000); // the courses tab's pull-to-refresh settles
        app.tap("jingting");
        app.waitMs(1000);
        app.tap("71.A walk in the park");
        app.waitMs(1500);
        assertTrue(app.current() instanceof DetailListenConetentActivity);
        app.tap("tv_mode_gendu");
    }

    @Test
    public void aSentenceReadAloudScoresAboveOneLeftSilent() {
        for (int i = 0; i < 100 && RecordUtil.mEngine == null; i++) {
            app.waitMs(50);
        }

        record(8000);
        String shown = app.text("tv_overall_score");
        record(0);

        JsonArray records = TestServer.start().store().list("sentenceRecords");
        assertEquals(2, records.size());
        int silent = records.get(0).getAsJsonObject().get("overall").getAsInt(); // newest first
        int loud = records.get(1).getAsJsonObject().get("overall").getAsInt();
        assertEquals(String.valueOf(loud), shown);
        assertTrue(loud + " > " + silent, loud > silent);
    }

    /** Taps record, plays two seconds at the given loudness into the microphone, taps again to stop. */
    private void record(int amplitude) {
        short[] pcm = new short[32000];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (short) (amplitude * Math.sin(2 * Math.PI * 440 * i / 16000));
        }
        final int[] position = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                int n = Math.min(sizeInShorts, pcm.length - position[0]);
                if (n <= 0) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    return 0;
                }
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
    }
}
