/*
 * Looks up the Chinese phonetic of a word through the service and passes both word and result to
 * the callback.
 */
package com.lanvatia.core;

class PhoneticCallbackRunnable implements Runnable {

    final CoreService service;
    final PhoneticCallback callback;
    final String word;

    PhoneticCallbackRunnable(CoreService service, PhoneticCallback callback, String word) {
        this.service = service;
        this.callback = callback;
        this.word = word;
    }

    @Override
    public void run() {
        // A null callback returns before the lookup, so no phonetic work is done.
        if (callback == null) return;
        callback.callback(word, service.getChinesePhonetic(word));
    }

}
