/*
 * Plays a recorded audio file through either the loudspeaker or the earpiece, and stops it when it
 * ends or on request. startPlayRecord creates a fresh MediaPlayer in the mMediaPlayer field,
 * routes audio with AudioManager and PlayerManager's headset mode, then sets the file descriptor
 * as the source and prepares it. stopPlayRecord stops and releases that same player, and playback
 * completion calls it too. The static isPlaying flag and mCurrentMsg are shared by every instance.
 */
package com.eltelix.client.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.eltelix.client.entity.VoiceData;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;

/**
 * 描述：音频
 */

public class AudioUtil {
    private VoiceData message;
    /**
     * Static, so shared by all instances; set true in onPrepared and false in stopPlayRecord.
     */
    public static boolean isPlaying = false;
    private static VoiceData mCurrentMsg;
    private static final String TAG = "AudioUtil";
    String mCurrentObjectId = "";
    public static String playIngLoacal = "";
    public static final int MIN_VOICE = 15;

    /**
     * Replaced by a new player on each startPlayRecord call, so stopPlayRecord acts only on the
     * most recent one.
     */
    MediaPlayer mMediaPlayer = null;

    /**
     * 录音播放
     * @param context
     * @param filePath 文件路径
     * @param isSpeaker 是否扬声器播放
     */
    public void startPlayRecord(Context context, String filePath,
                                final boolean isSpeaker) {
        File file = new File(filePath);
        // A missing file returns before any audio routing changes, so the current mode and
        // speakerphone state stay as they were.
        if (!file.exists()) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mMediaPlayer = new MediaPlayer();
        // The speaker path turns speakerphone on and uses the music stream; the earpiece path
        // turns it off and uses the voice-call stream.
        if (isSpeaker) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        } else {
            audioManager.setSpeakerphoneOn(false);
            PlayerManager.getManager().changeToHeadsetMode();//设置为听筒播放
            audioManager.setMode(AudioManager.MODE_NORMAL);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        }
        FileInputStream is = null;
        // A failure in reset, opening the file, setDataSource or prepare is only logged, and
        // playback does not start.
        try {
            mMediaPlayer.reset();
            is = new FileInputStream(file);
            // The source is given as the descriptor of the open stream rather than as the path.
            mMediaPlayer.setDataSource(is.getFD());
            mMediaPlayer.prepare();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {//设置播放状态
                    isPlaying = true;
                    mCurrentMsg = message;
                    mp.start();
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Completion goes through stopPlayRecord, so the player is released and
                    // isPlaying cleared when each file ends.
                    stopPlayRecord();
                }
            });
        } catch (Exception e) {
            Logger.t(TAG).i("播放错误:" + e.getMessage());
        }
    }

    /**
     * 停止录音播放
     */

    public void stopPlayRecord() {
        // If stop throws IllegalStateException, release is skipped, but isPlaying is still cleared
        // below.
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        isPlaying = false;
    }
}
