package com.eltelix.client.classes;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.webview.SpecialClassesActivity;
import com.eltelix.client.ui.activity.social.KnowledgeCircleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The data circle (J39) and the courses tab (J41, J42), for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class CoursesJobsTest {
    private AppDriver app;

    @Before
    public void signIn() {
        TestServer.signedIn("13800000015");
        app = new AppDriver();
        app.start();
        app.waitMs(3000); // the courses tab's pull-to-refresh settles
    }

    @Test
    public void coursesTabListsCoursesAndOffersTheLiveClassSignUp() {
        app.tap("experience_ll");
        app.waitMs(1000);
        assertNotNull(app.find("口语"));
        app.tap("iv_post_sign");
        assertNotNull(app.find("复制微信号去报名"));
    }

    @Test
    public void specialCoursePlaysItsVideos() {
        app.tap("experience_ll");
        app.waitMs(1000);
        app.tap("iv_speak");
        app.waitMs(1000);
        assertTrue(app.current() instanceof SpecialClassesActivity);
        assertNotNull(app.find("口语 Part 2 答题思路"));
    }

    @Test
    public void dataCircleOpensFromMe() {
        app.tap("me_ll");
        app.tap("tv_know_circle");
        app.waitMs(1000);
        System.out.println(app.screen());
        assertTrue(app.current() instanceof KnowledgeCircleActivity);
    }
}
