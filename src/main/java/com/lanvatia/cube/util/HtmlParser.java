/*
 * Repairs HTML whose tags are not all closed. repairHtml records every tag found by a regex as an
 * HtmlTag, then walks them in order, keeping open tags on a list used as a stack. A closing tag
 * that does not match the top open tag gets a Patch holding the missing closing tag, and the match
 * is retried once against the next open tag. The output is rebuilt from the text between
 * consecutive tag starts, with each patch inserted just before the closing tag that carries it.
 */
package com.lanvatia.cube.util;

import android.util.Log;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description Html解析类
 */
public class HtmlParser {
    final static String TAG = "HtmlParser";

    /**
     * 为未闭合的标签补上尾标签，返回修复后的html
     */
    public static String repairHtml(String oldHtml) {
        // Null comes back as is; input with no tags yields an empty string, since the rebuild only
        // copies text anchored at tags.
        if (oldHtml == null)
            return oldHtml;
        // Anything before the first "<html>" is dropped, so the tag offsets below refer to the
        // trimmed text.
        if (!oldHtml.startsWith("<html>") && oldHtml.indexOf("<html>") >= 0) {
            oldHtml = oldHtml.substring(oldHtml.indexOf("<html>"));
        }
        // Matches any run from '<' to the next '>', so comments, declarations and closing tags are
        // all captured, with exclusive end offsets.
        Pattern pattern = Pattern.compile("<[/]?[^>]+>");
        Matcher matcher = pattern.matcher(oldHtml);
        List<HtmlTag> tags = new ArrayList<HtmlTag>();
        List<HtmlTag> stack = new ArrayList<HtmlTag>();

        while (matcher.find()) {
            HtmlTag tag = new HtmlTag(matcher.start(), matcher.end(), matcher
                    .group(), !matcher.group().startsWith("</"));
            tags.add(tag);
            Log.d(TAG, tag.toString());
        }

        Log.d(TAG, "配对前：" + tags.size());
        for (HtmlTag tag : tags) {
            if (tag.head) {
                // Comments, declarations and self-closing tags never need a partner, so they are
                // not pushed.
                if (isVoidTag(tag.getText())) {
                    continue;
                }
                Log.e(TAG, "头标签：" + tag.getText());
                stack.add(tag);
                continue;
            }
            Log.e(TAG, "尾标签：" + tag.getText());
            // A closing tag with nothing open gets neither pair nor patch and is copied unchanged.
            if (stack.isEmpty()) {
                continue;
            }
            HtmlTag htmlLabel = stack.get(stack.size() - 1);
            Log.d(TAG, "headHtmlLabel:" + htmlLabel.getText()
                    + " footHtmlLabel:" + tag.getText());

            // The tag name is the first whitespace-separated token with '<', '/' and '>' removed:
            // "<div class=a>" gives "div", as does "</div>".
            String headLabel = htmlLabel.getText().split("\\s+")[0].replaceAll(
                    "[</>]+", "");
            String footLabel = tag.getText().replaceAll("[</>]+", "");
            Log.d(TAG, "headLabel:" + headLabel + " footLabel:" + footLabel);
            if (headLabel.equals(footLabel)) {
                htmlLabel.setPair(tag);
                stack.remove(htmlLabel);
                Log.d(TAG, "头尾配对成功");
            } else {
                Log.d(TAG, "头尾配对失败 "
                        + oldHtml.substring(htmlLabel.start, tag.start));
                // Example: in "<b><i>x</b>" the stack holds b then i; "</b>" misses i, so it gets
                // the patch "</i>", i is popped, and the retry pairs b, giving "<b><i>x</i></b>".
                tag.setPatch(new Patch(tag.start - 1, "</" + headLabel + ">"));
                stack.remove(htmlLabel);
                if (stack.isEmpty()) {
                    Log.d(TAG, "二次匹配失败");
                    continue;
                }
                htmlLabel = stack.get(stack.size() - 1);
                headLabel = htmlLabel.getText().split("\\s+")[0].replaceAll(
                        "[</>]+", "");
                if (headLabel.equals(footLabel)) {
                    htmlLabel.setPair(tag);
                    stack.remove(htmlLabel);
                    Log.d(TAG, "二次匹配成功");
                } else {
                    // After a second miss the closing tag stays unpaired and the next open tag
                    // remains on the stack; a closing tag receives at most one patch.
                    Log.d(TAG, "二次匹配失败");
                }
            }

            Log.i(TAG, "移除头标签：" + htmlLabel.getText() + " 下一个头标签是："
                    + (stack.isEmpty() ? "无" : stack.get(stack.size() - 1).getText()));
        }
        Log.d(TAG, "配对后：" + tags.size() + " 头标签剩余项：" + stack.size());
        int count1 = 0, count2 = 0;
        for (HtmlTag tag : tags) {
            if (tag.head) {
                if (tag.pair == null) {
                    Log.e(TAG, "未配对头元素：" + tag);
                    count1++;
                }
            } else {
                if (tag.patch != null) {
                    Log.e(TAG, "带补丁尾元素：" + tag);
                    count2++;
                }
            }
        }
        Log.d(TAG, "count1:" + count1 + " count2:" + count2);
        StringBuilder one = new StringBuilder();

        for (int i = 0; i < tags.size(); i++) {
            HtmlTag first = tags.get(i);
            HtmlTag second = null;
            if (i != tags.size() - 1) {
                second = tags.get(i + 1);
            }
            if (second != null) {
                // Copying from one tag's start to the next tag's start keeps the tag plus the text
                // after it, so text before the first tag is not copied.
                String str = oldHtml.substring(first.getStart(), second
                        .getStart());
                one.append(str);
                Log.d(TAG, "原文：" + str);
                // The patch goes right before the next tag, which is the closing tag that received
                // it; the Patch index plays no part in placement.
                if (second.getPatch() != null) {
                    String patch = second.getPatch().getText();
                    one.append(patch);
                    Log.d(TAG, "补丁：" + patch);
                }

            } else {
                // For the last tag only the tag itself is copied, so the result ends at the last
                // tag's end offset.
                one.append(oldHtml.substring(first.getStart(), first.getEnd()));
                Log.d(TAG, "结尾："
                        + oldHtml.substring(first.getStart(), first.getEnd()));
            }
        }
        String resultHtml = one.toString();
        try {
            // Writes a copy of the result to a file; any failure is printed and ignored, and the
            // returned string does not depend on it.
            OutputStream out = new FileOutputStream(
                    "mnt/sdcard/html2.txt");
            out.write(resultHtml.getBytes());
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultHtml.toString();
    }

    /**
     * 判断是否为无需闭合的标签（自闭合标签、注释等）
     */
    private static boolean isVoidTag(String text) {
        return text.startsWith("<!") || text.startsWith("<?") || text.endsWith("/>");
    }

    /**
     * @description 用于记录关键标签元素信息
     */
    static class HtmlTag {
        private int end;
        private int start;
        private String text;
        private boolean head;
        private boolean paired;
        /**
         * Set only on opening tags, to the closing tag they matched; patch is set only on closing
         * tags.
         */
        private HtmlTag pair;
        private Patch patch;

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setHead(boolean head) {
            this.head = head;
        }

        public void setPaired(boolean paired) {
            this.paired = paired;
        }

        public void setPair(HtmlTag pair) {
            this.setPaired(pair != null);
            this.pair = pair;
        }

        public void setPatch(Patch patch) {
            this.patch = patch;
        }

        public Patch getPatch() {
            return patch;
        }

        public HtmlTag() {
            super();
        }

        public HtmlTag(int start, int end, String text, boolean head) {
            setStart(start);
            setEnd(end);
            setText(text);
            setHead(head);
        }

        @Override
        public String toString() {
            return text + "[" + start + ", " + end + "] " + head + " "
                    + paired;
        }
    }

    /**
     * @description html标签补丁
     */
    static class Patch {
        private int index;
        private String text;

        public void setIndex(int index) {
            this.index = index;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Patch(int index, String text) {
            setIndex(index);
            setText(text);
        }

        @Override
        public String toString() {
            return text + "[" + index + "]";
        }
    }
}
