/*
 * Holds the settings shared by every scoring request and turns them into one flat JSON object for
 * subclasses to extend. toJsonObject branches on the core type string. "en.comm.cont" gets nested
 * "standard" and "result" objects built from the type, url and use_* fields. Every other type gets
 * precision, textMode and a "result" object carrying only use_details. Extension entries are
 * merged last and can override any key. The lower half holds forwarding accessors that check the
 * runtime subclass and delegate to it. When the subclass does not match, they fall back to false,
 * 0 or null, or do nothing.
 */
package com.lanvatia.cube.param.request;

import com.lanvatia.AIConfig;
import com.lanvatia.core.CoreType;
import com.lanvatia.cube.pattern.Continue;
import com.lanvatia.cube.pattern.Rank;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A score param class.
 */
public class ScoreParam {
    /**
     * Gets local AIConfig config.
     *
     * @return AIConfig.
     */
    protected AIConfig getConfig() {
        // Fetches the AIConfig singleton on the first call and caches it in mConfig. Subclass
        // constructors call this while they run, to read the default user ID.
        if (null == mConfig) {
            mConfig = AIConfig.getInstance();
            return mConfig;
        }
        return mConfig;
    }

    /**
     * Null until getConfig is first called; read only through getConfig.
     */
    private AIConfig mConfig;

    /**
     * Get the core type.
     *
     * @return The core type.
     */
    public CoreType getCoreType() {
        return coreType;
    }

    /**
     * Sets the core type.
     *
     * @param coreType The core type.
     */
    public void setCoreType(CoreType coreType) {
        // toJsonObject dereferences the core type without a null check. An unset core type makes
        // serialization return null instead of throwing.
        this.coreType = coreType;
    }

    /**
     * A type for core type.
     */
    private CoreType coreType;

    /**
     * Sent under "keyWords" only when the core type is "en.prtl.exam", "en.oesy.exam" or
     * "en.pict.exam"; ignored for every other type.
     */
    private JSONArray examKeyWords;
    public JSONArray getExamKeyWords() {
        return examKeyWords;
    }
    public void setExamKeyWords(JSONArray examKeyWords) {
        this.examKeyWords = examKeyWords;
    }

    /**
     * Get reference text.
     *
     * @return Reference text.
     */
    public String getRefText() {
        return refText;
    }

    /**
     * Sets reference text.
     *
     * @param refText Reference text.
     */
    public void setRefText(String refText) {
        this.refText = refText;
    }

    /**
     * Reference text.
     */
    private String refText;

    /**
     * Gets rank score.
     *
     * @return The rank.
     */
    public Rank getRank() {
        return rank;
    }

    /**
     * Sets rank score.
     *
     * @param rank Rank score type.
     */
    public void setRank(Rank rank) {
        // toJsonObject calls rank() on this value, so a null rank makes serialization return null.
        this.rank = rank;
    }

    /**
     * User rank score type.
     */
    private Rank rank;

    /**
     * Set the use ID.
     *
     * @param userId The user ID.
     */
    public void setUserId(String userId) {
        // When null, the "userId" key is left out of the JSON entirely.
        this.userId = userId;
    }

    /**
     * Get the user ID.
     *
     * @return The user ID.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * The user ID.
     */
    private String userId;

    /**
     * Sets res version.
     *
     * @param res The res version.
     */
    public void setRes(String res) {
        // When null, the "res" key is omitted. The subclass constructors shown set it to null, so
        // it is absent unless set afterwards.
        this.res = res;
    }

    /**
     * Get the res version.
     *
     * @return The res version.
     */
    public String getRes() {
        return res;
    }

    /**
     * The res version.
     */
    private String res;

    /**
     * Serialized as the integer 1 or 0 under "attachAudioUrl", not as a JSON boolean.
     */
    public boolean getAttachAudioUrl(){ return attachAudioUrl;}

    /**
     * Sets attach audio URL.
     *
     * @param attachAudioUrl True if need attach audio URL.
     */
    public void setAttachAudioUrl(boolean attachAudioUrl) {
        this.attachAudioUrl = attachAudioUrl;
    }

    /**
     * The marking whether attach audio URL to result.
     */
    private boolean attachAudioUrl;

    /**
     * Becomes "use_details" (1 or 0) inside the nested "result" object. That object is emitted
     * only for core types other than "en.comm.cont".
     */
    public boolean getUseDetails(){ return UseDetails;}

    public void setUseDetails(boolean useDetails) {
        this.UseDetails = useDetails;
    }

    private boolean UseDetails;

    /**
     * The use_* values are copied unchanged into the "result" object only for "en.comm.cont". They
     * default to 0 when never set.
     */
    public int getUse_speed() {
        return use_speed;
    }

    public void setUse_speed(int use_speed) {
        this.use_speed = use_speed;
    }

    public int getUse_wrd_list() {
        return use_wrd_list;
    }

    public void setUse_wrd_list(int use_wrd_list) {
        this.use_wrd_list = use_wrd_list;
    }

    /**
     * Written under the JSON key "use_energy", whose spelling differs from this accessor's name.
     */
    public int getUse_engrgy() {
        return use_engrgy;
    }

    public void setUse_engrgy(int use_engrgy) {
        this.use_engrgy = use_engrgy;
    }

    public int getUse_dim_score() {
        return use_dim_score;
    }

    public void setUse_dim_score(int use_dim_score) {
        this.use_dim_score = use_dim_score;
    }

    public int getUse_tone() {
        return use_tone;
    }

    public void setUse_tone(int use_tone) {
        this.use_tone = use_tone;
    }

    private int use_speed;
    private int use_wrd_list;
    private int use_engrgy;
    private int use_dim_score;
    private int use_tone;


    /**
     * Type and url are emitted only inside the "standard" object, and only for the "en.comm.cont"
     * core type.
     */
    public String getType(){ return type;}

    /**
     * 设置type参数
     *
     * @param type
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getUrl(){ return url;}

    /**
     * 设置url参数
     *
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Sent as "keywords" (lower case) for any core type when non-null. This is a different key
     * from the "keyWords" array used by the exam types.
     */
    public String getkeyWords(){ return keyWords;}

    /**
     * 设置keyWords参数
     *
     * @param keyWords
     */
    public void setkeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    private String type;
    private String url;
    private String keyWords;

    public boolean getrobust(){ return robust;}


    /**
     * Sets robust marking.
     *
     * @param robust True if need robust awarding.
     */
    public void setRobust(boolean robust) {
        this.robust = robust;
    }

    /**
     * The marking whether need robust awarding.
     */
    private boolean robust;

    /**
     * Get the precision.
     *
     * @return Precision.
     */
    public float getPrecision() {
        return precision;
    }

    /**
     * Sets the precision.
     *
     * @param precision The precision.
     */
    public void setPrecision(float precision) {
        // Only exactly 0.5 or 1.0 is accepted. For example, 0.75 throws IllegalArgumentException
        // and leaves the previous value in place. The field stays 0.0 until a valid value is set.
        if (0.5F == precision || 1.0F == precision) {
            this.precision = precision;
        }
        else {
            throw new IllegalArgumentException("Invalid precision.");
        }
    }

    /**
     * The precision.
     */
    private float precision;

    /**
     * key-value about extension param
     */
    private Map<String, Object> extension;

    public void addExtension(String key, Object value) {
        if (extension == null) {
            extension = new HashMap<String, Object>();
        }
        // Entries are merged after all standard keys. For example, addExtension("rank", 4)
        // replaces the rank value in the serialized request.
        extension.put(key, value);
    }

    /** 设置模式 **/
    public void setTextMode(int mod) {
        // Values other than 0, 1 and 3 are silently ignored, so textMode keeps its previous value
        // (0 by default).
        if(mod == 0 || 1 == mod || 3 == mod){
            textMode = mod;
        }
    }
    public int getTextMode(){ return textMode;}

    private int textMode;

    /**
     * Converts params to json as local.
     *
     * @return The json object.
     */
    public JSONObject toJsonObject() {
        // Despite its name, res is the nested result object for non-"en.comm.cont" types, and json
        // is the object returned. On any exception the whole result becomes null.
        JSONObject res = null;
        try {
            res = new JSONObject();
            int DetailsFlag = 0;
            if(getUseDetails()){
                DetailsFlag =1;
            }
            res.put("use_details", DetailsFlag);

            JSONObject json = new JSONObject();

            // The core type string is looked up again for each branch below. A null core type or
            // rank fails here and lands in the catch block.
            json.put("coreType", getCoreType().getType());


            json.put("rank", getRank().rank());

            int atta = 0;
            if(getAttachAudioUrl()){
                atta =1;
            }

            json.put("attachAudioUrl", atta);

            // Each of these three checks adds the exam keyword array, which may be null.
            if(getCoreType().getType().equals("en.prtl.exam")){
                json.put("keyWords",getExamKeyWords());
            }
            if(getCoreType().getType().equals("en.oesy.exam")){
                json.put("keyWords",getExamKeyWords());
            }
            if(getCoreType().getType().equals("en.pict.exam")){
                json.put("keyWords",getExamKeyWords());
            }


            // For "en.comm.cont", precision, textMode and use_details are never sent. The use_*
            // flags go into "result" instead.
            if(getCoreType().getType().equals("en.comm.cont")){
                JSONObject standard = new JSONObject();
                standard.put("type", getType());
                standard.put("url", getUrl());

                JSONObject result = new JSONObject();
                result.put("use_speed", getUse_speed());
                result.put("use_wrd_list", getUse_wrd_list());
                result.put("use_energy", getUse_engrgy());
                result.put("use_dim_score", getUse_dim_score());
                result.put("use_tone", getUse_tone());

                json.put("standard", standard);
                json.put("result", result);
            }else{
                // Precision is written as a float, so 1.0F appears as a decimal number, not an
                // integer.
                json.put("precision", getPrecision());
                json.put("textMode", getTextMode());
                json.put("result", res);
            }
            if (getUserId() != null) {
                json.put("userId", getUserId());
            }
            if (getRes() != null) {
                json.put("res", getRes());
            }
            if (getkeyWords() != null) {
                json.put("keywords", getkeyWords());
            }

            // Runs last, so an extension key equal to a standard key wins. Iteration order follows
            // the HashMap, not insertion order.
            if(extension != null && !extension.isEmpty()){
                for (Map.Entry<String, Object> entry : extension.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }

            return json;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*===================== content params for each core type =====================*/

    /*--------------------- en.word.score (en_word_score) ---------------------*/
    /**
     * 返回松弛因子
     * @return 返回松弛因子
     */
    public int getRelaxationFactorForEnWordScore() {
        // Each ...ForEnWordScore getter works only when this object is an EnWordScore at runtime.
        // On any other subclass it returns a neutral default instead of throwing.
        if (this instanceof EnWordScore) {
            return ((EnWordScore)this).getRelaxationFactor();
        }
        return 0;
    }

    /**
     * 设置松弛因子(-10~10)
     * @param value
     */
    public void setRelaxationFactorForEnWordScore(int value) {
        // Silently does nothing on other subclasses. On an EnWordScore, values outside -10..10
        // still throw IllegalArgumentException from the subclass setter.
        if (this instanceof EnWordScore) {
            ((EnWordScore)this).setRelaxationFactor(value);
        }
    }

    /**
     * 返回详细音素得分细节
     * @return true=返回详细音素得分细节
     */
    public boolean isResultDetailsPhoneForEnWordScore() {
        // Reads the flag from the subclass's result settings, which its constructors create, and
        // returns false for other types.
        if (this instanceof EnWordScore) {
            return ((EnWordScore)this).isResultDetailsPhone();
        }
        return false;
    }

    /**
     * 设置是否返回详细音素得分细节
     * @param value
     */
    public void setResultDetailsPhoneForEnWordScore(boolean value) {
        if (this instanceof EnWordScore) {
            ((EnWordScore)this).setResultDetailsPhone(value);
        }
    }

    /**
     * 返回音素和韵律信息
     * @return True 表示返回音素和韵律信息
     */
    public boolean isResultDetailsRawForEnWordScore() {
        if (this instanceof EnWordScore) {
            return ((EnWordScore)this).isResultDetailsRaw();
        }
        return false;
    }

    /**
     * 设置是否返回音素和韵律信息
     * @param value True 表示返回音素和韵律信息
     */
    public void setResultDetailsRawForEnWordScore(boolean value) {
        if (this instanceof EnWordScore) {
            ((EnWordScore)this).setResultDetailsRaw(value);
        }
    }

    /**
     * 返回音标串信息
     * @return True表示需要返回音标串信息
     */
    public boolean isResultDetailsSymForEnWordScore() {
        if (this instanceof EnWordScore) {
            return ((EnWordScore)this).isResultDetailsSym();
        }
        return false;
    }

    /**
     * 设置是否返回音标串信息
     * @param value True表示需要返回音标串信息
     */
    public void setResultDetailsSymForEnWordScore(boolean value) {
        if (this instanceof EnWordScore) {
            ((EnWordScore)this).setResultDetailsSym(value);
        }
    }

    /*--------------------- en.sent.score ---------------------*/
    /**
     * 返回松弛因子
     * @return 返回松弛因子
     */
    public int getRelaxationFactorForEnSentScore() {
        // The EnSentScore forwarders follow the same pattern: the getter returns 0 or false when
        // the type does not match, and the setter is ignored.
        if (this instanceof EnSentScore) {
            return ((EnSentScore)this).getRelaxationFactor();
        }
        return 0;
    }

    /**
     * 设置松弛因子
     * @param value
     */
    public void setRelaxationFactorForEnSentScore(int value) {
        if (this instanceof EnSentScore) {
            ((EnSentScore)this).setRelaxationFactor(value);
        }
    }

    /**
     * 返回详细音素得分细节
     * @return true=返回详细音素得分细节
     */
    public boolean isResultDetailsPhoneForEnSentScore() {
        if (this instanceof EnSentScore) {
            return ((EnSentScore)this).isResultDetailsPhone();
        }
        return false;
    }

    /**
     * 设置是否返回详细音素得分细节
     * @param value
     */
    public void setResultDetailsPhoneForEnSentScore(boolean value) {
        if (this instanceof EnSentScore) {
            ((EnSentScore)this).setResultDetailsPhone(value);
        }
    }

    /**
     * 返回音素和韵律信息
     * @return True 表示返回音素和韵律信息
     */
    public boolean isResultDetailsRawForEnSentScore() {
        if (this instanceof EnSentScore) {
            return ((EnSentScore)this).isResultDetailsRaw();
        }
        return false;
    }

    /**
     * 设置是否返回音素和韵律信息
     * @param value True 表示返回音素和韵律信息
     */
    public void setResultDetailsRawForEnSentScore(boolean value) {
        if (this instanceof EnSentScore) {
            ((EnSentScore)this).setResultDetailsRaw(value);
        }
    }

    /**
     * 返回音标串信息
     * @return True表示需要返回音标串信息
     */
    public boolean isResultDetailsSymForEnSentScore() {
        if (this instanceof EnSentScore) {
            return ((EnSentScore)this).isResultDetailsSym();
        }
        return false;
    }

    /**
     * 设置是否返回音标串信息
     * @param value True表示需要返回音标串信息
     */
    public void setResultDetailsSymForEnSentScore(boolean value) {
        if (this instanceof EnSentScore) {
            ((EnSentScore)this).setResultDetailsSym(value);
        }
    }

    /**
     * 返回连续音评分信息
     * @return True表示需要返回连续音评分信息
     */
    public boolean isResultUseContiSpeechForEnSentScore() {
        if (this instanceof EnSentScore) {
            return ((EnSentScore)this).isResultUseContiSpeech();
        }
        return false;
    }

    /**
     * 设置是否返回连续音评分信息
     * @param value True 表示返回连续音评分信息
     */
    public void setResultUseContiSpeechForEnSentScore(boolean value) {
        if (this instanceof EnSentScore) {
            ((EnSentScore)this).setResultUseContiSpeech(value);
        }
    }

    /**
     * 返回连续音使用的连接关系信息
     * @return True表示需要返回连续音使用的连接关系信息
     */
    public boolean isContiSpeechUseOnlyContiForEnSentScore() {
        if (this instanceof EnSentScore) {
            return ((EnSentScore)this).isContiSpeechUseOnlyConti();
        }
        return false;
    }

    /**
     * 设置是否返回连续音使用的连接关系信息
     * @param value True 表示返回连续音使用的连接关系信息
     */
    public void setContiSpeechUseOnlyContiForEnSentScore(boolean value) {
        if (this instanceof EnSentScore) {
            ((EnSentScore)this).setContiSpeechUseOnlyConti(value);
        }
    }

    /**
     * 返回支持连音的连接关系信息
     * @return 支持连音的连接关系标识
     */
    public Continue[] getContiSpeechConnForEnSentScore() {
        // The array getters return null for non-EnSentScore objects. Callers must handle null
        // separately from an empty array.
        if (this instanceof EnSentScore) {
            return ((EnSentScore)this).getContiSpeechConn();
        }
        return null;
    }

    /**
     * 设置支持连音的连接关系信息
     * @param value 支持连音的连接关系标识
     */
    public void setContiSpeechConnForEnSentScore(Continue[] value) {
        if (this instanceof EnSentScore) {
            ((EnSentScore)this).setContiSpeechConn(value);
        }
    }

    /**
     * 返回不支持发生连音的连接关系信息
     * @return 不支持发生连音的连接关系标识
     */
    public Continue[] getContiSpeechNoConnForEnSentScore() {
        if (this instanceof EnSentScore) {
            return ((EnSentScore)this).getContiSpeechNoConn();
        }
        return null;
    }

    /**
     * 设置不支持发生连音的连接关系信息
     * @param value 不支持发生连音的连接关系标识
     */
    public void setContiSpeechNoConnForEnSentScore(Continue[] value) {
        if (this instanceof EnSentScore) {
            ((EnSentScore)this).setContiSpeechNoConn(value);
        }
    }

    /*--------------------- "en.pred.score" ---------------------*/
    /**
     * 返回支持rank4得分信息
     * @return
     */
    public boolean isClientParamsExtSubitemRank4ForEnPredScore() {
        // The EnPredScore forwarders delegate only when the runtime type matches. Otherwise the
        // getters return false or null and the setters do nothing.
        if (this instanceof EnPredScore) {
            return ((EnPredScore)this).isClientParamsExtSubitemRank4();
        }
        return false;
    }

    /**
     * 设置支持rank4得分信息
     * @param value
     */
    public void setClientParamsExtSubitemRank4ForEnPredScore(boolean value) {
        if (this instanceof EnPredScore) {
            ((EnPredScore)this).setClientParamsExtSubitemRank4(value);
        }
    }

    /**
     * 返回单词详细信息
     * @return
     */
    public boolean isClientParamsExtWordDetailsForEnPredScore() {
        if (this instanceof EnPredScore) {
            return ((EnPredScore)this).isClientParamsExtWordDetails();
        }
        return false;
    }

    /**
     * 设置单词详细信息
     * @param value
     */
    public void setClientParamsExtWordDetailsForEnPredScore(boolean value) {
        if (this instanceof EnPredScore) {
            ((EnPredScore)this).setClientParamsExtWordDetails(value);

        }
    }

    /**
     * 返回音素详细信息
     * @return
     */
    public boolean isClientParamsExtPhnDetailsForEnPredScore() {
        if (this instanceof EnPredScore) {
            return ((EnPredScore)this).isClientParamsExtPhnDetails();
        }
        return false;
    }

    /**
     * 设置音素详细信息
     * @param value
     */
    public void setClientParamsExtPhnDetailsForEnPredScore(boolean value) {
        if (this instanceof EnPredScore) {
            ((EnPredScore)this).setClientParamsExtPhnDetails(value);
        }
    }

    /**
     * 返回单句评分详细信息
     * @return
     */
    public boolean isClientParamsExtCurSntForEnPredScore() {
        if (this instanceof EnPredScore) {
            return ((EnPredScore)this).isClientParamsExtCurSnt();
        }
        return false;
    }

    /**
     * 设置单句评分详细信息
     * @param value
     */
    public void setClientParamsExtCurSntForEnPredScore(boolean value) {
        if (this instanceof EnPredScore) {
            ((EnPredScore)this).setClientParamsExtCurSnt(value);
        }
    }

    /**
     * 返回语言模型名称
     * @return
     */
    public String getLmForEnPredScore() {
        // The String getters here return null for other types, so null does not prove the value
        // was unset on an EnPredScore.
        if (this instanceof EnPredScore) {
            return ((EnPredScore)this).getLm();
        }
        return null;
    }

    /**
     * 设置语言模型名称
     * @param value
     */
    public void setLmForEnPredScore(String value) {
        if (this instanceof EnPredScore) {
            ((EnPredScore)this).setLm(value);
        }
    }

    /**
     * 返回评测类id
     * @return
     */
    public String getQidForEnPredScore() {
        if (this instanceof EnPredScore) {
            return ((EnPredScore)this).getQid();
        }
        return null;
    }

    /**
     * 设置评测类id
     * @param value
     */
    public void setQidForEnPredScore(String value) {
        if (this instanceof EnPredScore) {
            ((EnPredScore)this).setQid(value);
        }
    }

/*--------------------- cn.pred.raw ---------------------*/
    /**
     * 返回音素
     * @return true表示返回音素
     */
    public boolean isResultDetailsPhoneForCnPredRaw() {
        // The CnPredRaw forwarders follow the same check-and-delegate rule and return false when
        // the type does not match.
        if (this instanceof CnPredRaw) {
            return ((CnPredRaw)this).isResultDetailsPhone();
        }
        return false;
    }

    /**
     * 设置音节是否返回
     * @param value
     */
    public void setResultDetailsWordForCnPredRaw(boolean value) {
        if (this instanceof CnPredRaw) {
            ((CnPredRaw)this).setResultDetailsWord(value);
        }
    }

    /**
     * 返回音节
     * @return true 表示返回音节
     */
    public boolean isResultDetailsWordForCnPredRaw() {
        if (this instanceof CnPredRaw) {
            return ((CnPredRaw)this).isResultDetailsWord();
        }
        return false;
    }

    /**
     * 设置音素是否返回
     * @param value
     */
    public void setResultDetailsPhoneForCnPredRaw(boolean value) {
        if (this instanceof CnPredRaw) {
            ((CnPredRaw)this).setResultDetailsPhone(value);
        }
    }

    /*--------------------- cn.pred.score ---------------------*/
    /**
     * 返回音素
     * @return true表示返回音素
     */
    public boolean isResultDetailsPhoneForCnPredScore() {
        // The CnPredScore forwarders mirror the CnPredRaw ones but check a different subclass. An
        // object matches only the branch for its own class hierarchy.
        if (this instanceof CnPredScore) {
            return ((CnPredScore)this).isResultDetailsPhone();
        }
        return false;
    }

    /**
     * 设置音节是否返回
     * @param value
     */
    public void setResultDetailsWordForCnPredScore(boolean value) {
        if (this instanceof CnPredScore) {
            ((CnPredScore)this).setResultDetailsWord(value);
        }
    }

    /**
     * 返回音节
     * @return true 表示返回音节
     */
    public boolean isResultDetailsWordForCnPredScore() {
        if (this instanceof CnPredScore) {
            return ((CnPredScore)this).isResultDetailsWord();
        }
        return false;
    }

    /**
     * 设置音素是否返回
     * @param value
     */
    public void setResultDetailsPhoneForCnPredScore(boolean value) {
        if (this instanceof CnPredScore) {
            ((CnPredScore)this).setResultDetailsPhone(value);
        }
    }
}
