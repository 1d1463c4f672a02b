/*
 * Adds a "cnword" field to each entry of result.details in an evaluation result JSON string, using
 * the last Chinese text CoreService recorded. If that text is a JSONObject holding "chn_input" and
 * "pinyin", the pinyin array is flattened into character/pinyin pairs, and their characters are
 * written only when the pair count equals the details count. If it is a String, cnwordSplit breaks
 * it into single UTF-16 units, which are written when the counts match. Missing data or an
 * exception returns the input string as given.
 */
package com.lanvatia.cube.policy;

import android.text.SpannableString;
import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreService;
import com.lanvatia.cube.util.ValidationFlags;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChinesePostProcess extends PostProcess {

    private static final String TAG = "ChinesePostProcess";

    @Override
    public String process(String evalResult) {
        // The debug log is written only when AIConfig reports Android debug mode, here and at
        // every later log call.
        if (AIConfig.getInstance().isAndroidDebug()) Log.d(TAG, String.format(Locale.getDefault(), "before process:%s", evalResult));

        Object cnWord = CoreService.getInstance().getLastCnWord();
        // A null value means no Chinese text is recorded, so the evaluation result is passed back
        // untouched.
        if (null == cnWord) {
            return evalResult;
        }
        // 处理单字选择模式
        if (cnWord instanceof JSONObject) {
            try {
                JSONObject chnInput = (JSONObject) cnWord;

                SpannableString chn = chnInput.has("chn_input") ? new SpannableString(ValidationFlags.stripPunctuation(chnInput.getString("chn_input"))) : null;
                JSONArray pinyin = chnInput.has("pinyin") ? chnInput.getJSONArray("pinyin") : null;

                // Both "chn_input" and "pinyin" must be present; otherwise the result is returned
                // unchanged.
                if (null == chn || null == pinyin) {
                    return evalResult;
                }

                JSONObject jsonObject = new JSONObject(evalResult);
                // details becomes null when either the "result" or the "details" key is absent. If
                // "result" is not an object, getJSONObject throws and the catch below returns the
                // input.
                JSONArray details = jsonObject.has("result")
                        ? (jsonObject.getJSONObject("result").has("details")
                        ? jsonObject.getJSONObject("result").getJSONArray("details")
                        : null)
                        : null;

                if (null == details || 0 == details.length()) {
                    return evalResult;
                }

                // 全角数字及英文字母......
                List<CharPinyinPair> pinyinPairs = new LinkedList<>();
                // Each pinyin element is an object that maps text to space-separated pinyin. For
                // example {"你好":"ni3 hao3"} yields the pairs (你,ni3) and (好,hao3). A multi-char
                // key with fewer pinyin tokens than characters throws an index error, which the
                // catch below turns into returning evalResult.
                for (int i = 0; i < pinyin.length(); i++) {
                    JSONObject object = pinyin.getJSONObject(i);
                    JSONArray names = object.names();
                    for (int j = 0; j < names.length(); j++) {
                        String key = names.getString(j).trim();// key is pinyin or english character or fullwidth character
                        String value = object.getString(key).trim();
                        // matches("\\w") is true only for a key of exactly one ASCII letter, digit
                        // or underscore. Each whitespace token of the value then becomes its own
                        // pair with that same key, so {"a":"ei ei"} gives two pairs.
                        if (key.matches("\\w")) {
                            for (int k = 0; k < value.split("\\s+").length; k++) {
                                pinyinPairs.add(new CharPinyinPair(key, value.split("\\s+")[k]));
                            }
                        } else {
                            SpannableString keyCharSeq = new SpannableString(key);
                            if (keyCharSeq.length() > 1) {
                                for (int m = 0; m < keyCharSeq.length(); m++) {
                                    pinyinPairs.add(new CharPinyinPair(keyCharSeq.subSequence(m, m + 1).toString(), value.split("\\s+")[m]));
                                }
                            } else {
                                pinyinPairs.add(new CharPinyinPair(key, value));
                            }
                        }
                    }
                }
                // Characters are attached only on a one-to-one match with details. On a mismatch,
                // details stay as they were, but the JSON is still re-serialized below.
                if (pinyinPairs.size() == details.length()) {
                    for (int i = 0; i < details.length(); i++) {
                        details.getJSONObject(i).put("cnword", pinyinPairs.get(i).getCharacter());
                    }
                }
                return jsonObject.toString();
            } catch (Exception e) {
                if (AIConfig.getInstance().isAndroidDebug())Log.e(TAG, "", e);
            }
            return evalResult;
        } else {
            // Any value that is not a JSONObject is treated as a plain String here.
            String chnData = (String) cnWord;
            chnData = ValidationFlags.stripPunctuation(chnData);
            try {
                String[] splitWords = cnwordSplit(chnData);
                JSONObject jsonObject = new JSONObject(evalResult);
                if (jsonObject.has("result")) {
                    JSONObject resultJsonObject = jsonObject.getJSONObject("result");
                    if (resultJsonObject.has("details")) {
                        JSONArray detailsJsonArray = resultJsonObject.getJSONArray("details");
                        // The characters are written only when the counts match. For example, "你好"
                        // splits into ["你","好"]; with two details entries, details[0].cnword
                        // becomes "你" and details[1].cnword becomes "好".
                        if (splitWords.length == detailsJsonArray.length()) { //显示单字汉字
                            for (int i = 0; i < detailsJsonArray.length(); i++) {
                                JSONObject object = detailsJsonArray.getJSONObject(i);
                                if (i <= splitWords.length) {
                                    object.put("cnword", splitWords[i]);
                                }
                            }
                        }
                    }
                }
                // Logs the rewritten JSON, which is also what is returned.
                if (AIConfig.getInstance().isAndroidDebug()) Log.d(TAG, String.format(Locale.getDefault(), "after process:%s",jsonObject.toString()));
                return jsonObject.toString();
            } catch (Exception e) {
                if (AIConfig.getInstance().isAndroidDebug()) Log.e(TAG, String.format(Locale.getDefault(), "process error:%s",e.getMessage()),e);
            }
            return evalResult;
        }
    }

    /**
     * split chinese word as single char utf-16 format
     */
    private String[] cnwordSplit(String cnwords) {
        // For null or empty input, a one-element array holding the input itself is returned.
        if (null == cnwords || "".equals(cnwords)) {
            return new String[]{cnwords};
        }
        try {
            // UTF-16BE has no byte-order mark and uses 2 bytes per UTF-16 unit. Each byte pair is
            // decoded back into a one-char string, so "你好" gives 4 bytes and 2 strings.
            byte[] data = cnwords.getBytes("UTF-16BE");
            if (data.length % 2 == 0) {
                String[] splitedWords = new String[data.length / 2];
                byte[] tmpBytes;
                for (int i = 0; i < splitedWords.length; i++) {
                    tmpBytes = new byte[2];
                    tmpBytes[0] = data[i * 2];
                    tmpBytes[1] = data[(i * 2) + 1];
                    splitedWords[i] = new String(tmpBytes, 0, 2, "UTF-16BE");
                }
                return splitedWords;
            } else {
                return new String[]{cnwords};
            }
        } catch (Exception e) {
            // On an encoding failure, the whole input is kept as one element, so it matches only a
            // single-entry details array.
            e.printStackTrace();
            return new String[]{cnwords};
        }
    }

    /**
     * Holds one character and one pinyin token from the flattened pinyin input; process reads only
     * the character.
     */
    class CharPinyinPair {

        private String character;
        private String pinyin;

        private CharPinyinPair(String character, String pinyin) {
            setCharacter(character);
            setPinyin(pinyin);
        }

        public String getCharacter() {
            return character;
        }

        public void setCharacter(String character) {
            this.character = character;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        @Override
        public String toString() {
            // Renders a pair as character---pinyin, for example "你---ni3".
            return getCharacter() + "---" + getPinyin();
        }
    }
}
