package com.eltelix.client.utils;

/**
 * 处理接口返回的 H5 文本
 */
public class H5StringDealUtil {

    /**
     * 转换 html 转义字符，去掉段落标签
     */
    public static String stringDeal(String str) {
        if (str == null) {
            return "";
        }
        // &amp; is replaced last so that "&amp;lt;" ends up as the literal "&lt;" rather than
        // being unescaped twice into "<".
        return str.replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&")
                .replaceAll("</?p[^>]*>", "");
    }

    /**
     * 同 stringDeal，并把换行、段落结束标签转成换行符
     */
    public static String stringNextDeal(String str) {
        if (str == null) {
            return "";
        }
        // Breaks and </p> are turned into newlines before stringDeal runs, because stringDeal
        // removes every <p> and </p> tag.
        return stringDeal(str.replaceAll("<br\\s*/?>|</p>", "\n"));
    }

    /**
     * 去掉所有 html 标签
     */
    public static String delHTMLTag(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("<[^>]+>", "").trim();
    }
}
