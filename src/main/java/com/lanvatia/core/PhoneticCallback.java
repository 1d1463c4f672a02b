package com.lanvatia.core;

/**
 * 中文转音标回调
 */
public interface PhoneticCallback {

    /**
     * Receives each word paired with its phonetic text.
     */
    void callback(String word, String phonetic);
}
