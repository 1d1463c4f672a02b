/*
 * Holds one shared speech-evaluation engine and builds launch parameters for recording sessions.
 * getInstance stores the calling activity and, if no engine exists yet, asks the core service to
 * create one; the engine field is set only when the creation callback completes, so it can still
 * be null right after getInstance returns. Each recordToStart overload builds a CoreLaunchParam
 * for a core type and reference text and marks recording as running, while stopRecord, delEngine
 * and clearData end or reset that state.
 */
package com.eltelix.client.utils;

import android.app.Activity;
import android.util.Log;

import com.lanvatia.core.CoreService;
import com.lanvatia.core.CoreType;
import com.lanvatia.core.Engine;
import com.lanvatia.core.OnCreateProcessListener;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.param.CoreCreateParam;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.pattern.Rank;
import com.lanvatia.cube.pattern.RefText;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.umeng.analytics.MobclickAgent;

@NotProguard
public class RecordUtil {
    /**
     * Created eagerly; the engine, service and activity are static, so every caller shares them.
     */
    private static RecordUtil instance = new RecordUtil();
    private String TAG = "RecordUtil";
    public static CoreService service;

    public static Engine mEngine;
    private static Activity mContext;

    private boolean isRunning = false;
    private boolean isPlaying = false;
    private RecordFile mRecordFile;

    private RecordUtil() {
    }

    public static RecordUtil getInstance(Activity context) {
        // Overwritten on every call, so the most recent caller's activity is the one later used
        // for the analytics event.
        mContext = context;
        // This sees an engine only after onCompletion has run.
        if (mEngine == null) {
            createEngine(mContext);
        }
        return instance;
    }

    private static void createEngine(Activity mactivity) {
        CoreCreateParam param = new CoreCreateParam("wss://cloud.lanvatia.com:443", 20, 60, false);
        service = CoreService.getInstance();
        service.initCore(mactivity, param, new OnCreateProcessListener() {
            // Errors are ignored here, so the engine stays null and stopRecord and delEngine then
            // do nothing.
            @Override
            public void onError(int arg0, ErrorCode.ErrorMsg arg1) {
            }

            @Override
            public void onCompletion(int arg0, Engine engine) {
                mEngine = engine;
            }
        });

    }


    /**
     * Besides the reference text, this variant sets a request URL, mp3 audio type and the use
     * flags for speed, word list, energy, dimension scores and tone.
     */
    public CoreLaunchParam recordToStart(CoreType core, String url, String text) {
        CoreLaunchParam clp = new CoreLaunchParam(true, core, text, false);
        clp.getRequest().setRank(Rank.rank100);
        clp.getRequest().setUrl(url);
        clp.getRequest().setType("mp3");
        clp.getRequest().setUse_speed(1);
        clp.getRequest().setUse_wrd_list(1);
        clp.getRequest().setUse_engrgy(1);
        clp.getRequest().setUse_dim_score(1);
        clp.getRequest().setUse_tone(1);
        clp.getRequest().setAttachAudioUrl(true);
        clp.setClientParamsExtWordDetailsForEnPredScore(false);
        clp.setPrecision(0.5f);
        clp.setVadEnable(false);
        clp.setSoundIntensityEnable(false);
        // The earlier false call is superseded, so word details end up enabled in every overload.
        clp.setClientParamsExtWordDetailsForEnPredScore(true);
        isRunning = true;
        return clp;
    }

    public CoreLaunchParam recordToStart(CoreType core, RefText refText) {
        CoreLaunchParam clp = new CoreLaunchParam(true, core, refText, false);
        clp.setRank(Rank.rank100);
        clp.getRequest().setAttachAudioUrl(true);
        clp.setClientParamsExtWordDetailsForEnPredScore(false);
        clp.setPrecision(0.5f);
        clp.setVadEnable(false);
        clp.setSoundIntensityEnable(false);
        clp.setClientParamsExtWordDetailsForEnPredScore(true);
        isRunning = true;
        return clp;
    }

    /**
     * Same as the RefText variant, but also passes keywords on the request.
     */
    public CoreLaunchParam recordToStart(CoreType core, RefText refText, String keyWords) {
        CoreLaunchParam clp = new CoreLaunchParam(true, core, refText, false);
        clp.setRank(Rank.rank100);
        clp.getRequest().setkeyWords(keyWords);
        clp.getRequest().setAttachAudioUrl(true);
        clp.setClientParamsExtWordDetailsForEnPredScore(false);
        clp.setPrecision(0.5f);
        clp.setVadEnable(false);
        clp.setSoundIntensityEnable(false);
        clp.setClientParamsExtWordDetailsForEnPredScore(true);
        isRunning = true;
        return clp;
    }

    /**
     * Only this overload requests phone-level details for word and sentence scores, sets both
     * relaxation factors to zero and records the review_num analytics event with the stored
     * activity.
     */
    public CoreLaunchParam recordToStart(CoreType core, String text) {
        CoreLaunchParam clp = new CoreLaunchParam(true, core, text, false);
        clp.setRank(Rank.rank100);
        clp.getRequest().setResultDetailsPhoneForEnWordScore(true);
        clp.getRequest().setResultDetailsPhoneForEnSentScore(true);
        clp.getRequest().setAttachAudioUrl(true);
        clp.setClientParamsExtWordDetailsForEnPredScore(false);
        //精准度设置
        clp.setPrecision(0.5f);
        clp.setRelaxationFactorForEnSentScore(0);
        clp.setRelaxationFactorForEnWordScore(0);
        clp.setVadEnable(false);
        clp.setSoundIntensityEnable(false);
        clp.setClientParamsExtWordDetailsForEnPredScore(true);
        isRunning = true;
        MobclickAgent.onEvent(mContext, "review_num");
        return clp;
    }


    /*
    停止录音
     */
    public void stopRecord() {
        // Stops only when an engine exists and reports itself running; the isRunning flag is left
        // as is, so callers reset it with setRunning or clearData.
        if (mEngine != null && mEngine.isRunning()) {
            service.recordStop(mEngine);
        }
    }

    /*
    回放
     */
    public void playSound() {
        isPlaying = true;
    }

    /*
    停止回放
     */
    public void stopSound() {
        isPlaying = false;
        // Uses the static service, which getInstance assigns when it creates an engine.
        service.replayStop();
    }


    /**
     * Destroys the engine and clears the field, so the next getInstance call creates a new one.
     */
    public void delEngine() {
        if (mEngine != null) {
            Log.e(TAG, "engine destory->" + mEngine.getPointer());
            mEngine.destory();
            mEngine = null;
        }
    }

    public Boolean isRecording() {
        return isRunning;
    }

    public void setRunning(boolean bool) {
        isRunning = bool;
    }


    public void setIsPlaying(boolean bool) {
        isPlaying = bool;
    }

    public boolean nowIsPlaying() {
        return isPlaying;
    }

    /**
     * Resets both flags and drops the record file but keeps the engine alive.
     */
    public void clearData() {
        isPlaying = false;
        isRunning = false;
        mRecordFile = null;
    }

    /**
     * Returns true when an engine is present.
     */
    public boolean isNullEngine() {
        if (mEngine != null) {
            return true;
        }
        return false;
    }
}
