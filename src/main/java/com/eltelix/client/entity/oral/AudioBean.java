/*
 * Holds one audio item as a mode, a text and a file, with a Gson JSON key set on each field. The
 * only constructor takes all three values.
 */
package com.eltelix.client.entity.oral;

import com.google.gson.annotations.SerializedName;

import java.io.File;

public class AudioBean {

    @SerializedName("mode")
    private String mode;
    @SerializedName("text")
    private String text;
    /**
     * The JSON key for this field is voice, not audio, so the field can be renamed without
     * changing the JSON it maps to.
     */
    @SerializedName("voice")
    private File audio;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public File getAudio() {
        return audio;
    }

    public void setAudio(File audio) {
        this.audio = audio;
    }

    public AudioBean(String mode, String text, File audio) {
        this.mode = mode;
        this.text = text;
        this.audio = audio;
    }
}
