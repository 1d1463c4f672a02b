/*
 * Keeps process-wide static records of activities: a list that BaseActivity adds to in its setup
 * hook and removes from in onDestroy, a running registration count, and a current-activity
 * reference. finishAll walks the list and finishes each activity that is not already finishing.
 */
package com.eltelix.client.ui.base;

import android.app.Activity;

import com.dreamliner.lib.frame.base.BaseCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ActivityController {
    public static List<BaseCompatActivity> activities = new ArrayList<>();
    public static HashMap<Class<?>, Activity> activitiesByClass = new LinkedHashMap<>();
    /**
     * addActivity increments this and removeActivity leaves it unchanged, so it counts
     * registrations since the process started, not live activities.
     */
    public static int activityCount;
    private static BaseCompatActivity currentActivity;

    public static void addActivity(BaseCompatActivity baseActivity) {
        activities.add(baseActivity);
        activityCount++;
    }

    public static void removeActivity(BaseCompatActivity baseActivity) {
        activities.remove(baseActivity);
    }

    public static void setCurrentActivity(BaseCompatActivity activity) {
        currentActivity = activity;
    }

    public static BaseCompatActivity getCurrentActivity() {
        return currentActivity;
    }

    public static void finishAll() {
        for (BaseCompatActivity baseActivity : activities) {
            if (!baseActivity.isFinishing()) {
                // finish() does not run onDestroy during this loop, so removeActivity does not
                // change the list while it is being iterated.
                baseActivity.finish();
            }
        }
    }

}
