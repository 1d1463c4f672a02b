package com.eltelix.client.speak;

import android.media.MediaRecorder;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Practising a speaking topic (J25): the answer recorded in the popup is uploaded to the topic. */
@RunWith(RobolectricTestRunner.class)
public class SpeakPracticeTest {
    /** The encoder's output: Robolectric's MediaRecorder writes nothing, so the test writes what the microphone gave. */
    private static final byte[] RECORDED = {(byte) 0xff, (byte) 0xf1, 0x50, (byte) 0x80, 0x02, 0x1f, (byte) 0xfc, 1, 2, 3};

    @Test
    public void recordedAnswerIsUploadedToTheTopic() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        TestServer.signedIn("13800000025");
        AppDriver app = new AppDriver();
        app.start();
        app.waitMs(3000);
        app.tap("practice_speak");
        app.waitMs(1500);
        app.tap("1.Hometown");
        app.waitMs(1500);

        app.tap("g_iv_record");
        app.tap("完成录音");
        Field recorder = app.current().getClass().getDeclaredField("mediaRecorder");
        recorder.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream(shadowOf((MediaRecorder) recorder.get(app.current())).getOutputPath())) {
            out.write(RECORDED);
        }
        app.tap("提交录音");
        app.waitMs(3000);

        JsonObject mine = TestServer.start().store().list("userRecords").get(0).getAsJsonObject();
        assertEquals(1011, mine.get("topicId").getAsInt());
        String url = mine.get("audioUrl").getAsString();
        assertArrayEquals(RECORDED, TestServer.start().store().file(url.substring(url.lastIndexOf('/') + 1)));
    }
}
