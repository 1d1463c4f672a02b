package com.eltelix.client.account;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.main.CollectorActivity;
import com.eltelix.client.ui.activity.main.MyStudyPlanActivity;
import com.eltelix.client.ui.activity.main.StudyRemindActivity;
import com.eltelix.client.ui.activity.me.Test3Activity;
import com.eltelix.client.ui.activity.me.UserVIPActivity;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.utils.PreferencesUtil;
import com.eltelix.server.ApiServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
        // The reminder flag lives in the "data" preferences under "remindOpen".
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("remindOpen", false));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    /** Turns the wheel of the picker on top to the item and taps the picker's button, as a user does. */
    private void pick(String item, String button) {
        // Only the first NumberPicker in the top window is turned.
        NumberPicker wheel = (NumberPicker) AppDriver.first(app.roots().get(0), view -> view instanceof NumberPicker);
        // Turns are capped at the wheel's max value, so an item that never shows up ends the loop.
        // Turning stops once the item's text is found on the wheel itself.
        for (int turns = 0; turns < wheel.getMaxValue() && app.find(item) != wheel; turns++) {
            app.scroll(wheel.getDisplayedValues()[wheel.getValue()], false);
        }
        app.tap(button);
        app.waitMs(300);
    }

    @Test
    public void studyPlanIsPrefilledAndSavesTheChosenInstitution() {
        // The user must exist in the store before its target can be added. startSignedIn then
        // starts the app on that user.
        TestServer.signedIn("13800000032");
        server.store().user("13800000032").add("target", new JsonParser().parse("{\"studyGoal\":1,\"targetState\":\"英国\",\"target\":\"British Council London\"}"));
        startSignedIn("13800000032");
        app.tap("me_ll");
        app.tap("tv_mystudy_plan");
        app.waitMs(500);
        assertTrue(app.current() instanceof MyStudyPlanActivity);
        // The stored studyGoal 1 shows up as the second radio button, rb_target_2.
        assertTrue(((RadioButton) app.find("rb_target_2")).isChecked());
        assertEquals("British Council London", app.text("tv_target_adress"));
        app.tap("tv_target_adress");
        // A prefilled address still cannot be changed until a country is chosen.
        assertEquals("请先选择国家/地区", ShadowToast.getTextOfLatestToast());
        app.tap("tv_target_country");
        // Country, city and venue are three wheels in turn. Only the first one moves on with
        // "下一步".
        pick("中国", "下一步");
        pick("上海", "确认");
        pick("上海外国语大学考点", "确认");
        app.tap("tv_plan_commit");
        app.waitMs(500);
        JsonObject user = server.store().user("13800000032");
        assertTrue(user.get("fill").getAsBoolean());
        assertEquals("中国", user.getAsJsonObject("target").get("targetState").getAsString());
        assertEquals("上海外国语大学考点", user.getAsJsonObject("target").get("target").getAsString());
        // studyGoal was not touched, so the prefilled 1 must survive the save.
        assertEquals(1, user.getAsJsonObject("target").get("studyGoal").getAsInt());
    }

    @Test
    public void changedLastScoresOfASavedPlanCanBeSaved() {
        TestServer.signedIn("13800000037");
        // Every last score starts at "6", and fill is true, so the plan opens as a saved one.
        server.store().user("13800000037").add("target", new JsonParser().parse("{\"isIeltsExam\":1,\"lastTotalScore\":\"6\",\"lastSpeaking\":\"6\",\"lastWriting\":\"6\",\"lastHearing\":\"6\",\"lastReading\":\"6\"}"));
        server.store().user("13800000037").addProperty("fill", true);
        startSignedIn("13800000037");
        app.tap("me_ll");
        app.tap("tv_mystudy_plan");
        app.waitMs(500);
        app.tap("rl_last_test_score");
        pick("6.5", "确定");
        app.tap("tv_plan_commit");
        app.waitMs(500);
        assertEquals("6.5", server.store().user("13800000037").getAsJsonObject("target").get("lastSpeaking").getAsString());
    }

    @Test
    public void targetSetterShowsTheMonthAndSavesTheChosenSchool() {
        startSignedIn("13800000033");
        app.tap("target_all");
        app.waitMs(500);
        assertTrue(app.current() instanceof Test3Activity);
        // The "M" pattern has no leading zero: March shows "3".
        assertEquals(new SimpleDateFormat("M").format(new Date()), app.text("setlearn_month"));
        app.tap("tv_sign");
        pick("英国", "下一步");
        pick("伦敦", "确认");
        pick("British Council London", "确认");
        assertEquals("British Council London", app.text("tv_sign"));
        app.tap("learn_submit");
        app.waitMs(500);
        assertEquals("您已完成设定，请朝着目标加油吧！", ShadowToast.getTextOfLatestToast());
        JsonObject target = server.store().user("13800000033").getAsJsonObject("target");
        assertEquals("英国", target.get("targetState").getAsString());
        assertEquals("British Council London", target.get("target").getAsString());
    }

    /** Collects something as the signed-in user, through the same endpoint the practice screens call. */
    private void collect(String url, String json) throws IOException {
        // The request carries the app's stored token, so the item is collected for the signed-in
        // user.
        HttpURLConnection call = (HttpURLConnection) new URL(url).openConnection();
        call.setRequestProperty("token", PreferencesUtil.getString(RuntimeEnvironment.getApplication(), "token", ""));
        // Writing a body turns the request into a POST. Without json it is sent as a GET.
        if (json != null) {
            call.setDoOutput(true);
            call.setRequestProperty("Content-Type", "application/json");
            call.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, call.getResponseCode());
    }

    @Test
    public void favouritesShowWhatWasCollected() throws IOException {
        startSignedIn("13800000034");
        // Five items are collected here, and each tab checked below must show one of them.
        collect(HttpUrl.experienceCollectionUrl + "?eid=101&type=1", null);
        collect(HttpUrl.experienceCollectionUrl + "?eid=71&type=2", null);
        collect(HttpUrl.categoryCollectCollectionUrl + "82", null);
        collect(HttpUrl.listenCollectionUrl + "?listenId=711", null);
        collect(HttpUrl.listenWordsCollectUrl, "{\"words\":[\"park\"],\"collect\":1}");
        app.tap("me_ll");
        app.tap("tv_mystudy_collect");
        app.waitMs(500);
        assertTrue(app.current() instanceof CollectorActivity);
        String[][] tabs = {{"真经", "Hometown"}, {"跟读", "A walk in the park"}, {"剑雅", "C13 T1 Passage 1"},
                {"句子", "Every morning I take a walk in the park."}, {"单词", "park"}};
        for (String[] tab : tabs) {
            app.tap(tab[0]);
            app.waitMs(500);
            // The expected title doubles as the failure message, naming the empty tab.
            assertNotNull(tab[1], app.find(tab[1]));
        }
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
        // 86400000L × 30 = 2,592,000,000 ms, which is 30 days. The L keeps this above int's
        // 2,147,483,647 limit.
        server.store().addVipCode("EF56GH78", System.currentTimeMillis() + 86400000L * 30);
        // A fresh screen is opened for the known code, so the earlier refusal is not on screen.
        app.launch(new Intent(RuntimeEnvironment.getApplication(), UserVIPActivity.class));
        app.tap("uservip_post");
        app.type("vip_code", "EF56GH78");
        app.waitMs(500);
        assertNotNull(app.find("验证成功，开始学习吧！"));
        assertTrue(server.store().user("13800000035").get("vipEnd").getAsLong() > System.currentTimeMillis());
    }
}
