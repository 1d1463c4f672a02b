package com.eltelix.client.utils;

import com.eltelix.client.widgets.dragfillblank.TagAnswerRange;
import com.eltelix.client.widgets.fillbank.AnswerRange;
import com.eltelix.client.widgets.fillbank.SelectRange;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HearingUtil {

    private static String TAG = "HearChooseAdapter";

    /**
     * 获取选择的选项
     */
    public static String getOldStr(String str) {
        Pattern regex = Pattern.compile("\\|.+?\\}");
        Matcher regexMatcher = regex.matcher(str);
        str = regexMatcher.replaceAll("");
        regex = Pattern.compile("\\$\\{");
        regexMatcher = regex.matcher(str);
        str = regexMatcher.replaceAll("");
        return str;
    }

    /**
     * 获取选择的选项
     */
    public static String getAnswer(String str) {
        Pattern regex = Pattern.compile("\\$\\{");
        Matcher regexMatcher = regex.matcher(str);
        str = regexMatcher.replaceAll("");
        regex = Pattern.compile("\\|");
        regexMatcher = regex.matcher(str);
        str = regexMatcher.replaceAll("(");
        regex = Pattern.compile("\\}");
        regexMatcher = regex.matcher(str);
        str = regexMatcher.replaceAll(") ");
        return str;
    }


    public static String fillBlankOldStr(String str) {
        Pattern regex = Pattern.compile("\\$\\{.+?\\}");
        Matcher regexMatcher = regex.matcher(str);
        str = regexMatcher.replaceAll("_________");
        return str;

    }

    public static String fillBlankOldStr1(String str) {
        if (str != null) {
            Pattern regex = Pattern.compile("\\[blank\\]\\[\\/blank\\]");
            Matcher regexMatcher = regex.matcher(str);
            str = regexMatcher.replaceAll("_________");
            return str;
        } else {
            return "";
        }
    }

    public static String fillBlankByAnswerStr(String str) {
        Pattern regex = Pattern.compile("\\$.+?");
        Matcher regexMatcher = regex.matcher(str);
        str = regexMatcher.replaceAll("_________(");
        regex = Pattern.compile("\\}");
        regexMatcher = regex.matcher(str);
        str = regexMatcher.replaceAll(") ");
        return str;
    }


    public static String fillBlankByAnswerStr2(String str) {
        Pattern regex = Pattern.compile("\\$\\{+?");
        Matcher regexMatcher = regex.matcher(str);
        str = regexMatcher.replaceAll("_________(");
        str = str.replace("}", ") ");

        return str;
    }

    public static String fillBlankByAnswerStr1(String str) {
        Pattern regex = Pattern.compile("\\$.+?");
        Matcher regexMatcher = regex.matcher(str);
        str = regexMatcher.replaceAll("_________(");
        str = str.replace("}", ") ");

        return str;
    }


    public static List<AnswerRange> fillBlankOldStrAnswerRanger(String str) {
        List<AnswerRange> list = new ArrayList<>();
        int index = str.indexOf("________");
        while (index != -1) {
            AnswerRange answerRange = new AnswerRange(index, index + "________".length());
            list.add(answerRange);
            index = str.indexOf("________", index + "________".length());

        }
        return list;
    }

    public static List<AnswerRange> fillBlankOldStrAnswerRanger(String str, String c) {
        List<AnswerRange> list = new ArrayList<>();
        int index = str.indexOf("_________");
        while (index != -1) {
            AnswerRange answerRange = new AnswerRange(index, index + "_________".length());
            list.add(answerRange);
            index = str.indexOf("_________", index + "_________".length());

        }

        List<String> strings = getRangeList(c);

        if (list.size() == strings.size()) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).answer = strings.get(i);
            }
        }

        return list;
    }

    public static List<AnswerRange> fillBlankOldStrAnswerRanger1(String str, List<String> c) {
        List<AnswerRange> list = new ArrayList<>();
        int index = str.indexOf("_________");
        while (index != -1) {
            AnswerRange answerRange = new AnswerRange(index, index + "_________".length());
            list.add(answerRange);
            index = str.indexOf("_________", index + "_________".length());

        }


        if (list.size() == c.size()) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).answer = c.get(i);
            }
        }

        return list;
    }


    public static List<String> getRangeList(String c) {
        Pattern pattern = Pattern.compile("\\\"+?");
        Matcher matcher = pattern.matcher(c);
        c = matcher.replaceAll("");
        c = c.replace("[", "");
        c = c.replace("]", "");
        String[] range = c.split(",");
        List<String> strings = Arrays.asList(range);
        return strings;
    }


    public static List<TagAnswerRange> fillTagBlankOldStrAnswerRanger(String str, String c) {
        List<TagAnswerRange> list = new ArrayList<>();
        int index = str.indexOf("_____________");
        while (index != -1) {
            TagAnswerRange answerRange = new TagAnswerRange(index, index + "_____________".length());
            list.add(answerRange);
            index = str.indexOf("_____________", index + "_____________".length());

        }
        List<String> strings = getRangeList(c);

        if (list.size() == strings.size()) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).answer = strings.get(i);
            }
        }

        return list;
    }


    public static List<SelectRange> fillSelectRanger(String str, boolean b) {
        List<SelectRange> list = new ArrayList<>();
        int index = str.indexOf("${");
        int index1 = str.indexOf("}");
        while (index != -1) {
            SelectRange range = new SelectRange();
            String act1 = str.substring(index + 2, index1);
            int ii = act1.indexOf(":");
            if (ii != -1) {
                String op = act1.substring(0, ii);
                range.options = Arrays.asList(op.replace("|", ",").split(","));
                act1 = act1.substring(ii + 1, act1.length());
                range.answer = act1;
                list.add(range);
            }
            index = str.indexOf("${", index1);
            index1 = str.indexOf("}", index);

        }
        if (b) {
            str = fillSelectBlankByAnswerStr(str);
        } else {
            str = fillSelectBlankOldStr(str);
        }
        int i = 0;
        Logger.i(str);
        int index3 = str.indexOf("_____________");
        while (index3 != -1) {
            list.get(i).start = index3;
            list.get(i).end = index3 + "_____________".length();
            i++;
            index3 = str.indexOf("_____________", index3 + "_____________".length());
        }

        return list;
    }


    public static String fillSelectBlankOldStr(String str) {
        Pattern regex = Pattern.compile("\\$\\{.+?\\}");
        Matcher regexMatcher = regex.matcher(str);
        str = regexMatcher.replaceAll("_____________");
        return str;

    }


    public static String fillSelectBlankByAnswerStr(String str) {
        Pattern regex = Pattern.compile("\\$\\{.+?\\:");
        Matcher regexMatcher = regex.matcher(str);
        str = regexMatcher.replaceAll("_____________(");
        str = str.replace("}", ")");
        return str;
    }


    public static String fillTagBlankOldStr(String str) {
        Pattern regex = Pattern.compile("\\$\\{.+?\\}");
        Matcher regexMatcher = regex.matcher(str);
        str = regexMatcher.replaceAll("_____________");
        return str;
    }


    public static String fillTagBlankByAnswerStr(String str) {
        str = str.replace("${", "_____________(");
        str = str.replace("}", ")");
        return str;
    }
}
