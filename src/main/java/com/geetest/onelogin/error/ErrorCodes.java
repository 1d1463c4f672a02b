package com.geetest.onelogin.error;

/**
 * 错误码
 */
public class ErrorCodes {
    public static String ERROR_20101 = "-20101";

    public static String ERROR_20200 = "-20200";

    public static String ERROR_20201 = "-20201";

    public static String ERROR_20203 = "-20203";

    public static String ERROR_20202 = "-20202";

    public static String ERROR_20204 = "-20204";

    public static String ERROR_20205 = "-20205";

    public static String ERROR_50100 = "-50100";
    public static String ERROR_50101 = "-50101";
    public static String ERROR_50102 = "-50102";

    public static String ERROR_40102 = "-40102";

    public static String ERROR_40101 = "-40101";
    public static String ERROR_40302 = "-40302";
    public static String ERROR_40301 = "-40301";

    public static String ERROR_40202 = "-40202";
    public static String ERROR_40201 = "-40201";

}
