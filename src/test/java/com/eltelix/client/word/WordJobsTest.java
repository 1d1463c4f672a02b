package com.eltelix.client.word;

import com.eltelix.client.AppDriver;
import com.eltelix.client.R;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.detaillisten.DetailListenConetentActivity;
import com.eltelix.client.ui.activity.detaillisten.NewDetailListenActivity;
import com.eltelix.client.ui.activity.word.ChangeDepoActivity;
import com.eltelix.client.ui.activity.word.CutWordFinishActivity;
import com.eltelix.client.ui.activity.word.CutWordIndexActivity;
import com.eltelix.client.ui.activity.word.CutWordPracticeActivity;
import com.eltelix.client.ui.activity.word.WordVerifyActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Shadow reading (J31) and word chopping (J37), from the home screen of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class WordJobsTest {
    /**
     * The counter is static because JUnit creates a new instance for each test, so users are
     * 13800001400, 13800001401, and so on.
     */
    private static int users;
    private AppDriver app;

    @Before
    public void signIn() {
        // Every played source is a 1000 ms clip that is ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        TestServer.signedIn(String.valueOf(13800001400L + users++)); // each test its own user: the server keeps what they learnt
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
        // The default category holds four words, so the first one is "1/4".
        assertEquals("1/4", app.text("tv_read_count"));
    }

    @Test
    public void anEmptyCategoryIsNotPractised() {
        app.tap("zhandanci");
        app.waitMs(1000);
        app.tap("复习掌握");
        app.tap("tv_word_post");
        // Tapping "start" on an empty category only shows a toast; the index screen stays.
        assertTrue(app.current() instanceof CutWordIndexActivity);
        assertEquals("当前分类数量为0，\n去别的分类学习吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSpelledDictationIsCheckedSavedAndSummedUp() {
        startSpelling();
        assertNull("the answer is hidden until spelled", app.find("accommodation"));
        // A misspelling (one "c") is marked bad.
        spell("acommodation");
        assertNotNull(app.find("tv_bad"));
        assertNull(app.find("tv_good"));
        app.tap("tv_next");
        app.waitMs(1000);
        // Capital letters still count as right: the check ignores case.
        spell("ENVIRONMENT");
        assertNotNull(app.find("tv_good"));
        assertNull(app.find("tv_bad"));
        app.tap("iv_left");
        // Leaving a dictation part-way offers 核对答案 to check the spellings so far.
        app.tap("核对答案");
        assertTrue(app.current() instanceof WordVerifyActivity);
        assertEquals("1", app.text("tv_strange_num"));
        // One of the two spelled words was wrong.
        assertEquals("/2", app.text("tv_all_num"));
        app.tap("tv_commit");
        app.waitMs(1000);
        assertTrue(app.current() instanceof CutWordFinishActivity);
        assertEquals("1", app.text("tv_master_num"));
        assertEquals("1", app.text("tv_strange_num"));
        assertEquals("25.0%", app.text("tv_percentage")); // the bank's one mastered word of four, as the server counts it
    }

    @Test
    public void aRightWordMarkedFuzzyStaysFuzzyWhenRedrawn() {
        startSpelling();
        spell("accommodation");
        app.tap("cb_cut"); // spelled right, but the user marks it fuzzy
        app.tap("rl_word_phonetic_uk"); // the accent switch redraws the word
        assertFalse(((CheckBox) app.find("cb_cut")).isChecked());
    }

    @Test
    public void anUnfinishedDictationIsResumed() {
        startSpelling();
        spell("accommodation");
        app.tap("tv_next");
        app.waitMs(1000);
        app.tap("iv_left");
        // 临时退出 keeps the unfinished dictation for later.
        app.tap("临时退出");
        assertTrue(app.current() instanceof CutWordIndexActivity);
        app.tap("tv_word_post");
        assertEquals("上次听写尚未核对，是否继续?", app.text("dialog_tv"));
        app.tap("继续");
        app.waitMs(1000);
        assertTrue(app.current() instanceof CutWordPracticeActivity);
        // The dictation resumes on the second word, because the first was spelled and passed.
        assertEquals("2/4", app.text("tv_read_count"));
    }

    @Test
    public void anotherModeDropsTheUnfinishedDictation() {
        startSpelling();
        spell("accommodation");
        app.tap("iv_left");
        app.tap("临时退出");
        app.tap("iv_word_edit_change");
        app.tap("rl_speed");
        // Switching to 速记 drops the unfinished spelling dictation, so it starts again at the first
        // word.
        app.tap("tv_word_post_setting");
        app.tap("tv_word_post");
        app.waitMs(1000);
        assertTrue(app.current() instanceof CutWordPracticeActivity);
        assertEquals("速记", app.text("tv_title"));
        assertEquals("1/4", app.text("tv_read_count"));
    }

    @Test
    public void aHintedSpellingHidesTheWordUntilDone() {
        startPractice("rl_sign", "提示拼写");
        assertNull("the word is hidden until spelled", app.find("tv_word"));
        spell("accommodation");
        assertEquals("accommodation", app.text("tv_word"));
    }

    @Test
    public void speedMemorisingHidesTheMeaningUntilChosen() {
        startPractice("rl_speed", "速记");
        assertNull("the meaning is hidden until 斩 or 生疏", app.find("tv_word_trans"));
        app.tap("tv_cut");
        assertEquals("n. 住处", app.text("tv_word_trans"));
    }

    @Test
    public void anotherBankIsChosen() {
        app.tap("zhandanci");
        app.waitMs(1000);
        app.tap("rl_word_depository_pic");
        app.waitMs(1000);
        assertTrue(app.current() instanceof ChangeDepoActivity);
        app.tap("《雅思听力场景词》");
        app.waitMs(1000);
        assertTrue(app.current() instanceof CutWordIndexActivity);
        assertEquals("《雅思听力场景词》", app.text("tv_depo_name"));
        // The 抽查词库 label and its count share a parent, so the count is read from that row.
        assertEquals("1", ((TextView) ((View) app.find("抽查词库").getParent()).findViewById(R.id.tv_num)).getText().toString());
    }

    private void startSpelling() {
        startPractice("rl_spell", "拼写");
    }

    /**
     * mode is the id of the mode row; the title on the practice screen confirms which mode
     * started.
     */
    private void startPractice(String mode, String title) {
        app.tap("zhandanci");
        app.waitMs(1000);
        app.tap("iv_word_edit_change");
        app.tap(mode);
        app.tap("tv_word_post_setting");
        app.tap("tv_word_post");
        app.waitMs(1000);
        assertEquals(title, app.text("tv_title"));
    }

    private void spell(String word) {
        app.type("et_word", word);
        // The enter key submits the spelling.
        app.enter("et_word");
    }
}
