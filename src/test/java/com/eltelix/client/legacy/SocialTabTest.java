package com.eltelix.client.legacy;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.AppDriver;
import com.eltelix.client.R;
import com.eltelix.client.TestServer;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.clock.PostDynamicActivity;
import com.eltelix.client.ui.activity.main.NewMainActivity;
import com.eltelix.client.ui.activity.usermanager.OneLoginActivity;
import com.eltelix.client.ui.fragment.social.RecentNewsFragment;
import com.eltelix.client.ui.fragment.social.SocialFragment;
import com.eltelix.server.ApiServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J45: the community tab of the main shell NewMainActivity (SocialFragment with RecentNewsFragment), which nothing in the app starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SocialTabTest {
    private final ApiServer server = TestServer.start();
    private final AppDriver app = new AppDriver();

    /** The first item of a list as the server gives it to the signed-in user. */
    private static JsonObject first(String url, String listKey) throws IOException {
        JsonElement data = new JsonParser().parse(OldMeTabTest.request(url, null)).getAsJsonObject().get("data");
        return (listKey == null ? data : data.getAsJsonObject().get(listKey)).getAsJsonArray().get(0).getAsJsonObject();
    }

    private RecyclerView posts() {
        return ((OptimumRecyclerView) app.find("optimum_rv")).getRecyclerView();
    }

    /** The shell by intent, then its community tab; signed in unless phone is null. */
    private SocialFragment openCommunityTab(String phone) {
        if (phone != null) {
            TestServer.signedIn(phone);
        }
        app.start();
        app.waitMs(3000); // the courses tab's pull-to-refresh settles
        app.launch(new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class));
        app.waitMs(1000);
        app.tap("社区");
        app.waitMs(1500);
        for (Fragment fragment : ((NewMainActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SocialFragment) {
                return (SocialFragment) fragment;
            }
        }
        throw new AssertionError("no community tab");
    }

    @Test
    public void communityTabShowsTheClockFeedTakesALikeAndOffersToPost() throws IOException {
        openCommunityTab("13800000451");
        assertEquals("今天背了 50 个单词，听力练了一个 Section。", app.text("tv_content"));
        app.tap("iv_comment_like");
        app.waitMs(500);
        assertEquals("4", app.text("tv_comment_likenum"));
        assertEquals(1, first(HttpUrl.clockDynamicListUrl, null).get("isLike").getAsInt());
        app.tap("iv_put_social");
        app.tap("rl_postnews");
        assertTrue(app.current() instanceof PostDynamicActivity);
    }

    @Test
    public void recentNewsListsPostsTakesALikeAndDeletesTheUsersOwn() throws IOException {
        SocialFragment social = openCommunityTab("13800000452");
        JsonObject user = server.store().user("13800000452");
        JsonObject mine = new JsonObject();
        mine.addProperty("id", 632);
        mine.addProperty("dynamicId", 632);
        mine.addProperty("parent", 3);
        mine.add("userId", user.get("uid"));
        mine.add("userName", user.get("nickName"));
        mine.addProperty("content", "我的备考日记");
        mine.addProperty("createTime", System.currentTimeMillis());
        mine.add("list", new JsonParser().parse("[{\"imageUrl\": \"http://127.0.0.1:" + server.port() + "/media/amy.png\", \"width\": 240, \"height\": 160}]"));
        server.store().list("socialPosts").add(mine);
        // SocialFragment hosts it as its child (RecentNewsFragment tells its parent when a post is opened)
        social.getChildFragmentManager().beginTransaction().add(R.id.clock_detail_all, new RecentNewsFragment()).commitNow();
        app.waitMs(1000);
        assertEquals("分享北京场考试经验", app.text("dy_content"));
        assertNotNull(app.find("我的备考日记"));
        View row = posts().findContainingItemView(app.find("我的备考日记")); // the post's picture is in its grid
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.dy_rv_detail)).getAdapter().getItemCount());
        app.tap("点击加载更多");
        app.waitMs(500);
        assertNull(ShadowToast.getLatestToast());
        assertEquals(2, posts().getAdapter().getItemCount());
        app.tap("social_item_like");
        app.waitMs(500);
        assertEquals("3", app.text("social_item_like"));
        assertEquals(1, first(HttpUrl.dynamicGetListUrl, "dynamicDomain").get("like").getAsInt());
        app.tap("social_item_like");
        app.waitMs(500);
        assertEquals("2", app.text("social_item_like"));
        assertEquals(0, first(HttpUrl.dynamicGetListUrl, "dynamicDomain").get("like").getAsInt());
        // only the user's own post has the delete menu
        assertEquals(View.GONE, posts().getChildAt(0).findViewById(R.id.social_item_menu).getVisibility());
        app.tap("social_item_menu");
        app.tap("删除");
        app.waitMs(500);
        assertNull(app.find("我的备考日记"));
        assertEquals(1, server.store().list("socialPosts").size());
    }

    @Test
    public void theUsersOwnPostOnTheSecondPageIsDeleted() {
        SocialFragment social = openCommunityTab("13800000453");
        JsonObject user = server.store().user("13800000453");
        for (int id = 641; id <= 650; id++) { // nine more posts fill the first page; the user's own comes on the second
            JsonObject post = new JsonObject();
            post.addProperty("id", id);
            post.addProperty("dynamicId", id);
            post.addProperty("parent", 3);
            post.add("userId", id == 650 ? user.get("uid") : new JsonPrimitive("s3"));
            post.addProperty("content", id == 650 ? "我的备考日记" : "备考日记 " + id);
            post.addProperty("createTime", System.currentTimeMillis());
            server.store().list("socialPosts").add(post);
        }
        try {
            social.getChildFragmentManager().beginTransaction().add(R.id.clock_detail_all, new RecentNewsFragment()).commitNow();
            app.waitMs(1000);
            app.scroll("optimum_rv", false);
            app.tap("点击加载更多");
            app.waitMs(500);
            assertEquals(11, posts().getAdapter().getItemCount());
            app.scroll("optimum_rv", false);
            View row = posts().findContainingItemView(app.find("我的备考日记"));
            row.findViewById(R.id.social_item_menu).performClick();
            app.settle();
            app.tap("删除");
            app.waitMs(500);
            assertEquals(10, posts().getAdapter().getItemCount());
            assertNull(app.find("我的备考日记"));
            assertEquals(10, server.store().list("socialPosts").size());
        } finally {
            while (server.store().list("socialPosts").size() > 1) { // the other cases find the seed's post alone
                server.store().list("socialPosts").remove(1);
            }
        }
    }

    @Test
    public void signedOutTheCommunityTabAsksToSignIn() {
        openCommunityTab(null);
        for (String button : new String[]{"iv_comment_like", "iv_put_social", "iv_message"}) {
            app.find(button).performClick();
            assertEquals(OneLoginActivity.class.getName(), shadowOf(app.current()).getNextStartedActivityForResult().intent.getComponent().getClassName());
            app.settle(); // the bound buttons take one tap a frame
        }
    }
}
