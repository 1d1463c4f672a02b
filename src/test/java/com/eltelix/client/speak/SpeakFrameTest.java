package com.eltelix.client.speak;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.eltelix.client.AppDriver;
import com.eltelix.client.R;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.hearhot.FrameGuidenceActivity;
import com.eltelix.client.ui.activity.hearhot.HearHotListActivity;
import com.eltelix.client.ui.activity.hearhot.ScenePracticeActivity;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.locks.LockSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Speaking frameworks (J33): a framework type opens its scenes; others' recordings are liked, a frame is recorded and shared, frames and idioms explained. */
@RunWith(RobolectricTestRunner.class)
public class SpeakFrameTest {
    @Test
    @Config(qualifiers = "h2000dp") // the whole page is in view: its icons and their words make it taller than the default screen
    public void sceneIsRecordedLikedSharedAndExplained() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        TestServer.signedIn("13800000033");
        AppDriver app = new AppDriver();
        app.start();
        app.waitMs(3000);
        app.tap("kouyu");
        app.waitMs(1500);
        assertTrue(app.current() instanceof HearHotListActivity);
        assertEquals("地点类", app.text("tv_item1_cn"));
        // the scene's frames answer late, as on a slow line (their placeholder row must not clear the recordings)
        Field client = OkGo.class.getDeclaredField("okHttpClient");
        // OkGo keeps its client in a private field, so a copy of it with one more interceptor is
        // set there.
        client.setAccessible(true);
        client.set(OkGo.getInstance(), OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            // Only requests whose path ends in /listByExpId wait, for 0.8 s (800,000,000 ns);
            // others go straight on.
            LockSupport.parkNanos(chain.request().url().encodedPath().endsWith("/listByExpId") ? 800_000_000L : 0);
            return chain.proceed(chain.request());
        }).build());
        app.tap("rl_item1");
        // Two seconds outlast the 0.8 s delay.
        app.waitMs(2000);
        assertTrue(app.current() instanceof ScenePracticeActivity);
        // The second tab of the top row is the other framework type.
        assertEquals("人物类", ((TextView) ((RecyclerView) app.find("rv_right_top")).getChildAt(1).findViewById(R.id.tv_speak_top_content)).getText().toString());
        assertEquals("地点类", app.text("tv_title"));
        assertEquals("1、Describe a park you like", app.text("tv_card_title"));

        // others' recordings are below the scene card
        for (int screens = 0; screens < 5 && app.find("Amy") == null; screens++) {
            app.scroll("rv_scene", false);
        }
        // Up to five screens are scrolled; if the row never showed, this fails.
        assertEquals("Amy", app.text("tv_username"));
        app.tap("iv_list_like");
        app.waitMs(1000);
        assertEquals("3", app.text("tv_like_num"));

        // Sharing before a recording is refused.
        app.tap("rl_share_content");
        assertEquals("请先录音再进行分享", ShadowToast.getTextOfLatestToast());

        app.mic(AppDriver.tone(8000, 2000));
        app.tap("rl_record_comit");
        assertEquals("录音中...", app.text("tv_record_change"));
        // Leaving is refused while recording.
        app.tap("iv_show_right");
        assertEquals("请先停止录音", ShadowToast.getTextOfLatestToast());
        // About two seconds are recorded, then stopped; the wait covers the upload.
        app.waitMs(2000);
        app.tap("rl_record_comit");
        app.waitMs(2000);
        JsonObject mine = TestServer.start().store().list("frameRecordings").get(0).getAsJsonObject();
        assertEquals(51, mine.get("expId").getAsInt());
        assertEquals(511, mine.get("frameId").getAsInt());
        String url = mine.get("recordingUrl").getAsString();
        // The stored file is named by the URL's last path segment, and a WAV file starts with
        // "RIFF".
        assertEquals("RIFF", new String(TestServer.start().store().file(url.substring(url.lastIndexOf('/') + 1)), 0, 4)); // what the microphone heard

        app.tap("rl_share_content");
        app.waitMs(1000);
        JsonObject share = TestServer.start().store().list("frameShares").get(0).getAsJsonObject();
        // The share points at the recording just made.
        assertEquals(mine.get("id"), share.getAsJsonArray("experienceIds").get(0));
        app.tap("iv_url");
        // The copied link ends with the share's own id.
        assertTrue(((ClipboardManager) app.current().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString()
                .endsWith("oralFramework.html?typeId=" + share.get("id").getAsInt()));

        // The frame guidance and the idioms both open from the scene screen.
        app.tap("rl_record_tag");
        app.waitMs(1500);
        assertTrue(app.current() instanceof FrameGuidenceActivity);
        assertEquals("开头：点题", app.text("tv_tab_title"));
        assertEquals("I'd like to talk about a park near my home.", app.text("tv_highscoresent"));
        app.back();
        app.tap("rl_xiyu_skip");
        app.waitMs(1500);
        assertEquals("推荐运用的习语", app.text("tv_tab_title"));
        assertEquals("1. off the beaten track", app.text("tv_xiyu_title"));
    }
}
