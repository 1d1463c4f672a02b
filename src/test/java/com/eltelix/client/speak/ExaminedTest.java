package com.eltelix.client.speak;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Reporting a speaking topic as taken in one's exam (J26): date, city and exam centre are sent once. */
@RunWith(RobolectricTestRunner.class)
public class ExaminedTest {
    @Test
    public void examinedIsReportedOnceWithDateAndCentre() {
        TestServer.signedIn("13800000026");
        AppDriver app = new AppDriver();
        app.start();
        app.waitMs(3000);
        app.tap("practice_speak");
        app.waitMs(1500);
        app.tap("1.Hometown");
        app.waitMs(1500);

        // The dialog steps through date, city and centre, each taken as it is preset.
        app.tap("kaoguo");
        app.tap("下一步");
        app.tap("下一步");
        app.tap("确认");
        app.waitMs(1500);
        assertEquals("感谢您的反馈向理想目标冲刺吧！", ShadowToast.getTextOfLatestToast());
        assertEquals("已考过", app.text("kaoguo"));
        JsonObject examed = TestServer.start().store().list("examed").get(0).getAsJsonObject();
        assertEquals(101, examed.get("eid").getAsInt());
        assertEquals("中国农业大学", examed.get("examPoint").getAsString());

        // Once the topic is reported, the button opens no dialog again.
        app.tap("kaoguo");
        assertNull(app.find("下一步"));
    }
}
