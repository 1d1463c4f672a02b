/*
 * Rewrites phones in each details entry of an evaluation result. After an "s", a voiced stop (b,
 * d, g, dr) followed by a vowel from vowelList is replaced by its voiceless counterpart from
 * sonantMap, keeping its score. The split "s d r" plus vowel pattern also turns "d" into "t".
 * process passes every details entry through reviseSonantPhone and swaps in the new array. When
 * any phone changed, stress names are rebuilt from the revised phones. A JSONException in process
 * returns the input unchanged.
 */
package com.lanvatia.cube.policy;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SonantPostProcess extends PostProcess {

    /**
     * The three static tables are filled once in the static block and are only read afterwards, by
     * all instances.
     */
    private static ArrayList<String> sonantList = new ArrayList<>();
    private static ArrayList<String> vowelList = new ArrayList<>();
    private static HashMap<String, String> sonantMap = new HashMap<>();
    String TAG = "SonantPostProcess";

    static {
        // b->p, d->t,g->k,dr->tr
        if(sonantList != null){
            sonantList.add("b");
            sonantList.add("d");
            sonantList.add("g");
            sonantList.add("dr");
        }

        // Phones accepted as the one following the voiced stop. "y" is included here alongside the
        // vowel symbols.
        if(vowelList != null){
            vowelList.add("ih");
            vowelList.add("ax");
            vowelList.add("oh");
            vowelList.add("aa");
            vowelList.add("uh");
            vowelList.add("ah");
            vowelList.add("eh");
            vowelList.add("ae");
            vowelList.add("iy");
            vowelList.add("er");
            vowelList.add("axr");
            vowelList.add("ao");
            vowelList.add("uw");
            vowelList.add("y");
            vowelList.add("aa");
            vowelList.add("ey");
            vowelList.add("ay");
            vowelList.add("oy");
            vowelList.add("aw");
            vowelList.add("ow");
            vowelList.add("ia");
            vowelList.add("ea");
            vowelList.add("ua");
        }

        if(sonantMap != null){
            sonantMap.put("b", "p");
            sonantMap.put("d", "t");
            sonantMap.put("g", "k");
            sonantMap.put("dr", "tr");
        }
    }

    @Override
    public String process(String evalResult) {
        try {
            JSONObject jsonResult = new JSONObject(evalResult);
            if(!jsonResult.has("result")){
                return evalResult;
            }

            JSONObject resultJsonObject = jsonResult.getJSONObject("result");
            if(!resultJsonObject.has("details")){
                return evalResult;
            }

            JSONArray detailArray = resultJsonObject.getJSONArray("details");
            int detailNums = detailArray.length();
            JSONArray newDetailArray = new JSONArray();
            // reviseSonantPhone returns the same entry object, changed in place when needed, so
            // the order of entries is preserved.
            for (int i = 0; i < detailNums; i++) {
                JSONObject detailObject = detailArray.getJSONObject(i);
                newDetailArray.put(reviseSonantPhone(detailObject));
            }
            resultJsonObject.put("details",newDetailArray);
            jsonResult.put("result",resultJsonObject);
            return jsonResult.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return evalResult;
    }

    private JSONObject reviseSonantPhone(JSONObject detailObject) {
        if (detailObject == null)
            return null;

        try {
            if (!detailObject.has("phone")) {
                return detailObject;
            }
            JSONArray phoneArray = detailObject.getJSONArray("phone");
            int phoneNums = phoneArray.length();
            // 评测词语至少3个音素
            if (phoneNums < 3)
                return detailObject;

            // This is a fast check on the serialized phone array for any phone whose char is
            // exactly "s", before the per-phone scan.
            if (phoneArray.toString().contains(
                    "\"char\":\"s\"") == false) {
                return detailObject; //不包含音素s
            }
            ArrayList<Integer> yisArray = new ArrayList<Integer>();
            ArrayList<Integer> targetArray = new ArrayList<Integer>();
            // Collects the index of every "s" phone, since a word may contain several.
            for (int i = 0; i < phoneNums; i++) {
                JSONObject phoneObject = phoneArray.getJSONObject(i);
                String phoneName = phoneObject.getString("char");
                if ("s".equals(phoneName)) {
                    yisArray.add(i);
                }
            }
            for (Integer yisPos : yisArray) {
                // Two phones must follow the "s". For example, [s, d, ey] gives yisPos 0 with "d"
                // in sonantList and "ey" in vowelList, so index 1 is marked.
                if (yisPos + 2 < phoneNums) {
                    JSONObject yiObject = phoneArray.getJSONObject(yisPos + 1);
                    JSONObject behindyiObject = phoneArray.getJSONObject(yisPos + 2);
                    String yiName = yiObject.getString("char");
                    String behindName = behindyiObject.getString("char");
                    boolean k1 = sonantList.contains(yiName);
                    boolean k2 = vowelList.contains(behindName);
                    if (k1 && k2) {
                        targetArray.add((yisPos + 1));
                    }

                    boolean j1 = yiName.equals("d");
                    boolean j2 = behindName.equals("r");
                    // Handles "dr" given as separate "d" and "r" phones, which needs a vowel at
                    // yisPos+3. For example, [s, d, r, ah, p] marks index 1.
                    if (j1 && j2 && yisPos + 3 < phoneNums) { //比如"s d r ah p"

                        JSONObject behindbehindObject = phoneArray.getJSONObject(yisPos + 3);
                        String behindbehindName = behindbehindObject.getString("char");
                        if (vowelList.contains(behindbehindName)) {
                            targetArray.add((yisPos + 1));
                        }
                    }

                }
            }

            JSONArray newPhoneArray = new JSONArray();
            boolean needRevise = false;
            for (int i = 0; i < phoneNums; i++) {
                JSONObject phoneObject = phoneArray.getJSONObject(i);
                if (targetArray.contains(i)) {
                    String phoneName = phoneObject.getString("char");
                    int score = phoneObject.getInt("score");
                    // The replacement is a new object carrying only "char" and "score"; any other
                    // fields of the original phone are not copied.
                    if (sonantList.contains(phoneName)) {
                        JSONObject newObject = new JSONObject();
                        newObject.put("char", sonantMap.get(phoneName));
                        newObject.put("score", score);
                        newPhoneArray.put(newObject);
                    } else if (phoneName.equals("d")) {
                        JSONObject newObject = new JSONObject();
                        newObject.put("char", "t");
                        newObject.put("score", score);
                        newPhoneArray.put(newObject);
                    } else {
                        continue;
                    }
                    needRevise = true;
                } else {//正常发音分数也要带到新的array中。
                    // Unmarked phones are carried over as the same objects, with their scores
                    // kept.
                    newPhoneArray.put(phoneObject);
                }
            }
            detailObject.put("phone", newPhoneArray);
            //对于sth的发音，后面重音结果也要跟着变
            if (detailObject.has("stress")) {
                if (needRevise) {
                    JSONArray stressArray = detailObject.getJSONArray("stress");
                    JSONArray newStressArray = new JSONArray();
                    int stressNum = stressArray.length();
                    int syn = 0;
                    for (int i = 0; i < stressNum; i++) {
                        JSONObject stressObject = stressArray.getJSONObject(i);
                        String stressName = stressObject.getString("char");
                        String[] values = stressName.split("_");
                        StringBuilder valuesBd = new StringBuilder();
                        for (int j = 0; j < values.length; j++) {
                            JSONObject nobj = newPhoneArray.getJSONObject(j + syn);
                            valuesBd.append(nobj.getString("char"));
                            if (j != values.length - 1) {
                                valuesBd.append("_");
                            }
                        }
                        stressObject.put("char", valuesBd.toString());
                        newStressArray.put(stressObject);
                        syn += values.length;
                    }
                    detailObject.put("stress", newStressArray);
                }
            }
            return detailObject;
        } catch (JSONException e) {
            // After a failure, the entry is returned as it stands, which may include phones
            // already replaced above.
            e.printStackTrace();
        }
        return detailObject;
    }
}
