package com.eltelix.client.word;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.detaillisten.DetailListenConetentActivity;
import com.eltelix.client.ui.activity.detaillisten.NewDetailListenActivity;
import com.eltelix.client.ui.activity.word.CutWordIndexActivity;
import com.eltelix.client.ui.activity.word.CutWordPracticeActivity;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Shadow reading (J31) and word chopping (J37), from the home screen of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class WordJobsTest {
    private AppDriver app;

    @Before
    public void signIn() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        TestServer.signedIn("13800000014");
        app = new AppDriver();
        app.start();
        app.waitMs(3000); // the courses tab's pull-to-refresh settles
    }

    @Test
    public void shadowReadingListOpensTheArticle() {
        app.tap("jingting");
        app.waitMs(1000);
        assertTrue(app.current() instanceof NewDetailListenActivity);
        app.tap("71.A walk in the park");
        app.waitMs(1500);
        System.out.println(app.screen());
        assertTrue(app.current() instanceof DetailListenConetentActivity);
    }

    @Test
    public void wordChoppingShowsTheBankAndStartsADictation() {
        app.tap("zhandanci");
        app.waitMs(1000);
        assertTrue(app.current() instanceof CutWordIndexActivity);
        assertNotNull(app.find("攻坚剩余"));
        app.tap("tv_word_post");
        app.waitMs(1000);
        assertTrue(app.current() instanceof CutWordPracticeActivity);
        assertEquals("1/4", app.text("tv_read_count"));
    }

    @Test
    public void anEmptyCategoryIsNotPractised() {
        app.tap("zhandanci");
        app.waitMs(1000);
        app.tap("复习掌握");
        app.tap("tv_word_post");
        assertTrue(app.current() instanceof CutWordIndexActivity);
        assertEquals("当前分类数量为0，\n去别的分类学习吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spellingIsCheckedWordByWord() {
        app.tap("zhandanci");
        app.waitMs(1000);
        app.tap("iv_word_edit_change");
        app.tap("rl_spell");
        app.tap("tv_word_post_setting");
        app.tap("tv_word_post");
        app.waitMs(1000);
        assertEquals("拼写", app.text("tv_title"));
        spell("acommodation");
        assertNotNull(app.find("tv_bad"));
        assertNull(app.find("tv_good"));
        app.tap("tv_next");
        app.waitMs(1000);
        spell("ENVIRONMENT");
        assertNotNull(app.find("tv_good"));
        assertNull(app.find("tv_bad"));
    }

    private void spell(String word) {
        EditText input = (EditText) app.find("et_word");
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.settle();
    }
}
