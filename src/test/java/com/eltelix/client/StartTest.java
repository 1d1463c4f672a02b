package com.eltelix.client;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.eltelix.client.ui.activity.init.InitActivity;
import com.eltelix.client.ui.activity.main.MainActivity;
import com.eltelix.client.ui.activity.main.NewHomeFragment;
import com.eltelix.client.ui.fragment.classes.ClassesNewFragment;
import com.eltelix.client.ui.fragment.me.NewMeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherGoesOnToMainWithItsThreeTabs() {
        TestServer.start();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), InitActivity.class));
        app.waitMs(3500);
        assertTrue(app.current() instanceof MainActivity);
        List<Class<?>> tabs = new ArrayList<>();
        for (Fragment fragment : ((MainActivity) app.current()).getSupportFragmentManager().getFragments()) {
            tabs.add(fragment.getClass());
        }
        System.out.println(app.screen());
        assertTrue(tabs.contains(NewHomeFragment.class));
        assertTrue(tabs.contains(ClassesNewFragment.class));
        assertTrue(tabs.contains(NewMeFragment.class));
    }
}
