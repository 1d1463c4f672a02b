package com.geetest.onelogin.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONArray;

public class DeviceInfoCollector {

    /**
     * 填充应用信息到设备信息对象
     * 该方法通过PackageManager和Context获取应用的名称和版本信息，并将这些信息存储到设备信息对象中
     */
    public static void fillAppInfo(Context context, DeviceInfo deviceInfo) {
        try {
            // 获取PackageManager实例，用于获取应用相关信息
            PackageManager packageManager = context.getPackageManager();
            // 获取当前应用的包信息
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // 获取应用名称并进行URL编码处理，然后设置到设备信息对象中
            deviceInfo.setAppName(URLEncoder.encode((String) packageManager.getApplicationLabel(context.getApplicationInfo()), "utf-8"));

            // 如果包信息不为空，则填充应用的版本号、版本名称、包名和包签名
            if (packageInfo != null) {
                deviceInfo.setVersionCode("" + packageInfo.versionCode);
                deviceInfo.setVersionName(packageInfo.versionName);
                String packageName = packageInfo.packageName;
                deviceInfo.setPackageName(packageName);
                deviceInfo.setPackagesign(PackageSigner.getPackageSign(context, packageName));
            }
        } catch (Exception e) {
            // 忽略所有异常
        }
    }

    // 将当前设备的构建信息填充到提供的 DeviceInfo 对象中
    public static void fillBuildInfo(DeviceInfo deviceInfo) {
        try {
            deviceInfo.setManufacturer(Build.MANUFACTURER);
            deviceInfo.setModel(Build.MODEL);
            deviceInfo.setDeviceName(Build.USER);
            deviceInfo.setDeviceSystemVersion(Build.VERSION.RELEASE);
        } catch (Exception e) {
            // 忽略所有异常
        }
    }

    // 该方法用于收集运行时的设备信息，包括网络类型、国家、屏幕尺寸、IP地址、唯一设备ID等
    public static void fillRuntimeInfo(Context context, DeviceInfo deviceInfo) {
        try {
            deviceInfo.setNetworkType(SystemInfoHelper.getNetworkType(context));
            deviceInfo.setCountry(Locale.getDefault().getCountry());
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            deviceInfo.setDeviceHeight("" + displayMetrics.heightPixels);
            deviceInfo.setDeviceWidth("" + displayMetrics.widthPixels);
            deviceInfo.setIp(SystemInfoHelper.getIpAddresses());
            DeviceIdentifier.fillDeviceIds(context, deviceInfo);
            deviceInfo.setLanguage(Locale.getDefault().getLanguage());
            SystemInfoHelper.fillWifiInfo(context, deviceInfo);
            deviceInfo.setDeviceSystemName("android");
            deviceInfo.setOperator(SystemInfoHelper.getOperatorCode(context));
            SharedPreferences sharedPreferences = context.getSharedPreferences("Geetest_OneLogin", Context.MODE_PRIVATE);
            deviceInfo.setUuid(sharedPreferences.getString("uuid", "unknown"));
            deviceInfo.setLocation(SystemInfoHelper.getLocationInfo(context));
            deviceInfo.setAndroidID(SystemInfoHelper.getAndroidId(context));
            deviceInfo.setAppList(new JSONArray(SystemInfoHelper.getInstalledApps(context)));
        } catch (Exception e) {
            // 忽略所有异常
        }
    }
}
