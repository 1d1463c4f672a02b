package com.lanvatia.cube.param.request;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.Rank;
import com.lanvatia.cube.pattern.RefText;
import com.lanvatia.cube.pattern.SentResult;

import org.json.JSONObject;

/**
 * Word-score request for the en_word_score core type. The result detail flags are held in a
 * SentResult, which the constructors create.
 */
public class EnWordScore extends TextParam{
    private SentResult _sentResult;

    private SentResult getSentResult() {
        return _sentResult;
    }

    private void setSentResult(SentResult _sentResult) {
        this._sentResult = _sentResult;
    }

    /**
     * 返回详细音素得分细节
     * @return
     */
    public boolean isResultDetailsPhone() { return getSentResult().isResultDetailsPhone(); }

    /**
     * 返回详细单词得分细节
     * @return
     */
    public boolean isResultDetailsWord() {return getSentResult().isResultDetailWord(); }

    /**
     * 设置是否返回详细单词得分细节
     * @param value true=返回详细单词得分细节
     */
    public void setResultDetailsWord(boolean value) {
        getSentResult().setResultDetailsWord(value);
    }

    /**
     * 设置是否返回详细音素得分细节
     * @param value true=返回详细音素得分细节
     */
    public void setResultDetailsPhone(boolean value) {
        getSentResult().setResultDetailsPhone(value);
    }

    /**
     * 返回音素和韵律信息
     * @return
     */
    public boolean isResultDetailsRaw() {return getSentResult().isResultDetailsRaw(); }

    /**
     * 设置是否返回音素和韵律信息
     * @param value True 表示返回音素和韵律信息
     */
    public void setResultDetailsRaw(boolean value) {
        getSentResult().setResultDetailsRaw(value);
    }

    /**
     * 返回音标串信息
     * @return
     */
    public boolean isResultDetailsSym() { return getSentResult().isResultDetailsSym(); }

    /**
     * 设置是否返回音标串信息
     * @param value True表示需要返回音标串信息
     */
    public void setResultDetailsSym(boolean value) {
        getSentResult().setResultDetailsSym(value);
    }


    private int relaxationFactor;

    /**
     * 返回松弛因子，默认为0
     * @return
     */
    public int getRelaxationFactor(){ return relaxationFactor; }

    /**
     * 设置松弛因子(-10~10)
     * @param value 设置该值
     */
    public void setRelaxationFactor(int value) {
        // The range is -10 to 10 inclusive. A value such as 11 or -11 throws and leaves the
        // previous factor unchanged.
        if (value < -10 || value > 10) {
            throw new IllegalArgumentException("Invalid relaxationFactor.");
        }
        relaxationFactor = value;
    }

    /**
     * Constructs a param for word score request.
     * @param refText Reference text.
     */
    public EnWordScore(String refText) {
        // Sets the use text mode.
        setInTextMode(false);
        // Sets the core type.
        setCoreType(CoreType.en_word_score);
        // Sets the rank.
        setRank(Rank.rank100);
        // Sets user ID.
        setUserId(getConfig().getUserId());
        // Sets precision.
        setPrecision(1.0F);
        // Sets res version.
        setRes(null);
        // Sets attach audio URL.
        setAttachAudioUrl(true);
        // Sets robust marking.
        setRobust(false);
        // Zero lies inside the -10 to 10 range, so this call cannot throw here.
        setRelaxationFactor(0);
        // Sets ref text.
        setRefText(refText);
        // Sets result param.
        SentResult result = new SentResult();
        // Every detail getter and setter above dereferences this object.
        setSentResult(result);
    }

    /**
     * Constructs a param for word score request.
     * @param refText Reference text.
     */
    public EnWordScore(RefText refText) {
        if (refText != null) {
            // Sets the use text mode.
            setInTextMode(true);
            // Sets ref text.
            setTextModeRefText(refText);
            // Sets the core type.
            setCoreType(CoreType.en_word_score);
            // Sets the rank.
            setRank(Rank.rank100);
            // Sets user ID.
            setUserId(getConfig().getUserId());
            // Sets precision.
            setPrecision(1.0F);
            // Sets res version.
            setRes(null);
            // Sets attach audio URL.
            setAttachAudioUrl(true);
            // Sets robust marking.
            setRobust(false);
            setRelaxationFactor(0);
            // Sets result param.
            SentResult result = new SentResult();
            setSentResult(result);
        }
    }

    /**
     * Converts to json.
     * @return JSON object.
     */
    @Override
    public JSONObject toJsonObject() {
        // The base class returns null when serialization fails, for example when the core type is
        // unset. That null is passed on unchanged.
        JSONObject json = super.toJsonObject();
        if (null == json) {
            return null;
        }
        try {
            json.put("relaxation_factor", getRelaxationFactor());
            // This replaces the "result" object the base class wrote, which held use_details.
            json.put("result", getSentResult().toJsonObject());
        }
        catch (Exception e) {
            // A failure here is only printed, and the partly filled object is still returned.
            e.printStackTrace();
        }
        return json;
    }
}
