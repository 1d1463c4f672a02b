/*
 * Turns a word into a space-separated, tone-numbered pinyin string, first by POSTing it to a
 * remote service and otherwise by local conversion. call just delegates to toPinyin so the task
 * can be submitted to an executor. Whitespace is stripped, the word is Base64-encoded into a form
 * body, and the whole response is read into one JSON string. A zero errno yields the service's
 * pinyin and, when non-empty, stores a Chinese word on the service. Any other reply, an unparsable
 * body or a network failure falls back to the local converter, and if that fails too the stripped
 * word itself is returned.
 */
package com.lanvatia.core;

import android.util.Base64;

import com.lanvatia.cube.jpinyin.PinyinException;
import com.lanvatia.cube.jpinyin.PinyinFormat;
import com.lanvatia.cube.jpinyin.PinyinHelper;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Description: cn_word_pinyin's task to call cloud ws service <br/>
 */
class CnWordPinyinV1Task implements Callable {

    final String word;
    final CoreService service;

    CnWordPinyinV1Task(CoreService service, String word) {
        this.service = service;
        this.word = word;
    }

    @Override
    public Object call() {
        return toPinyin();
    }

    public String toPinyin() {
        HttpURLConnection connection = null;
        try {
            // All whitespace is removed up front, so "ni hao" is sent and converted as "nihao";
            // the later replaceAll calls find nothing left to remove.
            String english = word.replaceAll("\\s", "");
            try {
                URL url = new URL("https://api.speech-cloud.example/v1/cnword2pinyin");
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setRequestMethod("POST");
                // Both connect and read use the configured translate timeout, so a slow service
                // ends in an exception and the local fallback rather than an endless wait.
                connection.setConnectTimeout(service.getConfig().getTranslateTimeout());
                connection.setReadTimeout(service.getConfig().getTranslateTimeout());
                // NO_WRAP keeps the Base64 text free of line breaks, so the form body stays on a
                // single line.
                String params = String.format("word=%s&encode=utf-8",
                        Base64.encodeToString(english.getBytes(), Base64.NO_WRAP));

                DataOutputStream dataOutputStream = new DataOutputStream(
                        connection.getOutputStream());
                dataOutputStream.writeBytes(params);
                dataOutputStream.flush();
                dataOutputStream.close();

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                        connection.getInputStream()));
                StringBuilder buffer = new StringBuilder();
                String line;
                // Lines are joined with no separator because readLine drops the line breaks, which
                // JSON parsing does not need.
                while ((line = bufferedReader.readLine()) != null) {
                    buffer.append(line);
                }
                JSONObject json = new JSONObject(buffer.toString());
                if (json.has("error")) {
                    try {
                        Object errorObj = json.get("error");
                        if (errorObj instanceof JSONObject) {
                            JSONObject error = (JSONObject) errorObj;
                            int errno = error.getInt("errno");
                            // Only errno 0 counts as success; a missing data object or field
                            // throws inside this inner try, is printed, and drops through to local
                            // conversion below.
                            if (errno == 0) {
                                String cn = json.getJSONObject("data").getString("cn");
                                if (cn != null && !"".equals(cn)) {
                                    // An empty cn string leaves the service's last Chinese word as
                                    // it was.
                                    service.setLastCnWord(cn);
                                }
                                return json.getJSONObject("data").getString("pinyin");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                english = english.replaceAll("\\s", "");
                return PinyinHelper.convertToPinyinString(english, " ", PinyinFormat.WITH_TONE_NUMBER);
            } catch (Exception e) {
                // fall back to local conversion
                english = english.replaceAll("\\s", "");
                try {
                    return PinyinHelper.convertToPinyinString(english, " ",
                            PinyinFormat.WITH_TONE_NUMBER);
                } catch (PinyinException e1) {
                    e1.printStackTrace();
                }
                // Last resort when both remote and local conversion fail: the caller gets the
                // whitespace-stripped input back unchanged.
                return english;
            }
        } finally {
            // Runs on every return path, including both fallbacks, so the connection is released
            // however the method exits.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
