package com.eltelix.client.account;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.main.CollectorActivity;
import com.eltelix.client.ui.activity.main.MyStudyPlanActivity;
import com.eltelix.client.ui.activity.main.StudyRemindActivity;
import com.eltelix.client.ui.activity.me.Test3Activity;
import com.eltelix.client.ui.activity.me.UserVIPActivity;
import com.eltelix.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11–J15: study reminder, study plan, target setter, favourites and VIP of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {
    private final ApiServer server = TestServer.start();
    private final AppDriver app = new AppDriver();

    private void startSignedIn(String phone) {
        TestServer.signedIn(phone);
        app.start();
        app.waitMs(2000);
    }

    @Test
    public void studyReminderIsKeptAndScheduled() {
        startSignedIn("13800000031");
        app.tap("me_ll");
        app.tap("tv_mystudy_remind");
        assertTrue(app.current() instanceof StudyRemindActivity);
        app.tap("switch_remind");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("remindOpen", false));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void studyPlanShowsTheExamMonthAndIsSaved() {
        startSignedIn("13800000032");
        app.tap("me_ll");
        app.tap("tv_mystudy_plan");
        app.waitMs(500);
        assertTrue(app.current() instanceof MyStudyPlanActivity);
        app.tap("rb_target_1");
        app.tap("tv_plan_commit");
        app.waitMs(500);
        assertTrue(server.store().user("13800000032").get("fill").getAsBoolean());
    }

    @Test
    public void targetSetterShowsTheMonthAndSaves() {
        startSignedIn("13800000033");
        app.tap("target_all");
        app.waitMs(500);
        assertTrue(app.current() instanceof Test3Activity);
        assertEquals(new SimpleDateFormat("M").format(new Date()), app.text("setlearn_month"));
        app.tap("learn_submit");
        app.waitMs(500);
        assertEquals("您已完成设定，请朝着目标加油吧！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().user("13800000033").has("target"));
    }

    @Test
    public void favouritesOpenWithTheirTabs() {
        startSignedIn("13800000034");
        app.tap("me_ll");
        app.tap("tv_mystudy_collect");
        app.waitMs(500);
        assertTrue(app.current() instanceof CollectorActivity);
        assertNotNull(app.find("单词"));
        assertNotNull(app.find("forecast_rb4"));
    }

    @Test
    public void vipCodeIsRefusedUnlessTheServerKnowsIt() {
        startSignedIn("13800000035");
        app.launch(new Intent(RuntimeEnvironment.getApplication(), UserVIPActivity.class));
        assertEquals("升级特权", app.text("uservip_post"));
        app.tap("uservip_post");
        app.type("vip_code", "AB12CD34");
        app.waitMs(500);
        assertNotNull(app.find("您输入的会员码无效"));
        server.store().addVipCode("EF56GH78", System.currentTimeMillis() + 86400000L * 30);
        app.launch(new Intent(RuntimeEnvironment.getApplication(), UserVIPActivity.class));
        app.tap("uservip_post");
        app.type("vip_code", "EF56GH78");
        app.waitMs(500);
        assertNotNull(app.find("验证成功，开始学习吧！"));
        assertTrue(server.store().user("13800000035").get("vipEnd").getAsLong() > System.currentTimeMillis());
    }
}
