package com.eltelix.client.legacy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.dreamliner.rvhelper.OptimumRecyclerView;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.database.BrowseHistory;
import com.eltelix.client.database.DaoUtil;
import com.eltelix.client.R;
import com.eltelix.client.ui.activity.experience.CategoriesActivity;
import com.eltelix.client.ui.activity.experience.ExperienceDetailActivity;
import com.eltelix.client.ui.activity.experience.PracticeDetailActivity;
import com.eltelix.client.ui.activity.experience.catelist.CateListFragment;
import com.eltelix.client.ui.activity.read.iltes.PracticeDetailVoiceFragment;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The strategy articles (J44), opened by intent as nothing in the app starts them, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    private static int users; // the server lives as long as the JVM: each test has its own user
    private AppDriver app;

    @Before
    public void signIn() {
        // Gives "13800044001" for the first test and "13800044002" for the second.
        TestServer.signedIn("1380004400" + ++users);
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
        // Opening the article stores a local browse-history row with its id.
        assertEquals(601, (long) history.get(0).getArticleId());
        app.tap("iv_like_second");
        app.tap("iv_collect");
        app.tap("tv_send_msg");
        app.type("et_message", "写得很好");
        app.tap("tv_confirm");
        app.waitMs(1000);
        assertNotNull(app.find("写得很好"));
        // The like adds one to the shown count, as the last test checks.
        assertEquals("11", app.text("tv_like_num_second"));
        // Index 0 is taken as the comment just sent.
        JsonObject comment = TestServer.start().store().list("postComments").get(0).getAsJsonObject();
        assertEquals("写得很好", comment.get("content").getAsString());
        assertEquals(601, comment.get("postId").getAsInt());
    }

    private Fragment host(Fragment fragment, Bundle arguments) {
        // commitNow attaches the fragment at once, so getView() is non-null when host returns. The
        // wait lets its requests answer.
        fragment.setArguments(arguments);
        ((FragmentActivity) app.current()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        app.waitMs(1000);
        return fragment;
    }

    private static Intent practice() {
        // The extras that PracticeDetailActivity reads; slug "expspeaking" is shown upper-cased in
        // the title.
        return new Intent().putExtra("articleId", 601).putExtra("categories", 1).putExtra("type", 0).putExtra("slug", "expspeaking");
    }

    @Test
    public void practiceArticleIsConfirmedAsExaminedAndTakesAComment() {
        open(PracticeDetailActivity.class, practice());
        assertNotNull(app.find("机经-EXPSPEAKING"));
        assertNotNull(app.find("口语 Part 1 高分技巧"));
        // The count of users who confirmed comes from the server. After the tap, reopening must
        // show the confirmed state.
        assertEquals("确认(3)", app.text("tv_confirm_use"));
        app.tap("tv_confirm_use");
        app.waitMs(500);
        app.tap("tv_speak");
        app.type("et_message", "今天考到了");
        app.tap("tv_confirm");
        app.waitMs(500);
        assertNotNull(app.find("今天考到了"));
        app.tap("tv_next");
        // Article 601 is the only practice question, so there is no next one.
        assertEquals("暂无下一题", ShadowToast.getTextOfLatestToast());
        app.back();
        open(PracticeDetailActivity.class, practice());
        assertEquals("已确认", app.text("tv_confirm_use"));
        // A practice article is recorded in the browse history with type 1, not 0.
        assertEquals(1, DaoUtil.INSTANCE.getDaoSession().getBrowseHistoryDao().loadAll().get(0).getType());
    }

    @Test
    @Config(qualifiers = "h2000dp") // the comments are in view below the article: its icons and their words make it taller than the default screen
    public void practiceCommentsFragmentListsAndTakesComments() {
        open(PracticeDetailActivity.class, practice());
        Bundle arguments = new Bundle();
        arguments.putInt("type", 1);
        arguments.putInt("id", 601);
        Fragment voice = host(new PracticeDetailVoiceFragment(), arguments);
        assertNotNull(app.find("很有帮助"));
        // Clicked on the fragment's own view, not looked up on the whole screen.
        voice.getView().findViewById(R.id.comment_edit).performClick();
        app.type("et_message", "同问");
        app.tap("tv_confirm");
        app.waitMs(500);
        assertEquals("同问", TestServer.start().store().list("postComments").get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoriesOfASlugAndTheArticlesOfACategory() {
        open(CategoriesActivity.class, new Intent().putExtra("slug", "expspeaking"));
        assertEquals("机经-口语", app.text("tv_title"));
        assertNotNull(app.find("口语机经"));
        // One category, none of it read.
        assertEquals("0/1", app.text("tv_cate_num"));
        Bundle arguments = new Bundle();
        arguments.putInt("categories", 1);
        Fragment list = host(new CateListFragment(), arguments);
        RecyclerView rows = ((OptimumRecyclerView) list.getView().findViewById(R.id.optimum_rv)).getRecyclerView();
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aBlankCommentIsNotSentAndALikeIsTakenBack() {
        open(ExperienceDetailActivity.class, new Intent().putExtra("articleId", 601));
        int comments = TestServer.start().store().list("postComments").size();
        app.tap("tv_send_msg");
        // Three spaces count as blank, so nothing is stored.
        app.type("et_message", "   ");
        app.tap("tv_confirm");
        app.waitMs(500);
        assertEquals(comments, TestServer.start().store().list("postComments").size());
        int likes = Integer.parseInt(app.text("tv_like_num_second"));
        app.tap("iv_like_second");
        app.waitMs(500);
        assertEquals(String.valueOf(likes + 1), app.text("tv_like_num_second"));
        // A second tap takes the like back, and the count returns to its value before the first
        // tap.
        app.tap("iv_like_second");
        app.waitMs(500);
        assertEquals(String.valueOf(likes), app.text("tv_like_num_second"));
    }

    @Test
    public void practiceArticleIsCollectedFromItsMenu() {
        open(PracticeDetailActivity.class, practice());
        app.tap("iv_right");
        app.tap("收藏");
        app.waitMs(500);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        app.back();
        open(PracticeDetailActivity.class, practice());
        app.tap("iv_right");
        // After collecting, the menu offers to cancel, so the collect survives reopening the
        // screen.
        assertNotNull(app.find("取消收藏"));
    }
}
