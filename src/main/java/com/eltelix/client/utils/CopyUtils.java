package com.eltelix.client.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 描述：复制工具类
 */

public class CopyUtils {
    /**
     * android系统自带剪贴板
     *
     * @param copyContent
     */
    public static void copyString(Context context, String copyContent) {
        //获取剪切板管理者
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        //创建一个剪贴对象
        ClipData clip = ClipData.newPlainText("Label", copyContent);
        //把剪切的内容给剪贴板
        cm.setPrimaryClip(clip);
    }
}
