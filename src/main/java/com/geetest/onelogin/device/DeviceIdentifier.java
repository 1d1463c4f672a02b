package com.geetest.onelogin.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceIdentifier {

    /**
     * 填充设备ID信息
     * 此方法用于获取设备的IMEI和MEID，并将其填充到给定的DeviceInfo对象中
     * 方法首先尝试从TelephonyManager中获取设备ID，然后通过反射尝试获取IMEI和MEID
     * 如果反射获取失败，则尝试获取指定槽位的设备ID
     */
    public static void fillDeviceIds(Context context, DeviceInfo deviceInfo) {
        try {
            // 获取TelephonyManager实例
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = null;
            String meid;
            if (telephonyManager != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // 尝试获取设备ID，纯数字视为IMEI，否则视为MEID
                meid = telephonyManager.getDeviceId();
                if (!TextUtils.isEmpty(meid)) {
                    if (isNumeric(meid)) {
                        imei = meid;
                        meid = null;
                    }
                } else {
                    meid = null;
                }

                // 尝试通过反射获取IMEI
                try {
                    Method method = telephonyManager.getClass().getDeclaredMethod("getImei");
                    method.setAccessible(true);
                    String reflectedImei = (String) method.invoke(telephonyManager);
                    if (!TextUtils.isEmpty(reflectedImei) && isNumeric(reflectedImei)) {
                        imei = reflectedImei;
                    }
                } catch (Exception e) {
                    // 如果反射获取IMEI失败，则尝试获取指定槽位的设备ID
                    String slotImei = getSlotDeviceId(telephonyManager, true);
                    if (!TextUtils.isEmpty(slotImei)) {
                        imei = slotImei;
                    }
                }

                // 尝试通过反射获取MEID
                try {
                    Method method = telephonyManager.getClass().getDeclaredMethod("getMeid");
                    method.setAccessible(true);
                    String reflectedMeid = (String) method.invoke(telephonyManager);
                    if (!TextUtils.isEmpty(reflectedMeid) && !isNumeric(reflectedMeid)) {
                        meid = reflectedMeid;
                    }
                } catch (Exception e) {
                    // 如果反射获取MEID失败，则尝试获取指定槽位的设备ID
                    String slotMeid = getSlotDeviceId(telephonyManager, false);
                    if (!TextUtils.isEmpty(slotMeid)) {
                        meid = slotMeid;
                    }
                }
            } else {
                meid = null;
            }
            // 填充最终的IMEI和MEID到DeviceInfo对象
            deviceInfo.setImei(imei);
            deviceInfo.setMeid(meid);

        } catch (Exception e) {
            // 忽略所有异常
        }
    }

    /**
     * 获取指定卡槽的设备ID
     * 此方法通过反射兼容双卡机型
     */
    private static String getSlotDeviceId(TelephonyManager telephonyManager, boolean getImei) {
        String id1 = null;
        String id2 = null;
        // 获取卡槽0的设备ID
        try {
            id1 = invokeDeviceIdMethod(telephonyManager, "getDeviceId", 0);
        } catch (Exception e) {
            try {
                // 尝试使用Gemini兼容方式获取
                id1 = invokeDeviceIdMethod(telephonyManager, "getDeviceIdGemini", 0);
            } catch (Exception e1) {
                // 忽略异常，id1维持null
            }
        }
        // 获取卡槽1的设备ID
        try {
            id2 = invokeDeviceIdMethod(telephonyManager, "getDeviceId", 1);
        } catch (Exception e) {
            try {
                // 尝试使用Gemini兼容方式获取
                id2 = invokeDeviceIdMethod(telephonyManager, "getDeviceIdGemini", 1);
            } catch (Exception e1) {
                // 忽略异常，id2维持null
            }
        }
        // 根据条件选择有效的ID并返回
        return pickValidId(id1, id2, getImei);
    }

    // 两个ID都非空时，IMEI取纯数字的ID，MEID取非纯数字的ID
    private static String pickValidId(String id1, String id2, boolean getImei) {
        final boolean id1NotEmpty = !TextUtils.isEmpty(id1);
        final boolean id2NotEmpty = !TextUtils.isEmpty(id2);
        if (!id1NotEmpty || !id2NotEmpty) return null;
        final boolean id1IsNumeric = isNumeric(id1);
        final boolean id2IsNumeric = isNumeric(id2);

        return getImei ? (id1IsNumeric ? id1 : (id2IsNumeric ? id2 : null))
                : (id1IsNumeric ? (id2IsNumeric ? null : id2) : id1);
    }

    /**
     * 检查给定的字符串是否为数字
     * 使用正则表达式匹配整数格式
     */
    private static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 通过反射调用TelephonyManager的方法获取设备ID
     */
    private static String invokeDeviceIdMethod(TelephonyManager telephonyManager, String methodName, int slot) throws Exception {
        try {
            Class<?> telephonyClass = Class.forName(telephonyManager.getClass().getName());
            Method method = telephonyClass.getMethod(methodName, int.class);
            Object result = method.invoke(telephonyManager, slot);
            return result != null ? result.toString() : null;
        } catch (Exception e) {
            throw new Exception(methodName);
        }
    }
}
