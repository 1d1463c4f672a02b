package com.eltelix.client.speak;

import com.eltelix.client.AppDriver;
import com.eltelix.client.TestServer;
import com.eltelix.client.ui.activity.hearhot.HearHotListActivity;
import com.eltelix.client.ui.activity.hearhot.ScenePracticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Speaking frameworks (J33): the framework types from the server open the scene practice with its type drawer. */
@RunWith(RobolectricTestRunner.class)
public class SpeakFrameTest {
    @Test
    public void frameworkTypeOpensScenePractice() {
        TestServer.signedIn("13800000033");
        AppDriver app = new AppDriver();
        app.start();
        app.waitMs(3000);
        app.tap("kouyu");
        app.waitMs(1500);
        assertTrue(app.current() instanceof HearHotListActivity);
        assertEquals("地点类", app.text("tv_item1_cn"));
        app.tap("rl_item1");
        app.waitMs(1500);
        assertTrue(app.current() instanceof ScenePracticeActivity);
        assertEquals("人物类", ((android.widget.TextView) ((android.support.v7.widget.RecyclerView) app.find("rv_right_top")).getChildAt(1)
                .findViewById(com.eltelix.client.R.id.tv_speak_top_content)).getText().toString());
    }
}
