package com.lanvatia.cube.jpinyin;

/**
 * 本地汉字转拼音，云端转换失败时的后备。<br>
 * 未带汉字拼音字典：非汉字原样返回，遇到汉字时抛出 {@link PinyinException}
 */
public final class PinyinHelper {

    private PinyinHelper() {
    }

    /**
     * str must not be null. Scanning is by UTF-16 unit, so a Han character outside the BMP is not
     * detected and passes through.
     */
    public static String convertToPinyinString(String str, String separator, PinyinFormat pinyinFormat) throws PinyinException {
        for (int i = 0; i < str.length(); i++) {
            if (Character.UnicodeScript.of(str.charAt(i)) == Character.UnicodeScript.HAN) {
                throw new PinyinException("no pinyin dictionary for '" + str.charAt(i) + "'");
            }
        }
        return str;
    }
}
