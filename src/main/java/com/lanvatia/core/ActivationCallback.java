package com.lanvatia.core;

import java.io.File;

/**
 * 激活回调，激活失败时两个参数均为null
 */
public interface ActivationCallback {

    /**
     * Check both arguments for null before using them.
     */
    void onActivation(String serialNumber, File provision);
}
