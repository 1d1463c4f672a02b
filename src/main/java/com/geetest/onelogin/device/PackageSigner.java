package com.geetest.onelogin.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class PackageSigner {

    /**
     * 获取应用签名的MD5值（十六进制小写），失败时返回null
     */
    public static String getPackageSign(Context context, String packageName) {
        try {
            // Only the first signature is hashed.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            byte[] digest = MessageDigest.getInstance("MD5").digest(packageInfo.signatures[0].toByteArray());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps the signed byte to 0 to 255, e.g. -1 becomes "ff". The 16 MD5
                // bytes give 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // 忽略所有异常
        }
        return null;
    }
}
