package com.eltelix.client.legacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.answer.AnswerActivity;
import com.eltelix.client.ui.activity.clock.ClockCardFragment;
import com.eltelix.client.ui.activity.detaillisten.DetailListenActivity;
import com.eltelix.client.ui.activity.detaillisten.DetailListenConetentActivity;
import com.eltelix.client.ui.activity.hearhot.ScenePracticeBottomFragment;
import com.eltelix.client.ui.activity.hearing.ielts.PracticeListActivity;
import com.eltelix.client.ui.activity.hearing.ielts.SectionActivity;
import com.eltelix.client.ui.activity.hearing.ielts.TabFragment;
import com.eltelix.client.ui.activity.read.iltes.ReadPracticeActivity;
import com.eltelix.client.ui.activity.social.AddExpDetailActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Cambridge practice lists and the other screens of J46, opened by intent as nothing in the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class PracticeListsTest {
    private static int users; // the server lives as long as the JVM: each test has its own user
    private String phone;
    private AppDriver app;

    @Before
    public void signIn() {
        // Every audio source is given 3 s of sound, so screens that load audio can prepare it
        // under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Pre-increment: the first test signs in as 13800046001, the second as 13800046002, and so
        // on.
        phone = "1380004600" + ++users;
        TestServer.signedIn(phone);
        app = new AppDriver();
        app.start();
        app.waitMs(3000); // the home tab's pull-to-refresh settles
    }

    /**
     * The screen class is set on the caller's intent, so extras put on it beforehand reach the
     * screen; whatever is in front a second later is returned.
     */
    private Activity open(Class<?> screen, Intent intent) {
        app.launch(intent.setClass(RuntimeEnvironment.getApplication(), screen));
        app.waitMs(1000);
        return app.current();
    }

    private Fragment host(Fragment fragment, Bundle arguments) {
        // Arguments go on before the fragment is added, as setArguments is refused once a
        // fragment's state is saved.
        fragment.setArguments(arguments);
        ((FragmentActivity) app.current()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // commitNow has already attached the fragment over the screen's content; the wait lets its
        // requests answer.
        app.waitMs(1000);
        return fragment;
    }

    @Test
    public void cambridgeListsOpenSectionsAndShowThemRead() {
        open(DetailListenActivity.class, new Intent());
        assertEquals("剑雅精听", app.text("tv_title"));
        assertNull(app.find("Section 1")); // book 13 stays hidden until its first section is listened to
        app.back();
        open(PracticeListActivity.class, new Intent());
        assertEquals("剑桥雅思听力精练(A)", app.text("tv_title"));
        assertEquals("1 套测试，1 篇练习", app.text("hear_head_intr"));
        assertNotNull(app.find("剑13"));
        assertEquals("未读", app.text("read_tag1"));
        app.tap("Section 1");
        app.waitMs(1000);
        assertTrue(app.current() instanceof SectionActivity);
        // The list hands the section over by its id in the extras.
        assertEquals(81, app.current().getIntent().getExtras().getInt("id"));
        app.back();
        // Each tab reloads, so its read tag comes from the server again; every fragment here must
        // be a TabFragment or the cast fails.
        for (Fragment tab : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            ((TabFragment) tab).onRefresh(null);
        }
        app.waitMs(1000);
        assertEquals("已读", app.text("read_tag1"));
        // This switches from the listening list to the reading one.
        app.tap("iv_right");
        app.waitMs(1000);
        assertTrue(app.current() instanceof ReadPracticeActivity);
        assertEquals("剑桥雅思阅读精练(A)", app.text("tv_title"));
        assertNotNull(app.find("Passage 1"));
        app.back();
        // Book 13 shows here now that one of its sections has been listened to, and its section
        // opens the content screen rather than SectionActivity.
        open(DetailListenActivity.class, new Intent());
        assertNotNull(app.find("剑13"));
        app.tap("Section 1");
        app.waitMs(1000);
        assertTrue(app.current() instanceof DetailListenConetentActivity);
    }

    @Test
    public void answerScreenShowsTheAnswerItIsGiven() {
        open(AnswerActivity.class, new Intent().putExtra("answer", "1 B  2 Monday"));
        // The answer is shown as given, double space included.
        assertEquals("1 B  2 Monday", app.text("tv_content"));
        app.tap("tv_hide");
        assertTrue(app.current() instanceof com.eltelix.client.ui.activity.main.MainActivity);
    }

    @Test
    public void addExamMemoryChecksThemeContentAndTypeThenReturnsThem() {
        Activity screen = open(AddExpDetailActivity.class, new Intent().putExtra("type", 0));
        // The checks run in order: theme, then content, then type. Each toast needs the fields
        // before it filled.
        app.tap("add_bt_save");
        assertEquals("请输入主题", ShadowToast.getTextOfLatestToast());
        app.type("add_et_theme", "Hometown");
        app.tap("add_bt_save");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        app.type("add_et_content", "Where is your hometown?");
        app.tap("add_bt_save");
        assertEquals("请选择题型", ShadowToast.getTextOfLatestToast());
        app.tap("add_rb2");
        app.tap("Task 2");
        app.tap("add_bt_save");
        // The screen finishes with a result, which is read back through its shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Hometown", result.getStringExtra("theme"));
        assertEquals(4, result.getIntExtra("labelId", 0));
        assertEquals("Task 2", result.getStringExtra("type"));
    }

    @Test
    public void sceneRecordingsListTheUsersOwnAndDeleteOne() {
        JsonObject user = TestServer.start().store().user(phone);
        JsonObject recording = new JsonObject();
        recording.addProperty("expId", 51);
        recording.addProperty("userId", user.get("uid").getAsString());
        recording.addProperty("audioUrl", "@/media/mine_511_3s.wav");
        // Counted before the recording is added, so after the delete the store is back to this
        // size.
        int before = TestServer.start().store().list("frameRecordings").size();
        TestServer.start().store().list("frameRecordings").add(recording);
        recording.addProperty("id", 99001);
        Bundle arguments = new Bundle();
        // The fragment takes the experience id as a string, matching expId 51 above.
        arguments.putString("id", "51");
        host(new ScenePracticeBottomFragment(), arguments);
        // On the user's own row this button deletes the recording.
        app.tap("iv_list_like");
        app.waitMs(500);
        assertEquals(before, TestServer.start().store().list("frameRecordings").size());
        assertNull(app.find("iv_list_like"));
    }

    @Test
    public void clockCardShowsTheSeasonTopic() {
        Bundle arguments = new Bundle();
        arguments.putInt("id", 1);
        arguments.putInt("type", 1);
        host(new ClockCardFragment(), arguments);
        // Only the start is checked, as the topic text runs on.
        assertTrue(app.text("tv_content").startsWith("口语当季话题——Coming home"));
    }
}
