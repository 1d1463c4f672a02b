/*
 * Holds SDK-wide settings in one instance that is created eagerly and reached through getInstance;
 * the private constructor keeps it the only instance. Callers set values with plain setters or
 * with the with-prefixed variants, which call the matching setter and return the same instance so
 * calls can be chained. A few setters normalize their input: the relaxation factor is clamped into
 * its range, and a null audio format is ignored while the getter falls back to mp3. Cloning and
 * the Java serialization hooks throw, and toString prints the stored keys and paths only when the
 * Android debug switch is on.
 */
package com.lanvatia;

import com.lanvatia.media.AudioFormat;

import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SDK配置工具，用于本地SDK的配置信息。
 */
public final class AIConfig {

    /**
     * Simple class name, "AIConfig", kept for use as a log tag.
     */
    static final String TAG = AIConfig.class.getSimpleName();
    /**
     * 配置单例
     */
    private static AIConfig instance = new AIConfig();

    private String appKey;// 应用级别的key
    private String secretKey;// 秘钥key
    private String provisionFile; // 使用证书文件方式
    private String userId;// 用户信息
    private boolean debugEnable;// 日志开关
    private String logPath;// 日志文件位置目录
    // 录音相关
    private String recordFilePath;// 录音文件存储路径
    private String syntheFilePath;// 合成音频文件存储路径
    // 下载相关
    private String resDirectory;// 资源内部保存的路径folder
    private String downloadFilePath;// 资源下载路径,目录path
    private String vadRes;// vad语音活动检测

    /**
     * Only setRelaxationFactor enforces this range, and the constructor starts it at 1.
     */
    private float relaxationFactor;// 权重因子，取值范围 0.5 ~ 2

    private AudioFormat audioFormat;// 合成化录音音频格式

    private boolean improveScore;// 口语评测的时候，分数是否提高显示的开关
    /**
     * 评分是否进行矫正
     */
    private boolean reviseScore;
    /**
     * android debug信息开关
     */
    private boolean androidDebug;
    /**
     * 翻译超时
     */
    private int translateTimeout;

    public int getTranslateTimeout() {
        return translateTimeout;
    }

    public void setTranslateTimeout(int translateTimeout) {
        this.translateTimeout = translateTimeout;
    }

    /**
     * Clamps the value into 0.5 to 2 before storing it: 0.3 becomes 0.5, 3 becomes 2, and 1.2 is
     * kept as it is.
     */
    public void setRelaxationFactor(float relaxationFactor) {
        if (relaxationFactor < 0.5f) {
            relaxationFactor = 0.5f;
        }
        if (relaxationFactor > 2) {
            relaxationFactor = 2;
        }

        this.relaxationFactor = relaxationFactor;
    }

    public float getRelaxationFactor() {
        return relaxationFactor;
    }

    public boolean isReviseScore() {
        return reviseScore;
    }

    public void setReviseScore(boolean reviseScore) {
        this.reviseScore = reviseScore;
    }

    public boolean isAndroidDebug() {
        return androidDebug;
    }

    public void setAndroidDebug(boolean androidDebug) {
        this.androidDebug = androidDebug;
    }

    /**
     * Sets defaults through the setters so the same normalization applies: score revision and
     * score improvement on, Android debug off, relaxation factor 1, translate timeout 5000 and mp3
     * audio. Every other field stays null or false until it is set.
     */
    private AIConfig() {
        this.setReviseScore(true);
        this.setImproveScore(true);
        this.setAndroidDebug(false);
        this.setRelaxationFactor(1f);
        this.setTranslateTimeout( 5000 );

        this.setAudioFormat( AudioFormat.mp3 );
    }

    /**
     * Returns the shared instance, so a change made through it is seen by every later caller.
     */
    public static AIConfig getInstance() {
        return instance;
    }

    public boolean isDebugEnable() {
        return debugEnable;
    }

    public void setDebugEnable(boolean debugEnable) {
        this.debugEnable = debugEnable;
    }

    /**
     * Same as setDebugEnable but returns this, so several with-calls can be chained on
     * getInstance().
     */
    public AIConfig withDebugEnable(boolean debugEnable) {
        this.setDebugEnable(debugEnable);
        return this;
    }

    public String getLogPath() {
        return logPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public AIConfig withLogPath(String logPath) {
        this.setLogPath(logPath);
        return this;
    }

    public String getVadRes() {
        return this.vadRes;
    }

    public void setVadRes(String vadRes) {
        this.vadRes = vadRes;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public AIConfig withAppKey(String appKey) {
        this.setAppKey(appKey);
        return this;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public AIConfig withSecretKey(String secretKey) {
        this.setSecretKey(secretKey);
        return this;
    }

    public String getProvisionFile() {
        return provisionFile;
    }

    public void setProvisionFile(String provisionFile) {
        this.provisionFile = provisionFile;
    }

    public AIConfig withProvisionFile(String provisionFile) {
        this.setProvisionFile(provisionFile);
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public AIConfig withUserId(String userId) {
        this.setUserId(userId);
        return this;
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public AIConfig withRecordFilePath(String recordFilePath) {
        this.setRecordFilePath(recordFilePath);
        return this;
    }

    public String getSyntheFilePath() {
        return syntheFilePath;
    }

    public void setSyntheFilePath(String syntheFilePath) {
        this.syntheFilePath = syntheFilePath;
    }

    public AIConfig withSyntheFilePath(String syntheFilePath) {
        this.setSyntheFilePath(syntheFilePath);
        return this;
    }

    /**
     * Compares through getAudioFormat, so an unset format counts as mp3 here.
     */
    public boolean isAudioFormatMp3() {
        return AudioFormat.mp3 == this.getAudioFormat();
    }

    public boolean isAudioFormatWav() {
        return AudioFormat.wav == this.getAudioFormat();
    }

    /**
     * Maps the format to a file extension: mp3 gives ".mp3", wav gives ".wav", and any other
     * format gives ".pcm".
     */
    public String getAudioSuffix() {
        if (this.getAudioFormat() == AudioFormat.mp3) {
            return ".mp3";
        } else if (this.getAudioFormat() == AudioFormat.wav) {
            return ".wav";
        } else {
            return ".pcm";
        }
    }

    /**
     * Falls back to mp3 when the field is null, so callers never receive null.
     */
    public AudioFormat getAudioFormat() {
        if (this.audioFormat == null) return AudioFormat.mp3;
        return audioFormat;
    }

    public void setAudioFormat(AudioFormat audioFormat) {
        // A null argument is ignored and the previous format is kept.
        if (audioFormat == null) return;
        this.audioFormat = audioFormat;
    }

    public AIConfig withAudioFormat(AudioFormat audioFormat) {
        this.setAudioFormat(audioFormat);
        return this;
    }

    public String getDownloadFilePath() {
        return downloadFilePath;
    }

    public void setDownloadFilePath(String downloadFilePath) {
        this.downloadFilePath = downloadFilePath;
    }

    public AIConfig withDownloadFilePath(String downloadFilePath) {
        this.setDownloadFilePath(downloadFilePath);
        return this;
    }

    public void setResdirectory(String resDirectory){
        this.resDirectory = resDirectory;
    }

    public String getResDirectory() {
        return resDirectory;
    }

    public AIConfig withResDirectory() {
        this.setResdirectory(this.resDirectory);
        return this;
    }

    /**
     * 设置提高评测分数的开关。
     */
    public void setImproveScore(boolean improveScore) {
        this.improveScore = improveScore;
    }

    /**
     * Returns the flag written by setImproveScore and withImproveScroe, which the constructor
     * turns on.
     */
    public boolean getImproveScroe() {
        return this.improveScore;
    }


    public AIConfig withImproveScroe(boolean improveScroe) {
        this.setImproveScore(improveScroe);
        return this;
    }


    /**
     * Always throws, so the singleton cannot be copied through clone.
     */
    @Override
    protected final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    /**
     * Throws on any attempt to serialize the settings.
     */
    private void writeObject(ObjectOutputStream out) throws NotSerializableException {
        throw new NotSerializableException("This object cannot be serialized");
    }

    /**
     * Throws on deserialization, which blocks building a second instance from a stream.
     */
    private void readObject(ObjectInputStream in) throws NotSerializableException {
        throw new NotSerializableException("This object cannot be deserialized");
    }

    @Override
    public String toString() {
        // With Android debug on, builds brace-wrapped text with one quoted key and value per line
        // for eight fields, and a null field prints as null. Otherwise it returns Object's
        // class-name-and-hash form.
        if (this.isAndroidDebug()) {
            String blankSep = "\n";
            return "{" + blankSep +
                    "\"appKey\":\"" + this.appKey + "\"" + blankSep +
                    "\"secretKey\":\"" + this.secretKey + "\"" + blankSep +
                    "\"userId\":\"" + this.userId + "\"" + blankSep +
                    "\"isDebugEnable\":\"" + this.debugEnable + "\"" + blankSep +
                    "\"logPath\":\"" + this.logPath + "\"" + blankSep +
                    "\"provisionFile\":\"" + this.provisionFile + "\"" + blankSep +
                    "\"downloadFilePath\":\"" + this.downloadFilePath + "\"" + blankSep +
                    "\"recordFilePath\":\"" + this.recordFilePath + "\"" + blankSep +
                    "}";

        }
        return super.toString();
    }
}
