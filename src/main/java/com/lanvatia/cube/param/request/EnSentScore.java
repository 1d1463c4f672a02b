package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.Continue;
import com.lanvatia.cube.pattern.Rank;
import com.lanvatia.cube.pattern.SentContiSpeech;
import com.lanvatia.cube.pattern.SentResult;

import org.json.JSONObject;

/**
 * en.sent.score 句子评测请求参数
 */
public class EnSentScore extends TextParam {

    /**
     * Created at the end of the constructor. The result and conti-speech accessors below need
     * these objects.
     */
    private SentResult sentResult;

    private SentContiSpeech contiSpeech;

    private int relaxationFactor;

    public boolean isResultDetailsPhone() { return sentResult.isResultDetailsPhone(); }

    public void setResultDetailsPhone(boolean value) {
        sentResult.setResultDetailsPhone(value);
    }

    public boolean isResultDetailsRaw() { return sentResult.isResultDetailsRaw(); }

    public void setResultDetailsRaw(boolean value) {
        sentResult.setResultDetailsRaw(value);
    }

    public boolean isResultDetailsSym() { return sentResult.isResultDetailsSym(); }

    public void setResultDetailsSym(boolean value) {
        sentResult.setResultDetailsSym(value);
    }

    public boolean isResultUseContiSpeech() { return sentResult.isUseContiSpeech(); }

    public void setResultUseContiSpeech(boolean value) {
        sentResult.setUseContiSpeech(value);
    }

    public boolean isContiSpeechUseOnlyConti() { return contiSpeech.isUseOnlyConti(); }

    public void setContiSpeechUseOnlyConti(boolean value) {
        contiSpeech.setUseOnlyConti(value);
    }

    public Continue[] getContiSpeechConn() { return contiSpeech.getConn(); }

    public void setContiSpeechConn(Continue[] value) {
        contiSpeech.setConn(value);
    }

    public Continue[] getContiSpeechNoConn() { return contiSpeech.getNoconn(); }

    public void setContiSpeechNoConn(Continue[] value) {
        contiSpeech.setNoconn(value);
    }

    /**
     * 返回松弛因子，默认为0
     */
    public int getRelaxationFactor(){ return relaxationFactor; }

    /**
     * 设置松弛因子(-10~10)
     */
    public void setRelaxationFactor(int value) {
        // Inclusive range, e.g. -10 and 10 pass, 11 throws.
        if (value < -10 || value > 10) {
            throw new IllegalArgumentException("Invalid relaxationFactor.");
        }
        relaxationFactor = value;
    }

    public EnSentScore(String refText) {
        setInTextMode(false);
        setCoreType(CoreType.en_sent_score);
        setRank(Rank.rank100);
        setUserId(getConfig().getUserId());
        setPrecision(1.0F);
        setRes(null);
        setAttachAudioUrl(true);
        setRobust(false);
        // 0 is inside the range, so this call never throws.
        setRelaxationFactor(0);
        setRefText(refText);
        // Must run before any accessor that delegates to sentResult or contiSpeech, or that
        // accessor throws NullPointerException.
        sentResult = new SentResult();
        contiSpeech = new SentContiSpeech();
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject json = super.toJsonObject();
        if (null == json) {
            // A null base object is passed on unchanged.
            return null;
        }
        try {
            json.put("relaxation_factor", getRelaxationFactor());
            // Replaces any result key already present with the nested result settings.
            json.put("result", sentResult.toJsonObject());
            json.put("contispeech", contiSpeech.toJsonObject());
        }
        catch (Exception e) {
            // The exception is printed and the partly filled object is still returned.
            e.printStackTrace();
        }
        return json;
    }
}
