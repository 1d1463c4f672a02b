package com.geetest.onelogin.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONObject;

/**
 * 提供获取设备系统信息的帮助类
 */

public class SystemInfoHelper {

    /**
     * 获取当前网络连接类型
     */
    public static String getNetworkType(Context context) {
        try {
            // 检查WIFI连接状态
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
                    return "WIFI";
                }
            }
            // 获取移动网络类型
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) return null;
            switch (telephonyManager.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT: return "1xRTT";
                case TelephonyManager.NETWORK_TYPE_CDMA: return "CDMA";
                case TelephonyManager.NETWORK_TYPE_EDGE: return "EDGE";
                case TelephonyManager.NETWORK_TYPE_EHRPD: return "EHRPD";
                case TelephonyManager.NETWORK_TYPE_EVDO_0: return "EVDO_0";
                case TelephonyManager.NETWORK_TYPE_EVDO_A: return "EVDO_A";
                case TelephonyManager.NETWORK_TYPE_EVDO_B: return "EVDO_B";
                case TelephonyManager.NETWORK_TYPE_GPRS: return "GPRS";
                case TelephonyManager.NETWORK_TYPE_HSDPA: return "HSDPA";
                case TelephonyManager.NETWORK_TYPE_HSPA: return "HSPA";
                case TelephonyManager.NETWORK_TYPE_HSPAP: return "HSPAP";
                case TelephonyManager.NETWORK_TYPE_HSUPA: return "HSUPA";
                case TelephonyManager.NETWORK_TYPE_IDEN: return "IDEN";
                case TelephonyManager.NETWORK_TYPE_LTE: return "LTE";
                case TelephonyManager.NETWORK_TYPE_UMTS: return "UMTS";
                default: return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取设备的IP地址（各接口的IPv4地址，以及"ipv6"项）
     */
    public static JSONObject getIpAddresses() {
        JSONObject ipMap = new JSONObject();
        try {
            // 遍历所有的网络接口
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                // 遍历接口的IP地址
                Enumeration<InetAddress> inetAddressEnumeration = networkInterface.getInetAddresses();
                while (inetAddressEnumeration.hasMoreElements()) {
                    // 获取IP地址
                    InetAddress inetAddress = inetAddressEnumeration.nextElement();
                    StringBuilder builder = new StringBuilder();
                    if (inetAddress.getAddress().length == 4) {
                        for (int i = 0; i < 4; i++) {
                            if (inetAddress.getAddress()[i] < 0) {
                                builder.append((inetAddress.getAddress()[i] + 256));
                                builder.append(".");
                            } else {
                                builder.append(inetAddress.getAddress()[i]);
                                builder.append(".");
                            }
                        }
                        // 将IP地址存储到JSONObject中
                        ipMap.put(networkInterface.getName(), builder.toString().substring(0, builder.toString().length() - 1));
                    }
                }
                ipMap.put("ipv6", getIpv6Address());
            }
        } catch (Exception e) {
        }
        return ipMap;
    }

    /**
     * 获取设备的第一个非回环地址，去掉可能的作用域ID
     * 如果找不到合适的地址或发生异常，它将返回null
     *
     * @return 地址字符串；如果找不到合适的地址或发生异常，则为null
     */
    private static String getIpv6Address() {
        try {
            // 遍历所有网络接口
            Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaceEnumeration.hasMoreElements()) {
                NetworkInterface anInterface = networkInterfaceEnumeration.nextElement();
                // 遍历接口上的所有IP地址
                Enumeration<InetAddress> inetAddressEnumeration = anInterface.getInetAddresses();
                while (inetAddressEnumeration.hasMoreElements()){
                    InetAddress inetAddress = inetAddressEnumeration.nextElement();
                    // 检查地址是否不是回环地址
                    if (!inetAddress.isLoopbackAddress() ) {
                        // 提取并返回主机地址
                        String hostAddress = inetAddress.getHostAddress().toLowerCase();
                        // 处理可能带有作用域ID的IPv6地址
                        int interfaceCodeFlagIndex = hostAddress.indexOf('%');
                        if (interfaceCodeFlagIndex > -1) {
                            hostAddress = hostAddress.substring(0, interfaceCodeFlagIndex);
                        }
                        return hostAddress;
                    }
                }
            }
        } catch (Exception exception) {
            // 忽略异常
        }
        return null;
    }

    /**
     * 填充设备的WiFi信息
     */
    @SuppressLint("HardwareIds")
    public static void fillWifiInfo(Context context, DeviceInfo deviceInfo) {
        try {
            String mac = null;
            WifiInfo wifiInfo = getWifiInfo(context);
            if (wifiInfo != null) {
                mac = Build.VERSION.SDK_INT >= 23 ? getWlanMacAddress() : wifiInfo.getMacAddress();
                deviceInfo.setBssid(wifiInfo.getBSSID());
                String ssid = wifiInfo.getSSID().replace("\"", "");
                try {
                    deviceInfo.setSsid(URLEncoder.encode(ssid, "utf-8"));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            deviceInfo.setMac(mac);
        } catch (Exception exception) {

        }
    }

    /**
     * 通过WifiManager获取当前连接信息
     */
    private static WifiInfo getWifiInfo(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            return wifiManager == null ? null : wifiManager.getConnectionInfo();
        } catch (Exception exception) {

        }
        return null;
    }

    /**
     * 获取WLAN MAC地址。
     * 通过遍历网络接口，寻找名为"wlan0"的接口，并获取其硬件地址。
     * 硬件地址将以十六进制格式返回。
     *
     * @return WLAN的MAC地址，如果未找到wlan0接口或发生异常，则返回null。
     */
    private static String getWlanMacAddress() {
        try {
            // 遍历所有网络接口
            Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaceEnumeration.hasMoreElements()) {
                NetworkInterface anInterface = networkInterfaceEnumeration.nextElement();
                // 如果找到名为"wlan0"的接口，获取其硬件地址
                if("wlan0".equals(anInterface.getName())){
                    byte[] hardwareAddress = anInterface.getHardwareAddress();
                    // 硬件地址为空或长度为0时继续查找
                    if (hardwareAddress != null && hardwareAddress.length != 0) {
                        StringBuilder buf = new StringBuilder();
                        // 将硬件地址转换为十六进制字符串
                        for (byte b : hardwareAddress) {
                            buf.append(String.format("%02X:", b));
                        }
                        // 如果缓冲区长度大于0，则删除最后一个字符（多余的分隔符）
                        if (buf.length() > 0) {
                            buf.deleteCharAt(buf.length() - 1);
                        }
                        return buf.toString();
                    }
                }
            }
        } catch (Exception exception) {
            // 忽略异常
        }
        return null;
    }

    /**
     * 获取设备所连接的运营商代码。
     * 通过检查READ_PHONE_STATE权限，获取TelephonyManager，进而获取SIM卡的订阅ID，
     * 最后截取前5位作为运营商代码。
     *
     * @return 运营商代码的前5位，如果权限不足或发生异常，则返回null。
     */
    @SuppressLint("HardwareIds")
    public static String getOperatorCode(Context context) {
        try {
            // 检查是否有READ_PHONE_STATE权限
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // 如果TelephonyManager存在，则获取订阅ID的前5位作为运营商代码
            return telephonyManager != null ? telephonyManager.getSubscriberId().substring(0, 5) : null;
        } catch (Exception exception) {
            // 忽略异常
        }
        return null;
    }

    /**
     * 获取设备的位置信息。
     * 如果没有位置服务或位置权限，将返回相应的错误码。
     * 返回的位置信息包含高度、水平精度、纬度、经度和时间戳。
     *
     * @return 包含位置信息的JSON对象。如果位置信息不可用，则返回状态false和相应的错误码。
     */
    public static JSONObject getLocationInfo(Context context) {
        JSONObject locationMap = new JSONObject();
        try {
            // 获取LocationManager实例
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // 如果没有位置服务，返回错误码0
            if (lm == null) {
                putLocationStatus(locationMap, "0");
                return locationMap;
            }
            // 检查位置权限，如果没有，返回错误码1
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                putLocationStatus(locationMap, "1");
                return locationMap;
            }
            // 尝试获取最后已知的GPS位置
            Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                putLocation(locationMap, location);
            } else {
                // 如果无法获取GPS位置，尝试获取网络位置
                location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    putLocation(locationMap, location);
                } else {
                    // 如果无法获取网络位置，尝试获取被动位置
                    location = lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                    if (location != null) {
                        putLocation(locationMap, location);
                    } else {
                        // 如果无法获取任何位置信息，返回错误码2
                        putLocationStatus(locationMap, "2");
                    }
                }
            }
        } catch (Exception exception) {
            // 忽略异常
        }
        return locationMap;
    }

    private static void putLocationStatus(JSONObject locationMap, String errorCode) {
        try {
            locationMap.put("status", "false");
            locationMap.put("error", errorCode);
        } catch (Exception exception) {
            // 忽略异常
        }
    }

    private static void putLocation(JSONObject locationMap, Location location) {
        try {
            locationMap.put("status", "true");
            locationMap.put("alt", "" + location.getAltitude());
            locationMap.put("hAcc", "" + location.getAccuracy());
            locationMap.put("lat", "" + location.getLatitude());
            locationMap.put("lon", "" + location.getLongitude());
            locationMap.put("ts", "" + location.getTime());
        } catch (Exception exception) {
            // 忽略异常
        }
    }

    /**
     * 获取Android设备的ID。
     *
     * @param context 应用上下文，用于访问系统服务。
     * @return 设备的ID，如果发生异常则返回null。
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String android_id = null;
        try {
            // 获取ContentResolver对象，用于访问系统设置。
            ContentResolver contentResolver = context.getContentResolver();
            // 使用Settings.Secure获取设备的ID。
            android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
        } catch (Exception exception) {
            // 忽略异常
        }
        return android_id;
    }

    /**
     * 获取当前设备上已安装的应用信息。
     *
     * @param context 应用上下文
     * @return 包含已安装应用信息的列表，每个应用信息以JSONObject的形式存在。
     */
    public static List<JSONObject> getInstalledApps(Context context) {
        List<JSONObject> outList = new ArrayList<>();
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            for (PackageInfo packageInfo : packages) {
                JSONObject map = new JSONObject();
                map.put("n", packageInfo.packageName);
                map.put("v", packageInfo.versionName);
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
                    map.put("s", "0");
                else
                    map.put("s", "1");

                outList.add(map);
            }
        } catch (Exception exception) {
            // 忽略异常
        }
        return outList;
    }
}
