/*
 * Describes one recording: a path, a length in whole units, a display string made from that
 * length, a play flag, a download address and a record name. The two-argument constructor sets the
 * path and length and formats the length string once through changeTimeToStr. The no-argument
 * constructor leaves every field at its default. Implementing Serializable lets instances go
 * through Java object serialization.
 */
package com.eltelix.client.entity.oral;

import java.io.Serializable;

public class AudioData implements Serializable {
    private String path;
    private int audioLength;
    private String audioLengthStr;
    private boolean isPlay;
    private String downLoadUrl;//播放串音的下载路径
    private String recordName;// 录音的名称

    /**
     * audioLengthStr is derived only here. setAudioLength does not refresh it, and
     * setAudioLengthStr accepts any text, so the number and the string can disagree after
     * construction.
     */
    public AudioData(String path, int audioLength) {
        this.path = path;
        this.audioLength = audioLength;
        audioLengthStr = changeTimeToStr(audioLength);
    }

    public AudioData() {
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAudioLengthStr() {
        return audioLengthStr;
    }

    public void setAudioLengthStr(String audioLengthStr) {
        this.audioLengthStr = audioLengthStr;
    }

    public int getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }

    /**
     * Splits the value into whole sixties and a remainder, writing the first part with one
     * apostrophe and the second with two. For 125, m = 2 and n = 5, giving 2'5''. For 60 the zero
     * remainder is dropped, giving 1'. For 0 both parts are dropped and the result is an empty
     * string.
     */
    private String changeTimeToStr(int time) {
        int m = time / 60;
        int n = time % 60;
        String timeStr = "";
        if (m > 0) {
            timeStr = m + "'";
        }
        if (n != 0) {
            timeStr = timeStr + n + "''";
        }
        return timeStr;
    }
}
