package com.eltelix.client.utils;

import android.content.Context;

/**
 * 检查分享用的客户端是否安装
 */
public class IsInstallWeChatOrAliPay {

    public static boolean isWeixinAvilible(Context context) {
        return SystemHelper.appIsExist(context, "com.tencent.mm");
    }

    /**
     * Either the full QQ client or the lite client counts as available.
     */
    public static boolean isQQClientAvailable(Context context) {
        return SystemHelper.appIsExist(context, "com.tencent.mobileqq")
                || SystemHelper.appIsExist(context, "com.tencent.qqlite");
    }
}
