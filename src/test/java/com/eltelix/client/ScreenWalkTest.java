package com.eltelix.client;

import android.app.Activity;

import com.eltelix.client.ui.activity.clock.ClockDetailActivity;
import com.eltelix.client.ui.activity.detaillisten.NewDetailListenActivity;
import com.eltelix.client.ui.activity.forecast.ForecastActivity;
import com.eltelix.client.ui.activity.hearhot.HearHotListActivity;
import com.eltelix.client.ui.activity.hearing.realexp.HearExpListActivity;
import com.eltelix.client.ui.activity.ieltswriting.IeltsWritingActivity;
import com.eltelix.client.ui.activity.main.CollectorActivity;
import com.eltelix.client.ui.activity.main.MainActivity;
import com.eltelix.client.ui.activity.main.MyStudyPlanActivity;
import com.eltelix.client.ui.activity.main.StudyRemindActivity;
import com.eltelix.client.ui.activity.me.Test2Activity;
import com.eltelix.client.ui.activity.me.Test3Activity;
import com.eltelix.client.ui.activity.me.UserMessageActivity;
import com.eltelix.client.ui.activity.read.iltes.ReadExpListActivity;
import com.eltelix.client.ui.activity.social.KnowledgeCircleActivity;
import com.eltelix.client.ui.activity.speak.SpeakRealExpActivity;
import com.eltelix.client.ui.activity.usermanager.LoginActivity;
import com.eltelix.client.ui.activity.webview.ClassesRecommendActivity;
import com.eltelix.client.ui.activity.webview.PlayVideoWebActivity1;
import com.eltelix.client.ui.activity.word.CutWordIndexActivity;
import com.eltelix.client.ui.activity.written.WriteRealExpActivity;
import com.eltelix.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/**
 * The ways in from the first screen on a phone of 360 by 740 dp, by touch (AppDriver.touch): the sign-in,
 * the three tabs, their lists and the screens that they open. A control that is 0 px, off the screen or
 * covered fails the walk.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    private final AppDriver app = new AppDriver();

    @Test
    public void everyWayInFromTheStartTakesAFinger() {
        ApiServer server = TestServer.start();
        app.start();
        closeAd();
        app.touch("practice_write");
        assertEquals(LoginActivity.class, app.current().getClass());
        app.touch("num_area");
        app.touch("中国香港");
        app.touch("et_account");
        app.type("et_account", "13800000041");
        app.touch("tv_get_verify_code");
        app.waitMs(500);
        app.type("et_verify_code", server.store().smsCode("13800000041"));
        app.touch("btn_login");
        app.waitMs(1500);
        assertEquals(MainActivity.class, app.current().getClass());
        closeAd();

        opens("target_all", Test3Activity.class);
        opens("practice_speak", SpeakRealExpActivity.class);
        opens("practice_write", WriteRealExpActivity.class);
        opens("practice_hear", HearExpListActivity.class);
        opens("practice_read", ReadExpListActivity.class);
        opens("jingting", NewDetailListenActivity.class);
        opens("zhandanci", CutWordIndexActivity.class);
        opens("kouyu", HearHotListActivity.class);
        opens("btn_jy_h", IeltsWritingActivity.class);
        opens("btn_jy_r", IeltsWritingActivity.class);
        opens("btn_jy_w", IeltsWritingActivity.class);
        app.scroll("nest_scroll", false);
        opens("btn_jy_yuce", ForecastActivity.class);
        opens("rl_read_guide", PlayVideoWebActivity1.class);
        opens("影子跟读打卡", ClockDetailActivity.class);

        app.touch("experience_ll");
        opens("tv_mid_more", ClassesRecommendActivity.class);

        app.touch("me_ll");
        opens("user_msg", UserMessageActivity.class);
        opens("user_feedback", Test2Activity.class);
        opens("tv_mystudy_collect", CollectorActivity.class);
        opens("tv_mystudy_plan", MyStudyPlanActivity.class);
        opens("tv_mystudy_remind", StudyRemindActivity.class);
        opens("tv_know_circle", KnowledgeCircleActivity.class);
        app.scroll("tv_help", false);
        opens("tv_help", PlayVideoWebActivity1.class);
        app.touch("user_exit");
        app.touch("确定");
        assertEquals("登录", app.text("exit_tv"));
    }

    /** The home's ad opens over it once the server has answered; its close control takes it away. */
    private void closeAd() {
        for (int tries = 0; tries < 50 && app.find("ad_back") == null; tries++) {
            app.waitMs(200);
        }
        app.touch("ad_back");
    }

    /** Touches the control, checks the screen that it opens, and goes back once its data has come. */
    private void opens(String control, Class<? extends Activity> screen) {
        app.touch(control);
        assertEquals(control, screen, app.current().getClass());
        app.waitMs(1000);
        app.back();
    }
}
