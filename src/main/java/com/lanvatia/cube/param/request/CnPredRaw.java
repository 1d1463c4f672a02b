package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.Rank;

import org.json.JSONObject;

/**
 * cn.pred.raw 单字专家模型输出请求参数
 */
public class CnPredRaw extends TextParam {

    private boolean resultDetailsPhone;
    private boolean resultDetailsWord;

    /** 返回音素 */
    public boolean isResultDetailsPhone() { return resultDetailsPhone; }

    public void setResultDetailsPhone(boolean value) { resultDetailsPhone = value; }

    /** 返回音节 */
    public boolean isResultDetailsWord() { return resultDetailsWord; }

    public void setResultDetailsWord(boolean value) { resultDetailsWord = value; }

    /**
     * Defaults: cn_pred_raw core, rank 100, precision 1.0, audio URL attached. Both detail flags
     * start false.
     */
    public CnPredRaw(String refText) {
        setInTextMode(false);
        setCoreType(CoreType.cn_pred_raw);
        setRank(Rank.rank100);
        setUserId(getConfig().getUserId());
        setPrecision(1.0F);
        setAttachAudioUrl(true);
        setRefText(refText);
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = super.toJsonObject();
        // A null base object is passed on unchanged.
        if (null == json) {
            return null;
        }
        try {
            JSONObject details = new JSONObject();
            details.put("phone", isResultDetailsPhone() ? 1 : 0);
            details.put("word", isResultDetailsWord() ? 1 : 0);
            // Flags go out as 1 or 0, e.g. {"result":{"details":{"phone":0,"word":0}}}. This
            // replaces any result key already present.
            json.put("result", new JSONObject().put("details", details));
        }
        catch (Exception e) {
            // The exception is printed and the partly filled object is still returned.
            e.printStackTrace();
        }
        return json;
    }
}
