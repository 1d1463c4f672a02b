package com.lanvatia;

import android.Manifest;
import android.app.Activity;

import com.eltelix.client.utils.RecordUtil;
import com.lanvatia.core.CoreType;
import com.lanvatia.core.OnLaunchProcessListener;
import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.util.constant.ErrorCode;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The speech SDK as the app drives it (RecordUtil -> CoreService, en.sent.score), recording from
 * Robolectric's audio source, scored by the engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreServiceTest {
    private static final String SENTENCE = "Large boats carry goods.";
    private static final int WORD_SAMPLES = 8000; // half a second at 16 kHz

    private Activity activity;
    private RecordUtil recordUtil;

    @Before
    public void createEngine() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // getInstance creates the engine off the main thread. This polls up to 500 × 20 ms = 10 s
        // for it.
        recordUtil = RecordUtil.getInstance(activity);
        for (int i = 0; i < 500 && RecordUtil.mEngine == null; i++) {
            Thread.sleep(20);
        }
        assertNotNull(RecordUtil.mEngine);
    }

    @Test
    public void loudWordsScoreAboveSilentOnesAndTheMp3IsWritten() throws Exception {
        // Two loud words, then two silent ones: 4 × 8000 = 32000 samples, or 2 s at 16 kHz.
        Source source = new Source(speech(2, 2));
        Listener listener = start(source);
        // Stopping only after the source ran dry means every sample was read before scoring.
        assertTrue(source.drained.await(10, TimeUnit.SECONDS));
        recordUtil.stopRecord();
        assertTrue(listener.done.await(10, TimeUnit.SECONDS));

        assertEquals(5, listener.jsonType);
        JSONArray details = new JSONObject(listener.json).getJSONObject("result").getJSONArray("details");
        // There is one detail per word of SENTENCE, in the sentence's order.
        assertEquals(4, details.length());
        // Index 2 is "carry", the first silent word.
        assertEquals("carry", details.getJSONObject(2).getString("char"));
        int quietestLoud = Math.min(details.getJSONObject(0).getInt("score"), details.getJSONObject(1).getInt("score"));
        int loudestSilent = Math.max(details.getJSONObject(2).getInt("score"), details.getJSONObject(3).getInt("score"));
        // Every loud word must score above every silent one.
        assertTrue(quietestLoud + " > " + loudestSilent, quietestLoud > loudestSilent);
        File mp3 = listener.recordFile.getRecordFile();
        assertTrue(mp3.getName().endsWith(".mp3"));
        assertTrue(mp3.length() > 0);
    }

    @Test
    public void secondStartWhileASessionRunsIsRefused() throws Exception {
        Source source = new Source(speech(2, 0));
        Listener first = start(source);
        assertTrue(source.drained.await(10, TimeUnit.SECONDS));
        // The second start comes while the first session is still running, so it must be refused.
        Listener second = start(source);
        // errorCode is read as soon as start returns, with no wait, so this relies on onError
        // being called during recordStart.
        assertEquals(900000, second.errorCode);

        recordUtil.stopRecord();
        assertTrue(first.done.await(10, TimeUnit.SECONDS));
        assertEquals(5, first.jsonType);
        // Once the first session has ended, nothing stays assigned.
        assertNull(RecordUtil.service.peekAssignment());
    }

    @Test
    public void activationIsRefused() {
        // Activation returns no serial number and writes no serial_number file.
        assertNull(RecordUtil.service.getSerialNumber(activity));
        assertFalse(new File(activity.getFilesDir(), "serial_number").exists());
    }

    private Listener start(Source source) {
        ShadowAudioRecord.setSource(source);
        Listener listener = new Listener();
        RecordUtil.service.recordStart(activity, RecordUtil.mEngine, 40000L,
                recordUtil.recordToStart(CoreType.en_sent_score, SENTENCE), listener);
        return listener;
    }

    /** A 440 Hz tone for each loud word, then silence for each silent word. */
    private static short[] speech(int loudWords, int silentWords) {
        // Java fills new arrays with zeros, so the silent words need no loop.
        short[] pcm = new short[(loudWords + silentWords) * WORD_SAMPLES];
        for (int i = 0; i < loudWords * WORD_SAMPLES; i++) {
            // A 440 Hz sine sampled at 16 kHz, with an amplitude of 8000 out of a possible 32767.
            pcm[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000));
        }
        return pcm;
    }

    /** Plays the samples once, then reports that it ran dry and gives nothing more. */
    private static class Source implements ShadowAudioRecord.AudioRecordSource {
        final CountDownLatch drained = new CountDownLatch(1);
        private final short[] pcm;
        private int position;

        Source(short[] pcm) {
            this.pcm = pcm;
        }

        @Override
        public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
            // Reads take what is asked for, or what is left; at the end this is 0.
            int n = Math.min(sizeInShorts, pcm.length - position);
            if (n <= 0) {
                // Counting down again after reaching zero has no effect, so repeated empty reads
                // are harmless.
                drained.countDown();
                try {
                    // The short sleep keeps the recording thread from spinning on empty reads.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return 0;
            }
            System.arraycopy(pcm, position, audioData, offsetInShorts, n);
            position += n;
            return n;
        }
    }

    private static class Listener implements OnLaunchProcessListener {
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Callbacks run on the SDK's thread while the test thread reads these fields.
         */
        volatile int jsonType;
        volatile int errorCode;
        volatile String json;
        volatile RecordFile recordFile;

        @Override
        public void onBeforeLaunch(long duration) {
        }

        @Override
        public void onRealTimeVolume(double volume) {
        }

        @Override
        public void onAfterLaunch(int jsonType, JsonResult jsonResult, RecordFile recordFile) {
            this.jsonType = jsonType;
            this.json = jsonResult.getJsonText();
            this.recordFile = recordFile;
            // done is counted down last, so a thread woken by it sees all the fields already set.
            done.countDown();
        }

        @Override
        public void onError(int code, ErrorCode.ErrorMsg errorMsg) {
            errorCode = code;
        }
    }
}
