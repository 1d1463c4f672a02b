package com.eltelix.client;

import android.support.v4.app.Fragment;

import com.eltelix.client.ui.activity.main.MainActivity;
import com.eltelix.client.ui.activity.main.NewHomeFragment;
import com.eltelix.client.ui.fragment.classes.ClassesNewFragment;
import com.eltelix.client.ui.fragment.me.NewMeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherGoesOnToMainWithItsThreeTabs() {
        // The server is up before the app starts, so requests made at launch have a server to
        // reach.
        TestServer.start();
        AppDriver app = new AppDriver();
        app.start();
        // start() leaves the app past the launcher, on MainActivity.
        assertTrue(app.current() instanceof MainActivity);
        List<Class<?>> tabs = new ArrayList<>();
        // Checks only that the three tab fragments are present, not their order or count.
        for (Fragment fragment : ((MainActivity) app.current()).getSupportFragmentManager().getFragments()) {
            tabs.add(fragment.getClass());
        }
        assertTrue(tabs.contains(NewHomeFragment.class));
        assertTrue(tabs.contains(ClassesNewFragment.class));
        assertTrue(tabs.contains(NewMeFragment.class));
    }
}
