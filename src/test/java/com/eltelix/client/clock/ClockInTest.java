package com.eltelix.client.clock;

import android.content.Intent;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.clock.ClockFinishActivity;
import com.eltelix.client.ui.activity.hearing.ielts.SectionActivity;
import com.eltelix.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.LocalDate;

import static org.junit.Assert.assertTrue;

/** J18: today's reading card of the shadow-reading clock-in, as its "立即打卡" opens it; the chosen answer is submitted. */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest {
    @Test
    public void aReadingCardSubmitsItsAnswersAndEndsOnTheShareCards() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ApiServer server = TestServer.start();
        TestServer.signedIn("13800000033");
        AppDriver app = new AppDriver();
        app.start();
        app.waitMs(800);
        int cardId = (int) (5 * 100000 + LocalDate.now().toEpochDay());
        app.launch(new Intent(RuntimeEnvironment.getApplication(), SectionActivity.class)
                .putExtra("id", 82).putExtra("cardId", cardId).putExtra("topicType", 2));
        app.waitMs(800);
        app.tap("TRUE");
        app.tap("tv_right");
        app.waitMs(1000);
        assertTrue(app.current() instanceof ClockFinishActivity);
        assertTrue(server.store().list("dynamics").get(0).getAsJsonObject().get("content").getAsString().startsWith("1、"));
    }
}
