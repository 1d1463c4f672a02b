/*
 * Post-processes a JSON scoring result string. It parses the text, rewrites the nested "result"
 * object in place and returns the re-serialized JSON; the input comes back unchanged when it is
 * empty, lacks "result" or fails to process. Rewriting happens only when score revision is enabled
 * in the configuration and the rank is rank100. A zero overall forces each present sub-score to
 * zero. A nonzero overall is first scaled by the configured relaxation factor, then caps
 * sub-scores at overall below 54 and lifts them to at least 80 from 80 up.
 */
package com.lanvatia.cube.policy;

import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.Rank;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后处理类
 */

public class AccuracyPostProcess extends PostProcess {
    private static final String TAG = AccuracyPostProcess.class.getSimpleName();

    @Override
    public String process(String result, CoreType tp, Rank rank, boolean useScoreAdapte) {
        // Logging runs before the empty check, so a null input is logged as the text null.
        if (AIConfig.getInstance().isAndroidDebug()) {
            Log.d(TAG, String.format(Locale.getDefault(), "before process:%s", result));
        }
        // An empty input is passed back as is, and so is any input whose parsing or rewriting
        // throws, through the catch below.
        if (result == null || "".equals(result))
            return result;

        try {
            JSONObject jsonObject = new JSONObject(result);
            if (!jsonObject.has("result"))
                return result;

            // getJSONObject throws rather than returning null when the value is not an object, so
            // that case falls to the catch and the original string is returned.
            JSONObject resultObject = jsonObject.getJSONObject("result");
            if (resultObject != null) {
                // overall is read before the configuration check, so a result without an integer
                // overall returns the original text even when no revision would apply.
                int overall = resultObject.getInt("overall");
                if (AIConfig.getInstance().isReviseScore() && rank == Rank.rank100) {
                    // Example: overall 0 sets accuracy 37 to 0 and a nested fluency {"overall":
                    // 12} to {"overall": 0}; pron is zeroed only for en_pred_score.
                    if (overall == 0) {
                        makeIntegrityZero(resultObject);
                        makeAccurancyZero(resultObject);
                        makeFluencyZero(resultObject);
                        makeRhythmZero(resultObject);
                        if (tp == CoreType.en_pred_score) {
                            makePronZero(resultObject);
                        }
                    } else {
                        gradeAdjustment(resultObject, tp);
                    }
                }
            }
            if (AIConfig.getInstance().isAndroidDebug()) {
                Log.d(TAG, String.format(Locale.getDefault(), "after process:%s", jsonObject.toString()));
            }

            // The returned text is a fresh serialization, so key order and number formatting may
            // differ from the input even when no score changed.
            return jsonObject.toString();

        } catch (Exception e) {
            // Any exception from parsing or rewriting returns the untouched input, so callers get
            // back the text they passed in.
            if (AIConfig.getInstance().isAndroidDebug()) {
                Log.e(TAG, String.format(Locale.getDefault(), "process error:%s", e.getMessage()), e);
            }
            return result;
        }
    }

    /**
     * 依据overall做等级调整
     */
    private void gradeAdjustment(JSONObject jsonObject, CoreType tp) {
        try {
            // Scaling comes first so the threshold tests below see the relaxed overall. For
            // example, overall 50 with factor 1.1 becomes 55, which skips the capping branch that
            // 50 would have entered.
            multiRelaxationFactor(jsonObject, tp);
            int overall = jsonObject.getInt("overall");
            // Scores from 54 to 79 keep the values the scaling produced.
            if (overall < 54) {
                /** 当overall小于54的时候 */
                if (AIConfig.getInstance().isAndroidDebug()) {
                    Log.i(TAG, String.format(Locale.getDefault(), "overall less than %d", 54));
                }
                // Each sub-score is capped at overall, so with overall 40 accuracy 65 becomes 40
                // and accuracy 30 stays 30.
                setMinimumAccuracy(jsonObject, overall);
                setMinimumFluency(jsonObject, overall);
                setMinimumIntegrity(jsonObject, overall);
                setMinimumRhythm(jsonObject, overall);
                if (tp == CoreType.en_pred_score) {
                    setMinimumPron(jsonObject, overall);
                }
            } else if (overall >= 80) {
                /** 当overall大于等于80的时候 */
                if (AIConfig.getInstance().isAndroidDebug()) {
                    Log.i(TAG, String.format(Locale.getDefault(), "overall great than or equal to %d", 80));
                }
                // Sub-scores are raised to at least 80 however far overall is above it; overall 92
                // lifts accuracy 70 to 80 but leaves 85 alone.
                setMaximumAccuracy(jsonObject, 80);
                setMaximumFluency(jsonObject, 80);
                setMaximumIntegrity(jsonObject, 80);
                setMaximumRhythm(jsonObject, 80);
                if (tp == CoreType.en_pred_score) {
                    // Pron uses overall as its floor instead of 80, so with overall 92 a pron of
                    // 85 becomes 92.
                    setMaximumPron(jsonObject, overall);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将accuracy限制为不超过给定值
     */
    private void setMinimumAccuracy(JSONObject jsonObject, int threshold) {
        try {
            if (jsonObject.has("accuracy")) {
                // getInt also accepts numeric strings and doubles, truncating the latter, while a
                // non-numeric value throws and leaves the field untouched.
                int accuracy = jsonObject.getInt("accuracy");
                accuracy = Math.min(accuracy, threshold);
                jsonObject.put("accuracy", accuracy);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将accuracy提升为不低于给定值
     */
    private void setMaximumAccuracy(JSONObject jsonObject, int threshold) {
        try {
            if (jsonObject.has("accuracy")) {
                int accuracy = jsonObject.getInt("accuracy");
                accuracy = Math.max(accuracy, threshold);
                jsonObject.put("accuracy", accuracy);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将fluency限制为不超过给定值
     */
    private void setMinimumFluency(JSONObject jsonObject, int threshold) {
        try {
            // The object form is tried first. When fluency holds a plain number, getJSONObject
            // throws and the catch retries it as an int. A nested object without overall is left
            // unchanged.
            if (jsonObject.has("fluency")) {
                /** 如果fluency是个节点类型 **/
                JSONObject object = jsonObject.getJSONObject("fluency");
                if (object != null && object.has("overall")) {
                    int fluency = object.getInt("overall");
                    fluency = Math.min(fluency, threshold);
                    object.put("overall", fluency);
                }
            }
        } catch (Exception e) {
            // Also reached when a nested overall is not numeric; the int read below then fails as
            // well and only a stack trace is printed.
            try {
                /** 如果fluency是个数值类型 **/
                int fluency = jsonObject.getInt("fluency");
                fluency = Math.min(fluency, threshold);
                jsonObject.put("fluency", fluency);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 将fluency提升为不低于给定值
     */
    private void setMaximumFluency(JSONObject jsonObject, int threshold) {
        try {
            if (jsonObject.has("fluency")) {
                /** 如果fluency是个节点类型 **/
                JSONObject object = jsonObject.getJSONObject("fluency");
                if (object != null && object.has("overall")) {
                    int fluency = object.getInt("overall");
                    // Mirrors setMinimumFluency with Math.max, so a nested overall of 60 with
                    // threshold 80 becomes 80.
                    fluency = Math.max(fluency, threshold);
                    object.put("overall", fluency);
                }
            }
        } catch (Exception e) {
            try {
                /** 如果fluency是个数值类型 **/
                int fluency = jsonObject.getInt("fluency");
                fluency = Math.max(fluency, threshold);
                jsonObject.put("fluency", fluency);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 将integrity限制为不超过给定值
     */
    private void setMinimumIntegrity(JSONObject jsonObject, int threshold) {
        try {
            if (jsonObject.has("integrity")) {
                int integrity = jsonObject.getInt("integrity");
                integrity = Math.min(integrity, threshold);
                jsonObject.put("integrity", integrity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将integrity提升为不低于给定值
     */
    private void setMaximumIntegrity(JSONObject jsonObject, int threshold) {
        try {
            if (jsonObject.has("integrity")) {
                int integrity = jsonObject.getInt("integrity");
                integrity = Math.max(integrity, threshold);
                jsonObject.put("integrity", integrity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将rhythm限制为不超过给定值
     */
    private void setMinimumRhythm(JSONObject jsonObject, int threshold) {
        try {
            // Same object-then-number fallback as fluency, but the inner catch here takes any
            // Exception rather than only JSONException.
            if (jsonObject.has("rhythm")) {
                /** 如果rhythm是个节点类型 **/
                JSONObject object = jsonObject.getJSONObject("rhythm");
                if (object != null && object.has("overall")) {
                    int rhythm = object.getInt("overall");
                    rhythm = Math.min(rhythm, threshold);
                    object.put("overall", rhythm);
                }
            }
        } catch (Exception e) {
            try {
                /** 如果rhythm是个数值类型 **/
                int rhythm = jsonObject.getInt("rhythm");
                rhythm = Math.min(rhythm, threshold);
                jsonObject.put("rhythm", rhythm);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 将rhythm提升为不低于给定值
     */
    private void setMaximumRhythm(JSONObject jsonObject, int threshold) {
        try {
            if (jsonObject.has("rhythm")) {
                /** 如果rhythm是个节点类型 **/
                JSONObject object = jsonObject.getJSONObject("rhythm");
                if (object != null && object.has("overall")) {
                    int rhythm = object.getInt("overall");
                    rhythm = Math.max(rhythm, threshold);
                    object.put("overall", rhythm);
                }
            }
        } catch (Exception e) {
            try {
                /** 如果rhythm是个数值类型 **/
                int rhythm = jsonObject.getInt("rhythm");
                rhythm = Math.max(rhythm, threshold);
                jsonObject.put("rhythm", rhythm);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 将pron限制为不超过给定值
     */
    private void setMinimumPron(JSONObject jsonObject, int threshold) {
        try {
            if (jsonObject.has("pron")) {
                int pron = jsonObject.getInt("pron");
                pron = Math.min(pron, threshold);
                jsonObject.put("pron", pron);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将pron提升为不低于给定值
     */
    private void setMaximumPron(JSONObject jsonObject, int threshold) {
        try {
            if (jsonObject.has("pron")) {
                int pron = jsonObject.getInt("pron");
                pron = Math.max(pron, threshold);
                jsonObject.put("pron", pron);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 依据配置对OBJECT进行数据放宽处理
     */
    private void multiRelaxationFactor(JSONObject jsonObject, CoreType coreType) {
        try {
            // The same factor scales overall, accuracy and, for en_pred_score, pron; other
            // sub-scores are not scaled. For example, accuracy 95 with factor 1.2 gives 114,
            // stored as 100, and 73 with factor 1.05 gives 76.65, stored as 76.
            float relaxationFactor = AIConfig.getInstance().getRelaxationFactor();
            if (jsonObject.has("overall")) {
                int overall = jsonObject.getInt("overall");
                float newOverall = overall * relaxationFactor;
                // Only the upper end is clamped, and the int cast truncates the float result
                // toward zero.
                int newOverallv1 = (int) Math.min(100, newOverall);
                jsonObject.put("overall", newOverallv1);
            }

            if (jsonObject.has("accuracy")) {
                int accuracy = jsonObject.getInt("accuracy");
                float newAccuracy = accuracy * relaxationFactor;
                int newAccuracyv2 = (int) Math.min(100, newAccuracy);
                jsonObject.put("accuracy", newAccuracyv2);
            }

            if (coreType == CoreType.en_pred_score) {
                if (jsonObject.has("pron")) {
                    int pron = jsonObject.getInt("pron");
                    float newPron = pron * relaxationFactor;
                    int newPronv2 = (int) Math.min(100, newPron);
                    jsonObject.put("pron", newPronv2);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果accuracy > 0，讲accuracy设置成0分
     */
    private void makeAccurancyZero(JSONObject jsonObject) {
        try {
            if (jsonObject.has("accuracy")) {
                int accuracy = jsonObject.getInt("accuracy");
                // Only positive scores are rewritten, so a negative value is kept.
                if (accuracy > 0) {
                    jsonObject.put("accuracy", 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果pron > 0，讲pron设置成0分
     */
    private void makePronZero(JSONObject jsonObject) {
        try {
            if (jsonObject.has("pron")) {
                int pron = jsonObject.getInt("pron");
                if (pron > 0) {
                    jsonObject.put("pron", 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果fluency > 0，讲fluency设置成0分
     */
    private void makeFluencyZero(JSONObject jsonObject) {
        try {
            if (jsonObject.has("fluency")) {
                // The raw value is inspected so both shapes are handled without relying on an
                // exception. A double or numeric string is neither JSONObject nor Integer and is
                // left as is.
                Object object = jsonObject.get("fluency");
                if (object instanceof JSONObject) {
                    /** 节点类型 **/
                    JSONObject object2 = jsonObject.getJSONObject("fluency");
                    if (object2.has("overall")) {
                        if (object2.getInt("overall") > 0)
                            object2.put("overall", 0);
                    }
                } else if (object instanceof Integer) {
                    /** 平级类型 **/
                    if (jsonObject.getInt("fluency") > 0)
                        jsonObject.put("fluency", 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果integrity > 0 ，讲integrity设置成0分
     */
    private void makeIntegrityZero(JSONObject jsonObject) {
        try {
            if (jsonObject.has("integrity")) {
                int integrity = jsonObject.getInt("integrity");
                if (integrity > 0) {
                    jsonObject.put("integrity", 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果rhythm > 0，讲rhythm设置成0分
     */
    private void makeRhythmZero(JSONObject jsonObject) {
        try {
            if (jsonObject.has("rhythm")) {
                // Same two-shape handling as makeFluencyZero, applied to rhythm.
                Object object = jsonObject.get("rhythm");
                if (object instanceof JSONObject) {
                    /** 节点类型 **/
                    JSONObject object2 = jsonObject.getJSONObject("rhythm");
                    if (object2.has("overall")) {
                        if (object2.getInt("overall") > 0)
                            object2.put("overall", 0);
                    }
                } else if (object instanceof Integer) {
                    /** 平级类型 **/
                    if (jsonObject.getInt("rhythm") > 0)
                        jsonObject.put("rhythm", 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This single-argument overload returns its input unchanged; only the four-argument overload
     * adjusts scores.
     */
    @Override
    public String process(String result) {
        return result;
    }

}
