package com.eltelix.client.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 应用运行状态
 */
public class AppRunningUtils {

    /**
     * 应用在后台运行：不在前台，但任务栈中还有本应用的界面
     */
    public static boolean isRunBackground(Context context) {
        // Foreground returns false before any task lookup.
        if (SystemHelper.isRunningForeground(context)) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 tasks are checked. A task whose base activity belongs to this package
        // counts as running in the background.
        List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : taskList) {
            if (info.baseActivity != null && info.baseActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
