/*
 * Raises low per-word scores in a rank-100 evaluation result. This happens only when overall is
 * positive, rank equals Rank.rank100.rank() and AIConfig's getImproveScroe flag is set. Then each
 * details entry whose "char" WordFilter contains and whose score is below 70 gets a random score
 * from 70 to 84. The JSON is re-serialized on success, and a JSONException returns the input
 * unchanged. The four-argument overload ignores its extra arguments and delegates to the
 * single-argument one.
 */
package com.lanvatia.cube.policy;

import android.util.Log;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.Rank;
import com.lanvatia.cube.util.constant.WordFilter;

import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScorePostProcess extends PostProcess {

    static final String TAG = "ScorePostProcess";

    @Override
    public String process(String evalResult) {
        if (AIConfig.getInstance().isAndroidDebug()) Log.d(TAG, String.format(Locale.getDefault(), "before process:%s",evalResult));
        int ran;
        // Null or empty input is returned as is, before any parsing.
        if (evalResult == null || "".equals(evalResult)) return evalResult;
        try {
            JSONObject jsonObject = new JSONObject(evalResult);
            if (!jsonObject.has("result")) return evalResult;
            JSONObject resultJson = jsonObject.getJSONObject("result");
            if (resultJson == null) return evalResult;

            Random rand = new Random();
            // getInt throws a JSONException when "rank" or "overall" is missing or not numeric.
            // The catch below then returns the original string.
            int rank = resultJson.getInt("rank");
            int overall = resultJson.getInt("overall");
            if (overall > 0 && (Rank.rank100.rank() == rank)) {
                if (AIConfig.getInstance().getImproveScroe()) {
                    JSONArray details = resultJson.getJSONArray("details");
                    String charstr;
                    int score;
                    int wordCount;
                    if (details != null) {
                        wordCount = details.length();
                        for (int index = 0; index < wordCount; index++) {
                            JSONObject item = details.getJSONObject(index);
                            charstr = item.getString("char");
                            score = item.getInt("score");
                            if (WordFilter.contains(charstr) && score < 70) {
                                // nextInt(15) yields 0 to 14, so the new score falls in 70 to 84.
                                // For example, a score of 55 with a draw of 9 becomes 79; scores
                                // of 70 and above are never touched.
                                ran = 70 + rand.nextInt(15);
                                item.put("score", ran);
                            }
                        }
                    }

                }
            }

            if (AIConfig.getInstance().isAndroidDebug()) Log.d(TAG, String.format(Locale.getDefault(), "after process:%s",jsonObject.toString()));
            return jsonObject.toString();
        } catch (JSONException e) {
            if (AIConfig.getInstance().isAndroidDebug()) Log.e(TAG, String.format(Locale.getDefault(), "process error:%s",e.getMessage()),e);
        }
        return evalResult;
    }

    @Override
    public String process(String evalResult, CoreType coreType, Rank rank, boolean isNoOral) {
        // coreType, rank and isNoOral are not used; scoring depends only on the JSON content.
        return process(evalResult);
    }
}
