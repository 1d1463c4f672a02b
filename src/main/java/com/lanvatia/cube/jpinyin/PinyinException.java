package com.lanvatia.cube.jpinyin;

/**
 * Checked, unlike the crash exceptions, so callers must handle or declare it.
 */
public class PinyinException extends Exception {

    public PinyinException(String message) {
        super(message);
    }
}
