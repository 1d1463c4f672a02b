/*
 * Classifies evaluation result JSON by the keys it holds, and checks whether a string parses as a
 * JSON object. A static list of exam type strings is filled once from CoreType when the class
 * loads.
 */
package com.lanvatia.cube.util;

import android.util.Log;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.output.JsonResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonTypeResolver {
    private static List<String> examTypes = new ArrayList<String>();//考试模式类型集合

    static {
        examTypes.add(CoreType.en_scne_exam.getType());
        examTypes.add(CoreType.en_prtl_exam.getType());
        examTypes.add(CoreType.en_oesy_exam.getType());
        examTypes.add(CoreType.en_q3a5_exam.getType());
        examTypes.add(CoreType.en_strn_exam.getType());
        examTypes.add(CoreType.en_pqan_exam.getType());
        examTypes.add(CoreType.en_pict_exam.getType());
    }

    public static boolean isValidJson(String text) {
        try {
            // Returns true only when the text parses as a JSON object; the weak reference only
            // wraps the parsed object for the printout.
            WeakReference<JSONObject> obj = new WeakReference<JSONObject>(new JSONObject(text));
            System.out.println("ref->" + obj);
            return true;
        } catch (JSONException ignored) {
            return false;
        }
    }


    /**
     * 判断评测结果的类型：1 错误，2 vad状态，3 音量，4/5 结果，0 其他
     */
    public static int classifyResult(JsonResult jsonResult) {
        JSONObject jsonObject = null;
        try {
            if (jsonResult != null) {
                jsonObject = new JSONObject(jsonResult.getJsonText());
                boolean hasEof = jsonObject.has("eof");
                boolean hasResult = jsonObject.has("result");

                if (hasEof) {
                    // An eof of 1 returns 1 if error is also present, else 5; a non-integer eof
                    // throws and lands in the JSONException branch.
                    if (jsonObject.getInt("eof") == 1) {
                        if (jsonObject.has("error")) {
                            return 1;
                        }
                        return 5;
                    }
                    // When eof is present but not 1, a result with details gives 5 and one without
                    // gives 4; with no result the method falls through to 0.
                    if (hasResult) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        boolean hasDetails = result.has("details");

                        if (hasDetails)
                            return 5;
                        else
                            return 4;
                    }
                } else {
                    // Without eof, errId gives 1, then vad_status gives 2, then sound_intensity
                    // gives 3, checked in that order.
                    if (jsonObject.has("errId")) {
                        return 1;
                    }
                    boolean hasVadStatus = jsonObject.has("vad_status");
                    boolean hasSoundIntensity = jsonObject.has("sound_intensity");
                    if (hasVadStatus)
                        return 2;
                    else if (hasSoundIntensity)
                        return 3;
                }
                //什么类型都不是，则是默认类型。
            }
        }catch (JSONException e){
            //无法解析时在原文本后追加时间戳，并按错误类型返回
            String timestamp = String.valueOf(System.currentTimeMillis());
            // Unparseable text is stored back on jsonResult with the current milliseconds
            // appended, so the caller sees the altered text.
            String json = jsonResult.getJsonText() + timestamp;
            Log.d("timer","evaluateJsonType: " + json);
            jsonResult.setJsonText(json);
            return 1;
        }catch (Exception e) {
        }
        // Null input, other exceptions and JSON matching no rule all end here with 0.
        return 0;
    }

}
