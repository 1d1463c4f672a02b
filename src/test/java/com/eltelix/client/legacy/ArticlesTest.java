package com.eltelix.client.legacy;

import android.content.Intent;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.database.BrowseHistory;
import com.eltelix.client.database.DaoUtil;
import com.eltelix.client.ui.activity.experience.ExperienceDetailActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The strategy articles (J44), opened by intent as nothing in the app starts them, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    private AppDriver app;

    @Before
    public void signIn() {
        TestServer.signedIn("13800000044");
        app = new AppDriver();
        app.start();
        app.waitMs(3000); // the home tab's pull-to-refresh settles
    }

    private void open(Class<?> screen, Intent intent) {
        app.launch(intent.setClass(RuntimeEnvironment.getApplication(), screen));
        app.waitMs(1000);
    }

    @Test
    public void articleShowsItsCommentsTakesALikeACollectAndAComment() {
        open(ExperienceDetailActivity.class, new Intent().putExtra("articleId", 601));
        assertNotNull(app.find("口语 Part 1 高分技巧"));
        assertNotNull(app.find("很有帮助"));
        List<BrowseHistory> history = DaoUtil.INSTANCE.getDaoSession().getBrowseHistoryDao().loadAll();
        assertEquals(601, (long) history.get(0).getArticleId());
        app.tap("iv_like_second");
        app.tap("iv_collect");
        app.tap("tv_send_msg");
        app.type("et_message", "写得很好");
        app.tap("tv_confirm");
        app.waitMs(1000);
        assertNotNull(app.find("写得很好"));
        assertEquals("11", app.text("tv_like_num_second"));
        JsonObject comment = TestServer.start().store().list("postComments").get(0).getAsJsonObject();
        assertEquals("写得很好", comment.get("content").getAsString());
        assertEquals(601, comment.get("postId").getAsInt());
    }
}
