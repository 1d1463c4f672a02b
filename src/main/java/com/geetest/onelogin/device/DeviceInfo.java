package com.geetest.onelogin.device;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设备信息
 */
public class DeviceInfo {

    /**
     * Plain holder filled by setters and read only by toJSONObject(). Any field may stay null.
     */
    private String imei;
    private String meid;
    private String appName;
    private String versionCode;
    private String versionName;
    private String packageName;
    private String packagesign;
    private String manufacturer;
    private String model;
    private String deviceName;
    private String deviceSystemVersion;
    private String networkType;
    private String country;
    private String deviceHeight;
    private String deviceWidth;
    /**
     * ip, location and appList are stored as given and written as nested JSON. Later changes the
     * caller makes to them show up in the output.
     */
    private JSONObject ip;
    private String language;
    private String deviceSystemName;
    private String operator;
    private String uuid;
    private JSONObject location;
    private String androidID;
    private JSONArray appList;
    private String sdkVersion;
    private String bssid;
    private String ssid;
    private String mac;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMeid(String meid) {
        this.meid = meid;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackagesign(String packagesign) {
        this.packagesign = packagesign;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSystemVersion(String deviceSystemVersion) {
        this.deviceSystemVersion = deviceSystemVersion;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeviceHeight(String deviceHeight) {
        this.deviceHeight = deviceHeight;
    }

    public void setDeviceWidth(String deviceWidth) {
        this.deviceWidth = deviceWidth;
    }

    public void setIp(JSONObject ip) {
        this.ip = ip;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDeviceSystemName(String deviceSystemName) {
        this.deviceSystemName = deviceSystemName;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setLocation(JSONObject location) {
        this.location = location;
    }

    public void setAndroidID(String androidID) {
        this.androidID = androidID;
    }

    public void setAppList(JSONArray appList) {
        this.appList = appList;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    // 转换为JSONObject，值为null的字段不输出
    public JSONObject toJSONObject() {
        // Keys are written literally here. Renaming a field leaves the output unchanged, but
        // editing a key changes it, e.g. "packagesign" or "androidID".
        JSONObject jsonObject = new JSONObject();
        // If one put throws, keys written before it are kept and the partial object is returned.
        try {
            jsonObject.put("imei", imei);
            jsonObject.put("meid", meid);
            jsonObject.put("appName", appName);
            jsonObject.put("versionCode", versionCode);
            jsonObject.put("versionName", versionName);
            jsonObject.put("packageName", packageName);
            jsonObject.put("packagesign", packagesign);
            jsonObject.put("manufacturer", manufacturer);
            jsonObject.put("model", model);
            jsonObject.put("deviceName", deviceName);
            jsonObject.put("deviceSystemVersion", deviceSystemVersion);
            jsonObject.put("networkType", networkType);
            jsonObject.put("country", country);
            jsonObject.put("deviceHeight", deviceHeight);
            jsonObject.put("deviceWidth", deviceWidth);
            jsonObject.put("ip", ip);
            jsonObject.put("language", language);
            jsonObject.put("deviceSystemName", deviceSystemName);
            jsonObject.put("operator", operator);
            jsonObject.put("uuid", uuid);
            jsonObject.put("location", location);
            jsonObject.put("androidID", androidID);
            jsonObject.put("appList", appList);
            jsonObject.put("sdkVersion", sdkVersion);
            jsonObject.put("bssid", bssid);
            jsonObject.put("ssid", ssid);
            jsonObject.put("mac", mac);
        } catch (Exception e) {
            // 忽略所有异常
        }
        return jsonObject;
    }
}
