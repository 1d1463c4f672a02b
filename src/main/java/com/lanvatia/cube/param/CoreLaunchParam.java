/*
 * Builds the launch configuration for a speech scoring core and turns it into the JSON string that
 * getCoreLaunchParams returns. The structured constructors create App, Audio, Vad, Result and a
 * RequestWrapper holding the ScoreParam, and the accessors here read or change those parts before
 * that string is built. The manual constructor instead stores a caller-supplied JSON string, which
 * is returned unchanged and leaves all of those parts null, so guarded accessors answer null, zero
 * or false and ignore writes. For the Chinese word and sentence types, the reference text is
 * converted to phonetics through CoreService, which also records the last Chinese word. The RES
 * variant carries a RES value and leaves result, vad and sound intensity out of the output.
 */
package com.lanvatia.cube.param;

import com.lanvatia.core.CoreService;
import com.lanvatia.core.CoreType;
import com.lanvatia.core.PhoneticCallback;
import com.lanvatia.cube.crash.InvalidCoreTypeException;
import com.lanvatia.cube.param.request.ScoreParam;
import com.lanvatia.cube.pattern.App;
import com.lanvatia.cube.pattern.Audio;
import com.lanvatia.cube.pattern.AudioCompress;
import com.lanvatia.cube.pattern.AudioType;
import com.lanvatia.cube.pattern.Continue;
import com.lanvatia.cube.pattern.Rank;
import com.lanvatia.cube.pattern.RefText;
import com.lanvatia.cube.pattern.RequestWrapper;
import com.lanvatia.cube.pattern.Result;
import com.lanvatia.cube.pattern.Vad;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 引擎启动参数
 * coreProvideType|app|audio|request等json结构
 *
 */
public class CoreLaunchParam extends CoreParam {

    /**
     * True only for instances built by the RES constructor; getCoreLaunchParams then leaves out
     * the result, soundIntensityEnable and vad keys.
     */
    private boolean isSynParam;

    public boolean isSynParam() {
        return isSynParam;
    }

    private void setSynParam(boolean isSynParam) {
        this.isSynParam = isSynParam;
    }

    /**
     * Set only by the JSON string constructor. While it is true the part objects below stay null,
     * which is why most accessors test it before dereferencing them.
     */
    private boolean isManual;

    /**
     * Parts written to the app, audio, vad and request keys. The structured constructors create
     * them, and the RES constructor creates no Vad or Result.
     */
    private App _app;
    private Audio _audio;
    private boolean _soundIntensityEnable;
    private Vad _vad;
    private CoreType coreType;
    /**
     * Reference text after any conversion: for Chinese types built without phonetics it holds the
     * phonetic text, and the RefText constructor never sets it, so getRefText returns null there.
     */
    private String _refText;
    private RequestWrapper _request;

    private int textMode;

    private Result result;

    private String chivoxrequestpath;

    private App getApp() {
        return _app;
    }

    private void setApp(App app) {
        this._app = app;
    }

    private Audio getAudio() {
        return _audio;
    }

    private void setAudio(Audio audio) {
        this._audio = audio;
    }

    private Vad getVad() {
        return _vad;
    }

    private void setVad(Vad vad) {
        this._vad = vad;
    }

    private RequestWrapper getRequestWrapper() {
        return _request;
    }

    private void setRequestWrapper(RequestWrapper request) {
        this._request = request;
    }

    private void setResult(Result result) {
        this.result = result;
    }

    private Result getResult() {
        return this.result;
    }

    /**
     * 获取满分设置
     */
    public Rank getRank() {
        // Manual instances have no request wrapper, so a null here can mean either an unset rank
        // or a manual instance.
        if (isManual)
            return null;
        return getRequestWrapper().getRequest().getRank();
    }

    /**
     * 设置满分
     *
     * @param rank 满分
     */
    public void setRank(Rank rank) {
        // On manual instances the write is ignored without error and the stored JSON string is not
        // edited.
        if (!isManual)
            getRequestWrapper().getRequest().setRank(rank);
    }

    /**
     * 设置请求路径
     *
     * @param chivoxrequestpath 请求路径
     */

    public void setChivoxrequestpath(String chivoxrequestpath) {
        this.chivoxrequestpath = chivoxrequestpath;
    }

    /**
     * 获取请求路径
     */
    public String getChivoxrequestpath() {
        return chivoxrequestpath;
    }

    /**
     * 获取评分精度(浮点)
     */
    public float getPrecision() {
        // Manual instances get 0, which cannot be told apart from a stored precision of zero.
        if (isManual)
            return 0;
        return getRequestWrapper().getRequest().getPrecision();
    }

    /**
     * 设置评分精度(浮点)
     *
     * @param precision 评分精度(浮点)
     */
    public void setPrecision(float precision) {
        if (!isManual)
            getRequestWrapper().getRequest().setPrecision(precision);
    }

    /**
     * 录音过程中是否获取音强
     */
    public boolean isSoundIntensityEnable() {
        // Written as 1 or 0 under soundIntensityEnable, except for RES instances, where the key is
        // left out.
        return _soundIntensityEnable;
    }

    /**
     * 设置录音过程中是否获取音强
     */
    public void setSoundIntensityEnable(boolean enable) {
        this._soundIntensityEnable = enable;
    }

    public void setCoreType(CoreType coreType) {
        this.coreType = coreType;
    }

    public CoreType getCoreType() {
        return coreType;
    }

    public void setRefText(String refText) {
        _refText = refText;
    }

    public String getRefText() {
        return _refText;
    }

    /**
     * 设置文本模式(中文引擎)
     *
     * @param textMode 文本模式
     */
    public void setTextMode(int textMode) {
        // getRequest() returns null for manual instances, so this method and getTextMode need an
        // instance built by a structured constructor.
        getRequest().setTextMode(textMode);
    }

    /**
     * 获取文本模式(中文引擎)
     *
     * @return 文本模式
     */
    public int getTextMode() {
        return getRequest().getTextMode();
    }

    /**
     * Dereferences the Result directly. The manual and RES constructors create no Result, so only
     * the request constructors support this method and its setter.
     */
    public boolean isResultUseDetails() {
        return getResult().isUseDetails();
    }

    public void setResultUseDetails(boolean useDetails) {
        getResult().setUseDetails(useDetails);
    }

    public String getAppUserId() {
        if (isManual)
            return null;
        return getApp().getUserId();
    }

    public void setAppUserId(String userId) {
        if (!isManual)
            getApp().setUserId(userId);
    }

    public AudioType getAudioType() {
        if (isManual)
            return null;
        return getAudio().getAudioType();
    }

    public void setAudioType(AudioType audioType) {
        if (!isManual)
            getAudio().setAudioType(audioType);
    }

    /**
     * The audio getters below share one pattern: manual instances answer 0 or null, and other
     * instances read the Audio created in the constructor.
     */
    public int getAudioChannel() {
        if (isManual)
            return 0;
        return getAudio().getChannel();
    }

    public void setAudioChannel(int channel) {
        if (!isManual)
            getAudio().setChannel(channel);
    }

    public int getAudioSampleBytes() {
        if (isManual)
            return 0;
        return getAudio().getSampleBytes();
    }

    public void setAudioSampleBytes(int sampleBytes) {
        if (!isManual)
            getAudio().setSampleBytes(sampleBytes);
    }

    public int getAudioSampleRate() {
        if (isManual)
            return 0;
        return getAudio().getSampleRate();
    }

    public void setAudioSampleRate(int sampleRate) {
        if (!isManual)
            getAudio().setSampleRate(sampleRate);
    }

    public AudioCompress getAudioCompress() {
        if (isManual)
            return null;
        return getAudio().getCompress();
    }

    public void setAudioCompress(AudioCompress compress) {
        if (!isManual)
            getAudio().setCompress(compress);
    }

    /**
     * Manual instances get false. Other instances read the Vad part, which the RES constructor
     * never creates, so this needs a request constructor.
     */
    public boolean isVadEnable() {
        if (isManual)
            return false;
        return getVad().isVadEnable();
    }

    public void setVadEnable(boolean vadEnable) {
        if (!isManual)
            getVad().setVadEnable(vadEnable);
    }

    public long getVadRefDuration() {
        if (isManual)
            return 0;
        return getVad().getRefDuration();
    }

    public void setVadRefDuration(long refDuration) {
        if (!isManual)
            getVad().setRefDuration(refDuration);
    }

    /**
     * Most request-level settings are reached through this method; a null result means the
     * instance is manual.
     */
    public ScoreParam getRequest() {
        if (isManual)
            return null;
        return getRequestWrapper().getRequest();
    }

    public void setRequest(ScoreParam request) {
        if (!isManual)
            getRequestWrapper().setRequest(request);
    }

    /**
     * 中文请求参数设置（带音标）
     *
     * @param online       true 在线，false 离线
     * @param coreType     中文引擎 coreType
     * @param text         待评测文本
     * @param vadEnabled   是否开启VAD
     *                     <p>
     *                     CoreType.cn_word_score
     *                     CoreType.cn_sent_score
     */
    public static void initChineseParam(final boolean online, final CoreType coreType, String text, final boolean vadEnabled, final LaunchParamCallback callback) {
        // The type is checked before any lookup, so an invalid type fails at the call itself and
        // the callback is never invoked.
        if (!isChineseCoreType(coreType)) {
            throw new InvalidCoreTypeException("CoreType is not for chinese.");
        }

        // The phonetic text arrives through PhoneticCallback, and when that happens depends on
        // CoreService. The caller therefore receives its parameters only inside
        // LaunchParamCallback.
        CoreService.getInstance().getChinesePhonetic(text, new PhoneticCallback() {
            @Override
            public void callback(String word, String phonetic) {
                // With a null callback the lookup still runs, but its result is discarded.
                if (callback == null) {
                    return;
                }
                // hasPhonetic is passed as true because the text is already phonetic. This avoids
                // a second conversion and makes the constructor clear the last Chinese word.
                callback.callback(new CoreLaunchParam(online, coreType, true, phonetic, vadEnabled));
            }
        });
    }

    /**
     * 同步参数构造，直接设置RES
     *
     * @param online     true 在线，false 离线
     * @param coreType   引擎 coreType
     * @param refText    待评测文本
     * @param audioRes   RES
     */
    public CoreLaunchParam(boolean online, CoreType coreType, String refText, String audioRes) {
        // Marks the instance so that serialization leaves out result, vad and
        // soundIntensityEnable. No Vad or Result is created in this constructor.
        setSynParam(true);
        setOnline(online);
        setApp(new App(online));
        setAudio(new Audio());
        setCoreType(coreType);
        setRefText(refText);
        setRequestWrapper(new RequestWrapper(coreType, refText));
        // Must follow setRequestWrapper, because setRes writes into the request held by the
        // wrapper.
        setRes(audioRes);
    }

    /**
     * 请求参数构造，文本按已包括音标处理
     *
     * @param online     true 在线，false 离线
     * @param coreType   引擎 coreType
     * @param refText    待评测文本
     * @param vadEnabled 是否开启VAD
     */
    public CoreLaunchParam(boolean online, CoreType coreType, String refText, boolean vadEnabled) {
        // Delegates with hasPhonetic set to true, so Chinese text is used as given and the last
        // Chinese word is cleared.
        this(online, coreType, true, refText, vadEnabled);
    }

    /**
     * 请求参数构造
     *
     * @param online      true 在线，false 离线
     * @param coreType    引擎 coreType
     * @param hasPhonetic 待评测文本是否包括音标
     * @param refText     待评测文本
     * @param vadEnabled  是否开启VAD
     *                    <p>
     *                    中文引擎 CoreType.cn_word_score CoreType.cn_sent_score
     *                    若 hasPhonetic 为false，文本先转换为音标
     */
    public CoreLaunchParam(boolean online, CoreType coreType, boolean hasPhonetic, String refText, boolean vadEnabled) {
        // Only cn_word_score and cn_sent_score are handled here; for other types refText passes
        // through and the last Chinese word keeps its previous value. For example, a cn_word_score
        // call with hasPhonetic false stores the plain text as the last word, then replaces
        // refText with the phonetic result before it reaches the RequestWrapper.
        if (isChineseCoreType(coreType)) {
            if (!hasPhonetic) {
                // The plain text has to be recorded first, since refText is overwritten by the
                // conversion.
                coreService.setLastCnWord(refText);
                // This conversion is synchronous, unlike the callback form used by
                // initChineseParam. coreService is already set because the CoreParam constructor
                // runs before this body.
                refText = coreService.getChinesePhonetic(refText);
            } else {
                coreService.setLastCnWord(null);
            }
        }

        setOnline(online);
        setVad(new Vad(vadEnabled));
        setApp(new App(online));
        setAudio(new Audio());
        this.setResult(new Result());
        this.setSoundIntensityEnable(false);
        setCoreType(coreType);
        setRefText(refText);
        // Built from the possibly converted refText, so the request and getRefText hold the same
        // text.
        setRequestWrapper(new RequestWrapper(coreType, refText));
    }

    /**
     * 请求参数构造
     *
     * @param online     true 在线，false 离线
     * @param coreType   引擎 coreType
     * @param refText    待评测文本
     * @param vadEnabled 是否开启VAD
     */
    public CoreLaunchParam(boolean online, CoreType coreType, RefText refText, boolean vadEnabled) {
        // Unlike the String constructors, this one does no type check or phonetic conversion, and
        // it never sets _refText.
        setOnline(online);
        setVad(new Vad(vadEnabled));
        setApp(new App(online));
        setAudio(new Audio());
        this.setResult(new Result());
        this.setSoundIntensityEnable(false);
        setCoreType(coreType);
        setRequestWrapper(new RequestWrapper(coreType, refText));

        // Cleared for every core type, Chinese or not.
        coreService.setLastCnWord(null);
    }

    /**
     * 手动构造
     *
     * @param jsonConfig 参数json字符串
     */
    public CoreLaunchParam(String jsonConfig) {
        // With the flag set, every guarded accessor does nothing. No part objects are created, so
        // unguarded methods such as appendRequest or getRes cannot be used.
        this.isManual = true;
        // A non-null jsonConfig makes getCoreLaunchParams return this string unchanged.
        setJsonConfig(jsonConfig);
        coreService.setLastCnWord(null);
    }

    /**
     * 请求子项设置
     *
     * @param subparam 参数名
     * @param value    参数值
     */
    public void appendRequest(String subparam, Object value) {
        // Not guarded by the manual flag: it needs the RequestWrapper that only the structured
        // constructors create.
        getRequestWrapper().appendRequest(subparam, value);
    }

    @Override
    public String getCoreCreateParams() throws JSONException {
        // Always throws; this class supplies launch parameters only, never creation parameters.
        throw new JSONException("Forbiddened.");
    }

    @Override
    public String getCoreLaunchParams() throws JSONException {
        // Any non-null jsonConfig takes priority, including one set through the public
        // setJsonConfig on a structured instance, and the parts below are then ignored.
        if (null != jsonConfig) {
            return jsonConfig;
        }

        JSONObject jobj = new JSONObject();
        jobj.put("coreProvideType", isOnline ? "cloud" : "native");
        // Added only for offline instances. getSerialNumber may fetch the number from CoreService
        // on this call and cache it.
        if (!isOnline())
            jobj.put("serialNumber", getSerialNumber());
        if (null != getApp())
            jobj.put("app", getApp().toJsonObject());
        if (null != getAudio())
            jobj.put("audio", getAudio().toJsonObject());

        // For example, an offline RES instance produces coreProvideType native, serialNumber, app,
        // audio and request, but no result, soundIntensityEnable or vad.
        if (null != getResult() && !isSynParam())
            jobj.put("result", getResult().toJsonObject());
        if (null != getRequestWrapper())
            jobj.put("request", getRequestWrapper().toJsonObject());
        if (!isSynParam())
            jobj.put("soundIntensityEnable", isSoundIntensityEnable() ? 1 : 0);

        // Uses toLaunchJsonObject rather than toJsonObject, unlike the other parts.
        if (null != getVad() && !isSynParam())
            jobj.put("vad", getVad().toLaunchJsonObject());
        return jobj.toString();
    }


    //RES
    public String getRes() {

        // RES is stored inside the ScoreParam, so reading or writing it needs a non-manual
        // instance.
        return getRequest().getRes();
    }

    public void setRes(String res) {
        getRequest().setRes(res);
    }

    /**
     * Every engine-specific accessor from here on forwards to the ScoreParam without the manual
     * check, so each one needs an instance that built a RequestWrapper.
     */
    public int getRelaxationFactorForEnWordScore() {
        return getRequestWrapper().getRequest().getRelaxationFactorForEnWordScore();
    }

    public void setRelaxationFactorForEnWordScore(int relaxationFactor) {
        getRequestWrapper().getRequest().setRelaxationFactorForEnWordScore(relaxationFactor);
    }

    public boolean isResultDetailsRawForEnWordScore() {
        return getRequestWrapper().getRequest().isResultDetailsRawForEnWordScore();
    }

    public void setResultDetailsRawForEnWordScore(boolean useResultDetailsRaw) {
        getRequestWrapper().getRequest().setResultDetailsRawForEnWordScore(useResultDetailsRaw);
    }

    public boolean isResultDetailsPhoneForEnWordScore() {
        return getRequestWrapper().getRequest().isResultDetailsPhoneForEnWordScore();
    }

    public void setResultDetailsPhoneForEnWordScore(boolean useResultDetailsPhone) {
        getRequestWrapper().getRequest().setResultDetailsPhoneForEnWordScore(useResultDetailsPhone);
    }

    public boolean isResultDetailsSymForEnWordScore() {
        return getRequestWrapper().getRequest().isResultDetailsSymForEnWordScore();
    }

    public void setResultDetailsSymForEnWordScore(boolean useResultDetailsSym) {
        getRequestWrapper().getRequest().setResultDetailsSymForEnWordScore(useResultDetailsSym);
    }

    public int getRelaxationFactorForEnSentScore() {
        return getRequestWrapper().getRequest().getRelaxationFactorForEnSentScore();
    }

    public void setRelaxationFactorForEnSentScore(int relaxationFactor) {
        getRequestWrapper().getRequest().setRelaxationFactorForEnSentScore(relaxationFactor);
    }

    public boolean isResultDetailsRawForEnSentScore() {
        return getRequestWrapper().getRequest().isResultDetailsRawForEnSentScore();
    }

    public void setResultDetailsRawForEnSentScore(boolean useResultDetailsRaw) {
        getRequestWrapper().getRequest().setResultDetailsRawForEnSentScore(useResultDetailsRaw);
    }

    public boolean isResultDetailsPhoneForEnSentScore() {
        return getRequestWrapper().getRequest().isResultDetailsPhoneForEnSentScore();
    }

    public void setResultDetailsPhoneForEnSentScore(boolean useResultDetailsPhone) {
        getRequestWrapper().getRequest().setResultDetailsPhoneForEnSentScore(useResultDetailsPhone);
    }

    public boolean isResultDetailsSymForEnSentScore() {
        return getRequestWrapper().getRequest().isResultDetailsSymForEnSentScore();
    }

    public void setResultDetailsSymForEnSentScore(boolean useResultDetailsSym) {
        getRequestWrapper().getRequest().setResultDetailsSymForEnSentScore(useResultDetailsSym);
    }

    public boolean isResultUseContiSpeechForEnSentScore() {
        return getRequestWrapper().getRequest().isResultUseContiSpeechForEnSentScore();
    }

    public void setResultUseContiSpeechForEnSentScore(boolean useContiSpeech) {
        getRequestWrapper().getRequest().setResultUseContiSpeechForEnSentScore(useContiSpeech);
    }

    public boolean isContiSpeechUseOnlyContiForEnSentScore() {
        return getRequestWrapper().getRequest().isContiSpeechUseOnlyContiForEnSentScore();
    }

    public void setContiSpeechUseOnlyContiForEnSentScore(boolean useOnlyConti) {
        getRequestWrapper().getRequest().setContiSpeechUseOnlyContiForEnSentScore(useOnlyConti);
    }

    /**
     * The Continue arrays pass straight between the caller and ScoreParam in both directions.
     */
    public Continue[] getContiSpeechConnForEnSentScore() {
        return getRequestWrapper().getRequest().getContiSpeechConnForEnSentScore();
    }

    public void setContiSpeechConnForEnSentScore(Continue[] conn) {
        getRequestWrapper().getRequest().setContiSpeechConnForEnSentScore(conn);
    }

    public Continue[] getContiSpeechNoConnForEnSentScore() {
        return getRequestWrapper().getRequest().getContiSpeechNoConnForEnSentScore();
    }

    public void setContiSpeechNoConnForEnSentScore(Continue[] conn) {
        getRequestWrapper().getRequest().setContiSpeechNoConnForEnSentScore(conn);
    }

    public boolean isClientParamsExtSubitemRank4ForEnPredScore() {
        return getRequestWrapper().getRequest().isClientParamsExtSubitemRank4ForEnPredScore();
    }

    public void setClientParamsExtSubitemRank4ForEnPredScore(boolean subitemRank4) {
        getRequestWrapper().getRequest().setClientParamsExtSubitemRank4ForEnPredScore(subitemRank4);
    }

    public boolean isClientParamsExtWordDetailsForEnPredScore() {
        return getRequestWrapper().getRequest().isClientParamsExtWordDetailsForEnPredScore();
    }

    public void setClientParamsExtWordDetailsForEnPredScore(boolean wordDetails) {
        getRequestWrapper().getRequest().setClientParamsExtWordDetailsForEnPredScore(wordDetails);
    }

    public boolean isClientParamsExtPhnDetailsForEnPredScore() {
        return getRequestWrapper().getRequest().isClientParamsExtPhnDetailsForEnPredScore();
    }

    public void setClientParamsExtPhnDetailsForEnPredScore(boolean phnDetails) {
        getRequestWrapper().getRequest().setClientParamsExtPhnDetailsForEnPredScore(phnDetails);
    }

    public boolean isClientParamsExtCurSntForEnPredScore() {
        return getRequestWrapper().getRequest().isClientParamsExtCurSntForEnPredScore();
    }

    public void setClientParamsExtCurSntForEnPredScore(boolean curSnt) {
        getRequestWrapper().getRequest().setClientParamsExtCurSntForEnPredScore(curSnt);
    }

    /**
     * The lm and qid strings are stored as given; this class does no null or empty check on them.
     */
    public String getLmForEnPredScore() {
        return getRequestWrapper().getRequest().getLmForEnPredScore();
    }

    public void setLmForEnPredScore(String lm) {
        getRequestWrapper().getRequest().setLmForEnPredScore(lm);
    }

    public String getQidForEnPredScore() {
        return getRequestWrapper().getRequest().getQidForEnPredScore();
    }

    public void setQidForEnPredScore(String qid) {
        getRequestWrapper().getRequest().setQidForEnPredScore(qid);
    }

    public boolean isResultDetailsPhoneForCnPredScore() {
        return getRequestWrapper().getRequest().isResultDetailsPhoneForCnPredScore();
    }

    public void setResultDetailsPhoneForCnPredScore(boolean details) {
        getRequestWrapper().getRequest().setResultDetailsPhoneForCnPredScore(details);
    }

    public boolean isResultDetailsWordForCnPredScore() {
        return getRequestWrapper().getRequest().isResultDetailsWordForCnPredScore();
    }

    public void setResultDetailsWordForCnPredScore(boolean details) {
        getRequestWrapper().getRequest().setResultDetailsWordForCnPredScore(details);
    }

    public boolean isResultDetailsPhoneForCnPredRaw() {
        return getRequestWrapper().getRequest().isResultDetailsPhoneForCnPredRaw();
    }

    public void setResultDetailsPhoneForCnPredRaw(boolean details) {
        getRequestWrapper().getRequest().setResultDetailsPhoneForCnPredRaw(details);
    }

    public boolean isResultDetailsWordForCnPredRaw() {
        return getRequestWrapper().getRequest().isResultDetailsWordForCnPredRaw();
    }

    public void setResultDetailsWordForCnPredRaw(boolean details) {
        getRequestWrapper().getRequest().setResultDetailsWordForCnPredRaw(details);
    }

    /**
     * Only these two types get phonetic handling: initChineseParam rejects every other type, and
     * the String constructor passes their text through unchanged.
     */
    private static boolean isChineseCoreType(CoreType coreType) {
        return coreType == CoreType.cn_word_score || coreType == CoreType.cn_sent_score;
    }

}
