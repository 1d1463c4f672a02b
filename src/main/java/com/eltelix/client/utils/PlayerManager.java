package com.eltelix.client.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.eltelix.client.AppContext;

/**
 * 音频播放的输出方式（外放 / 听筒、耳机）、音量与播放器状态
 */
public class PlayerManager {
    private static PlayerManager playerManager;

    private final AudioManager audioManager;
    private MediaPlayer mediaPlayer;
    private boolean isPause = false;

    private PlayerManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
    }

    public static synchronized PlayerManager getManager() {
        if (playerManager == null) {
            // The singleton is built from the application context, so it holds no activity.
            playerManager = new PlayerManager(AppContext.getInstance());
        }
        return playerManager;
    }

    /**
     * 听筒、耳机播放
     */
    public void changeToHeadsetMode() {
        // Speakerphone off plus communication mode routes playback to the earpiece or a headset.
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    /**
     * 外放
     */
    public void changeToSpeakerMode() {
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
    }

    public void raiseVolume() {
        audioManager.adjustStreamVolume(currentStream(), AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
    }

    public void lowerVolume() {
        audioManager.adjustStreamVolume(currentStream(), AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * The volume keys must act on the stream actually in use. In communication mode that is the
     * voice-call stream, otherwise it is music.
     */
    private int currentStream() {
        return audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION
                ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public boolean isPause() {
        return isPause;
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            isPause = true;
        }
    }

    public void resume() {
        if (mediaPlayer != null && isPause) {
            mediaPlayer.start();
            isPause = false;
        }
    }

    public void stop() {
        // The player is only stopped if it was started or paused. isPause is reset either way.
        if (isPlaying() || isPause) {
            mediaPlayer.stop();
        }
        isPause = false;
    }

    /**
     * 释放播放器，下次取用时重新创建
     */
    public void clear() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPause = false;
        // Dropping the singleton makes the next getManager() build a new player, because this
        // instance's player is now null.
        playerManager = null;
    }
}
