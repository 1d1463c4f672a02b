package com.lanvatia.cube.jpinyin;

/**
 * 拼音格式
 */
public enum PinyinFormat {
    /** 数字声调，如 zhong1 */
    WITH_TONE_NUMBER
}
