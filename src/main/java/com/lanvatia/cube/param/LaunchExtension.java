/*
 * Holds optional per-launch extras: a name for recorded audio, the path of an audio source file
 * and opaque user data. Both audio setters check the file system when called and throw unchecked
 * exceptions for bad paths.
 */
package com.lanvatia.cube.param;

import com.lanvatia.cube.crash.InvalidAudioNameException;
import com.lanvatia.cube.crash.InvalidAudioSourceException;

import java.io.File;

public class LaunchExtension {
    private String audioName;
    private String audioSource;
    private Object userData;

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        // Only names containing the path separator are treated as paths and checked; null, empty
        // or plain names are stored as they are. A path must not already exist, and any missing
        // parent directories are created here.
        if (null != audioName && !"".equals(audioName) && audioName.contains(File.separator)) {
            File audioFile = new File(audioName);
            if (audioFile.isFile())
                throw new InvalidAudioNameException("audio name already exists!");
            if (audioFile.isDirectory())
                throw new InvalidAudioNameException("audio name is a directory!");
            File dstFile = audioFile.getParentFile();
            if (!dstFile.exists()) {
                if (!dstFile.mkdirs())
                    throw new InvalidAudioNameException("audio path not exists!");
            }
        }
        // Reached only after validation passes, so a rejected name leaves the previous value in
        // place.
        this.audioName = audioName;
    }

    public String getAudioSource() {
        return audioSource;
    }

    public void setAudioSource(String audioSource) {
        // Assigned before the check, so the field keeps the path even when the exception below is
        // thrown.
        this.audioSource = audioSource;
        if (null != audioSource && !"".equals(audioSource)) {
            File file = new File(audioSource);
            if (!file.exists() || !file.isFile())
                try {
                    throw new InvalidAudioSourceException("Audio source not exist!!!");
                } catch (InvalidAudioSourceException e) {
                    // The stack trace is printed before the same exception propagates to the
                    // caller.
                    e.printStackTrace();
                    throw e;
                }
        }
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }
}
