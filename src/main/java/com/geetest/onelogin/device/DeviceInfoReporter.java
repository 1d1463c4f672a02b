package com.geetest.onelogin.device;

import android.content.Context;

import org.json.JSONObject;

public class DeviceInfoReporter {

    // 收集设备信息并返回一个JSONObject对象
    public static JSONObject collectDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();
        DeviceInfo deviceInfo = new DeviceInfo();

        try {
            DeviceInfoCollector.fillAppInfo(context, deviceInfo);
            DeviceInfoCollector.fillBuildInfo(deviceInfo);
            DeviceInfoCollector.fillRuntimeInfo(context, deviceInfo);
            deviceInfo.setSdkVersion("0.5.2");
        } catch (Exception e) {
            // 忽略所有异常
        }

        // 记录设备信息收集耗时
        com.geetest.onelogin.log.Logger.log(System.currentTimeMillis() - startTime + "ms");
        return deviceInfo.toJSONObject();
    }
}
