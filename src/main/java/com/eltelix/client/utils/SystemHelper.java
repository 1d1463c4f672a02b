/*
 * Helpers for querying the device's app state: whether a package is installed, whether this app's
 * process is in the foreground, and bringing this app's task to the front when it is not.
 */
package com.eltelix.client.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class SystemHelper {

    /** 检测某应用程序是否存在 */
    public static boolean appIsExist(Context context, String packageName) {

        // Stays false for blank names and for names that match no installed package.
        boolean isExist = false;

        List<PackageInfo> pakageinfos = null;
        //去掉空格
        String perName = packageName.trim();
        // Whitespace-only names skip the package query entirely; a null name throws on trim.
        if (!"".equals(perName)) {

            // The flag also lists packages that are uninstalled but whose data was kept, so those
            // count as present.
            pakageinfos = context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);

            // The loop does not break, so it scans every package even after a match; the
            // comparison uses the untrimmed name.
            for (PackageInfo info : pakageinfos) {
                String pkgName = info.packageName;
                if (pkgName.equals(packageName)) {
                    isExist = true;
                }
            }
        }
        return isExist;
    }

    /**
     * Does nothing when the app is already foreground; otherwise the first of at most 100 running
     * tasks whose top activity belongs to this package is moved to the front.
     */
    public static void setTopApp(Context context) {
        /**判断是否在前台显示**/
        if (!isRunningForeground(context)) {
            //获取ActivityManager
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            //获得当前运行的task
            List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo rti : taskList) {
                //找到当前应用的task，并启动task的栈顶activity，达到程序切换到前台
                if (rti.topActivity.getPackageName().equals(context.getPackageName())) {
                    activityManager.moveTaskToFront(rti.id, 0);
                    return;
                }
            }
        }
    }

    /**
     * Returns true only when a process with foreground importance has the same process name as
     * this application.
     */
    public static boolean isRunningForeground(Context mContext) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo running : appList) {
            if (running.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (running.processName.equals(mContext.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
