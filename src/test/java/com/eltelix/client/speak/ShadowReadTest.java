package com.eltelix.client.speak;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.eltelix.client.AppDriver;
import com.eltelix.client.R;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.newspeak.SpeakAnswerDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shadow-reading a model speaking answer (J27): a sentence read aloud is scored by the speech engine and the score is posted. */
@RunWith(RobolectricTestRunner.class)
public class ShadowReadTest {
    @Test
    public void readSentenceIsScoredAndPosted() {
        // The model answer plays as 6 s of sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        // Granted up front, so recording starts with no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TestServer.signedIn("13800000027");
        AppDriver app = new AppDriver();
        // The tone is set before start, so the microphone hears it from the first recording.
        app.mic(AppDriver.tone(8000, 3000));
        app.start();
        app.waitMs(3000);
        app.tap("practice_speak");
        app.waitMs(1500);
        app.tap("1.Hometown");
        app.waitMs(1500);
        app.tap("iv_answer");
        app.waitMs(4000); // the model answer plays on into its second sentence, which it selects
        assertTrue(app.current() instanceof SpeakAnswerDetailActivity);

        // the sentence's record button, not the one of the practice screen under it
        app.tap("iv_record");
        // About three seconds of recording, then the second tap stops it; the wait covers scoring
        // and the post.
        app.waitMs(3000);
        app.tap("iv_record");
        app.waitMs(4000);

        JsonObject mine = TestServer.start().store().list("sentenceRecords").get(0).getAsJsonObject();
        assertEquals(2, mine.get("type").getAsInt());
        assertEquals(10112, mine.get("fid").getAsInt());
        assertTrue(mine.get("overall").getAsInt() > 0);
        assertTrue(mine.get("words").getAsString().contains("\"char\":\"famous\""));
        // the score shows on the row of the sentence read, and on no other
        assertEquals(mine.get("overall").getAsString(), score(app, "It is famous for its tea and its mountains."));
        assertEquals("", score(app, "My hometown is a small city in the south of China."));
    }

    /**
     * The score sits in the same row as the sentence. A hidden score counts as empty, which the
     * unread row must give.
     */
    private static String score(AppDriver app, String sentence) {
        TextView overall = ((View) app.find(sentence).getParent()).findViewById(R.id.tv_overall_score);
        return overall.isShown() ? overall.getText().toString() : "";
    }
}
