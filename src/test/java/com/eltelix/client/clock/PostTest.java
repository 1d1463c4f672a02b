package com.eltelix.client.clock;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.clock.PostDynamicActivity;
import com.eltelix.client.ui.activity.social.PostExpActivity;
import com.eltelix.server.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs J22 and J23: posting a status and an exam memory with pictures, signed in. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {
    private final ApiServer server = TestServer.start();
    private final AppDriver app = new AppDriver();

    /** Home, the speaking clock-in hub, then the topic page of the given tag. */
    private void topic(String tag) {
        // Every card's audio reports 3000 ms, as on the hub.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // This number differs from the other test classes, so this class posts as its own user.
        TestServer.signedIn("13800000022");
        app.start();
        app.waitMs(800);
        app.tap("ad_back");
        app.tap("口语真题打卡");
        app.waitMs(800);
        app.tap(tag);
        app.waitMs(800);
        // From a topic page, topright opens the post screen with that topic already chosen.
        app.tap("topright");
        app.waitMs(500);
    }

    /** Picks a PNG in the gallery that the app opens. */
    private void pickPicture() throws IOException {
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "desk.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a 40x30 picture as PNG. The quality of 100 is ignored for PNG.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.tap("dy_rv_img");
        app.tap("相册");
        app.pick(png.getPath());
    }

    private JsonObject newest() {
        return server.store().list("dynamics").get(0).getAsJsonObject();
    }

    @Test
    public void postsAStatusWithAPictureUnderItsTopic() throws IOException {
        topic("#备考经验#");
        assertTrue(app.current() instanceof PostDynamicActivity);
        app.tap("iv_right");
        assertEquals("请至少添加一些文字或者图片", ShadowToast.getTextOfLatestToast());
        app.type("dy_et", "My study desk");
        pickPicture();
        app.tap("iv_right");
        app.waitMs(1500);
                JsonObject posted = newest();
        assertEquals("My study desk", posted.get("content").getAsString());
        // The topic is stored without the # marks of its tag.
        assertEquals("备考经验", posted.get("gambitName").getAsString());
        assertEquals(1, posted.getAsJsonArray("clockDynamicImages").size());
    }

    @Test
    public void aStatusWithoutATopicIsNotSent() {
        topic("#备考经验#");
        // Two backs leave the post screen and the topic page and return to the hub.
        app.back();
        app.back();
        JsonArray gambits = server.store().list("gambits");
        JsonArray saved = gambits.deepCopy();
        // Empties the store's own array in place, so the post screen finds no topic at all.
        while (gambits.size() > 0) {
            gambits.remove(0);
        }
        try {
            int count = server.store().list("dynamics").size();
            app.tap("iv_put_social");
            app.waitMs(500);
            app.type("dy_et", "No topic");
            app.tap("iv_right");
            assertEquals("请至少选择一个话题", ShadowToast.getTextOfLatestToast());
            assertEquals(count, server.store().list("dynamics").size());
        } finally {
            // Restores the topics even if an assertion failed, so later tests in the same store
            // still find them.
            gambits.addAll(saved);
        }
    }

    @Test
    public void partTwoMemoryLinksOneQuestionOnly() {
        JsonObject teacher = new JsonObject();
        teacher.addProperty("id", 104);
        teacher.addProperty("type", 1);
        teacher.addProperty("part", "2&3");
        teacher.addProperty("typeName", "人物");
        teacher.addProperty("theme", "A teacher you remember");
        // A second Part 2&3 question, so there is one more to pick after the first one.
        server.store().list("experiences").add(teacher);
        try {
            topic("#考场回忆#");
            app.tap("rl_part2");
            app.waitMs(500);
            app.tap("关联练习题");
            app.tap("A helpful person");
            app.tap("A teacher you remember");
            assertEquals("最多选一个", ShadowToast.getTextOfLatestToast());
        } finally {
            // Removed even on failure, so the extra question does not leak into the other tests.
            server.store().list("experiences").remove(teacher);
        }
    }

    @Test
    public void postsAnExamMemoryWithItsCompressedPicture() throws IOException {
        topic("#考场回忆#");
        assertTrue(app.current() instanceof PostExpActivity);
        app.tap("rl_part1");
        assertNotNull(app.find("et_part1"));
        assertNull("the Part 1 form has no Part 2 field", app.find("et_part2"));
        app.tap("iv_left");
        app.tap("postexp_btn");
        // Sending without an exam place gives its own toast before the text is checked.
        assertEquals("请选择考点信息", ShadowToast.getTextOfLatestToast());
        app.tap("tv_choose_adress");
        // The place picker is walked with two steps and a confirm.
        app.tap("下一步");
        app.tap("下一步");
        app.tap("确认");
        app.tap("postexp_btn");
        assertEquals("请至少填写一项", ShadowToast.getTextOfLatestToast());
        app.type("dy_et", "Part 2: a helpful person");
        pickPicture();
        app.tap("postexp_btn");
        app.waitMs(1500);
                JsonObject posted = newest();
        assertEquals("Part 2: a helpful person", posted.get("content").getAsString());
        String url = posted.getAsJsonArray("clockDynamicImages").get(0).getAsJsonObject().get("imageUrl").getAsString();
        // The stored file is named by the last path segment of imageUrl.
        byte[] uploaded = server.store().file(url.substring(url.lastIndexOf('/') + 1));
        // A JPEG starts with FF D8, while a PNG's second byte is 0x50. "& 0xFF" turns the signed
        // byte -40 into 216 (0xD8).
        assertEquals("the compressed JPEG, not the picked PNG", 0xD8, uploaded[1] & 0xFF);
    }
}
