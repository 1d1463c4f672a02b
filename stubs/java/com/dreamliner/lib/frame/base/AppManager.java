// Stands in for com.dreamliner.lib.frame.base.AppManager (dreamliner frame): the stack of open activities;
// a() is the shared instance, a(activity) adds one, b(activity) removes one, c() finishes them all.
package com.dreamliner.lib.frame.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    public static AppManager a() {
        return INSTANCE;
    }

    public void a(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void b(Activity activity) {
        activities.remove(activity);
    }

    public void c() {
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
