/*
 * Holds the values sent with a voice upload as a Gson request body: fluency, integrity, overall
 * and pronunciation ints, a record duration, a record id and path, the words text, and optionally
 * genre, themeId and type. Three constructors take nine, ten or twelve arguments, and each field a
 * shorter constructor skips keeps its default. Getters and setters cover only the first nine
 * fields, so genre, themeId and type can be set only through a constructor.
 */
package com.eltelix.client.entity.netbody;

import com.google.gson.annotations.SerializedName;

public class VoiceUploadBody {

    @SerializedName(value = "fid")
    private int fid;

    @SerializedName(value = "fluency")
    private int fluency;

    @SerializedName(value = "integrity")
    private int integrity;

    @SerializedName(value = "overall")
    private int overall;

    @SerializedName(value = "pronunciation")
    private int pronunciation;

    /**
     * recordDuration is an int with no unit enforced here, so whatever the caller passes is sent
     * unchanged.
     */
    @SerializedName(value = "recordDuration")
    private int recordDuration;

    /**
     * recordId is a String while fid is an int, so the two ids serialize differently: fid as a
     * number and recordId as quoted text.
     */
    @SerializedName(value = "recordId")
    private String recordId;

    @SerializedName(value = "recordPath")
    private String recordPath;

    @SerializedName(value = "words")
    private String words;


    @SerializedName(value = "genre")
    private String genre;

    @SerializedName(value = "themeId")
    private int themeId;

    /**
     * Has no SerializedName, so under Gson's default naming it is written under the key type.
     */
    private int type;




    /**
     * Leaves genre null, which Gson's default settings omit, while themeId and type stay 0 and are
     * still written as 0.
     */
    public VoiceUploadBody(int fid, int fluency, int integrity, int overall, int pronunciation, int recordDuration, String recordId, String recordPath, String words) {
        this.fid = fid;
        this.fluency = fluency;
        this.integrity = integrity;
        this.overall = overall;
        this.pronunciation = pronunciation;
        this.recordDuration = recordDuration;
        this.recordId = recordId;
        this.recordPath = recordPath;
        this.words = words;
    }


    /**
     * Same as the nine-argument constructor plus genre; themeId and type still go out as 0.
     */
    public VoiceUploadBody(int fid, int fluency, int integrity, int overall, int pronunciation, int recordDuration, String recordId, String recordPath, String words,String genre) {
        this.fid = fid;
        this.fluency = fluency;
        this.integrity = integrity;
        this.overall = overall;
        this.pronunciation = pronunciation;
        this.recordDuration = recordDuration;
        this.recordId = recordId;
        this.recordPath = recordPath;
        this.words = words;
        this.genre = genre;
    }

    /**
     * Sets all twelve fields. themeId and type are adjacent int parameters, so passing them in the
     * wrong order compiles and sends each value under the other's key.
     */
    public VoiceUploadBody(int fid, int fluency, int integrity, int overall, int pronunciation, int recordDuration, String recordId, String recordPath, String words, String genre, int themeId,int type) {
        this.fid = fid;
        this.fluency = fluency;
        this.integrity = integrity;
        this.overall = overall;
        this.pronunciation = pronunciation;
        this.recordDuration = recordDuration;
        this.recordId = recordId;
        this.recordPath = recordPath;
        this.words = words;
        this.genre = genre;
        this.themeId = themeId;
        this.type = type;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getFluency() {
        return fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public int getOverall() {
        return overall;
    }

    public void setOverall(int overall) {
        this.overall = overall;
    }

    public int getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(int pronunciation) {
        this.pronunciation = pronunciation;
    }

    public int getRecordDuration() {
        return recordDuration;
    }

    public void setRecordDuration(int recordDuration) {
        this.recordDuration = recordDuration;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
