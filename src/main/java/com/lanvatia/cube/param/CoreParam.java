/*
 * Shared base for core parameter objects. It fetches the CoreService singleton and its config at
 * construction, and keeps the online flag, an optional serial number and an optional raw JSON
 * string, from which subclasses produce the create and launch parameter strings.
 */
package com.lanvatia.cube.param;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreService;

import org.json.JSONException;

public abstract class CoreParam {
    protected CoreService coreService;
    protected AIConfig mConfig;
    protected String serialNumber;
    protected String jsonConfig;
    protected boolean isOnline;

    public CoreParam() {
        coreService = CoreService.getInstance();
        mConfig = coreService.getConfig();
    }

    public String getSerialNumber() {
        // The number is fetched lazily, and only when offline. If CoreService returns null the
        // field stays null, so the next call asks again.
        if (null == serialNumber && !isOnline())
            serialNumber = coreService.getSerialNumber(null);
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public AIConfig getConfig() {
        if (null == mConfig)
            mConfig = AIConfig.getInstance();
        return mConfig;
    }

    public void setJsonConfig(String jsonConfig) {
        this.jsonConfig = jsonConfig;
    }

    public String getJsonConfig() {
        return jsonConfig;
    }

    public abstract String getCoreCreateParams() throws JSONException;

    public abstract String getCoreLaunchParams() throws JSONException;

}
