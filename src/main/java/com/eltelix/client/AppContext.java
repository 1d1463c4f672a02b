package com.eltelix.client;

import android.app.Application;
import android.content.SharedPreferences;

import com.eltelix.client.database.DaoUtil;
import com.eltelix.client.ui.base.ActivityController;
import com.eltelix.client.utils.FileUtil;
import com.lanvatia.AIConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import cn.finalteam.galleryfinal.CoreConfig;

/**
 * 应用入口：初始化数据库、友盟、图片选择、微信与口语评测的配置，保存全局状态
 */
public class AppContext extends Application {
    /**
     * Assigned first thing in onCreate, so getInstance() returns null before the Application is
     * created.
     */
    private static AppContext instance;

    /** 是否已登录：启动时按保存的 token 设置，登录、退出登录时改写 */
    public static boolean isLogin = false;
    /** 分享链接、网页使用测试环境的地址 */
    public static boolean isDebug = false;
    /** 分享弹窗中隐藏“在浏览器打开” */
    public static boolean hideOpenInBrowser = false;
    /** “我的”中隐藏检查更新 */
    public static boolean hideUpdate = false;
    /** 首页弹出活动弹窗 */
    public static boolean popupEnabled = true;
    /** 启动时不检查新版本 */
    public static boolean skipVersionCheck = false;
    /** 本次是第几次启动（好评弹窗用）；选了“去反馈”后为 -1，不再计数 */
    public static int launchCount;
    /** GalleryFinal 的配置 */
    public static CoreConfig galleryConfig;
    public static IWXAPI wxApi;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before any other setup, so code that runs later in this method can
        // already use getInstance().
        instance = this;
        countLaunch();
        // Opens or creates ielts.db synchronously on the main thread. This happens before any
        // Activity is created, so screens can query it right away.
        DaoUtil.INSTANCE.init(this);
        galleryConfig = new CoreConfig(this);
        wxApi = WXAPIFactory.createWXAPI(this, null);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // 口语评测：录音文件保存到应用目录（不设置任何 key）
        AIConfig.getInstance().setRecordFilePath(FileUtil.customLocalStoragePath("record"));
    }

    /**
     * 启动次数存在 "appRunCount"，好评弹窗“以后再说”把它改为 2，“去反馈”改为 -1
     */
    private void countLaunch() {
        SharedPreferences prefs = getSharedPreferences("data", MODE_PRIVATE);
        launchCount = prefs.getInt("appRunCount", 0);
        // A negative stored value (-1 after "去反馈") stops counting, and launchCount stays negative.
        // Example: a stored 2 gives launchCount 3, and 3 is written back.
        if (launchCount >= 0) {
            launchCount++;
            prefs.edit().putInt("appRunCount", launchCount).apply();
        }
    }

    /**
     * 关闭所有界面并结束进程
     */
    public void exitApp() {
        // Activities are finished before the process is killed. No code after killProcess runs.
        ActivityController.finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
