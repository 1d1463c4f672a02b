package com.eltelix.client.word;

import android.view.View;
import android.widget.TextView;

import com.eltelix.client.AppDriver;
import com.eltelix.client.R;
import com.eltelix.client.TestServer;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.detaillisten.DetailListenConetentActivity;
import com.eltelix.client.ui.activity.word.WordDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A word held in a shadow-reading sentence is looked up, marked and opened in detail (J38). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real glyph widths: the app finds the word under the finger from them
public class WordLookupTest {
    private final List<DataSource> played = new ArrayList<>();
    private AppDriver app;

    @Before
    public void signIn() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Every source the player is given is recorded, so the pronunciations played can be
            // checked.
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        TestServer.signedIn("13800000038");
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
    }

    @Test
    public void aWordOfTheSentenceIsLookedUpFlaggedAndDetailed() {
        openTheArticle();
        app.tap("rl_change_gendu"); // the settings panel
        app.tap("tv_area_single");
        TextView sentence = (TextView) app.current().findViewById(R.id.singleLine_tv);
        ((View) sentence.getParent()).findViewById(R.id.iv_display_message).performClick(); // the mask over the sentence
        // Layout must finish before the long press, because the word under the finger is found
        // from the laid-out glyphs.
        app.settle();
        // A long press on "park" inside the sentence opens the word popup.
        app.hold("singleLine_tv", "park");
        assertEquals("park", app.text("tv_pop29_word"));
        // The popup and the detail screen space the phonetic differently, so each string is
        // matched exactly.
        assertEquals("英    pɑːk", app.text("tv_pop29_phonetic"));
        app.tap("rl_collect_word");
        app.waitMs(500);
        assertEquals("标记成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已标记", app.text("tv_collect_word"));
        // A second tap removes the mark.
        app.tap("rl_collect_word");
        app.waitMs(500);
        assertEquals("已为您取消标记", ShadowToast.getTextOfLatestToast());
        app.tap("tv_postdetail");
        app.waitMs(1000);
        assertTrue(app.current() instanceof WordDetailActivity);
        assertEquals("英  pɑːk", app.text("tv_pop29_phonetic"));
        assertEquals("美  pɑːrk", app.text("tv_pop29_phonetic_ca"));
        app.tap("iv_play_en");
        app.waitMs(1500);
        app.tap("iv_play_ca");
        // The sources are compared as DataSources built from the full URL, the same form the
        // player was given.
        assertTrue(played.contains(DataSource.toDataSource(HttpUrl.httpBaseUrl + "/media/w_park_uk_1s.wav")));
        assertTrue(played.contains(DataSource.toDataSource(HttpUrl.httpBaseUrl + "/media/w_park_us_1s.wav")));
    }
}
