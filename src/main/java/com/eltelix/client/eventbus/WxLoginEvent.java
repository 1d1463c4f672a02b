/*
 * Event carrying a success flag and a code string, both public and set together in the
 * constructor.
 */
package com.eltelix.client.eventbus;

//微信登陆
public class WxLoginEvent {
    public boolean success;
    public String code;

    public WxLoginEvent(boolean success, String code) {
        this.success = success;
        this.code = code;
    }
}
