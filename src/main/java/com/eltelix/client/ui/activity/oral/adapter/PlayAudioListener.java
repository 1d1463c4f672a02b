/*
 * Plays a local voice clip when a list row is clicked and animates the row's progress icon while
 * it plays. Each instance owns its MediaPlayer and animation, but isPlaying, the lock and busy
 * flags, the current clip and the current listener are static. A click therefore stops whichever
 * listener is current, and a click on the clip already playing only stops it. Output goes to the
 * speaker unless Bluetooth A2DP or a wired headset is connected.
 */
package com.eltelix.client.ui.activity.oral.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.eltelix.client.R;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.utils.PlayerManager;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;

public class PlayAudioListener implements View.OnClickListener {

    /**
     * 手机触发播放的列表项的资源路径
     */
    public static String lastPlayedPath = "";
    /**
     * Per instance, so stopping one listener resets only its own row's animation.
     */
    private AnimationDrawable playAnimation = null;
    /**
     * Per instance. Another row's player is reached only through currentListener.
     */
    MediaPlayer mediaPlayer = null;
    private Context context;
    public ImageView progressView;
    private AudioData audioData;
    public static boolean isLocked = false;
    public static boolean isBusy = false;
    private static AudioData currentAudio;
    public static boolean isPlaying = false;
    public static PlayAudioListener currentListener;

    /**
     * Becomes current only while nothing plays, so rows bound during playback do not replace the
     * listener that owns the playing clip, and a later click can still stop it.
     */
    public PlayAudioListener(Context context, AudioData audioData, ImageView progressView) {
        this.progressView = progressView;
        this.audioData = audioData;
        this.context = context;
        if (!isPlaying) {
            currentAudio = audioData;
            currentListener = this;
        }
    }

    /**
     * A missing file returns silently, leaving isPlaying false and the previous current listener
     * in place.
     */
    public void startPlay(String path, boolean playOnPhone) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        //实例化一个MediaPlayer类
        mediaPlayer = new MediaPlayer();
        if (playOnPhone) {
            am.setMode(AudioManager.MODE_IN_COMMUNICATION);
            am.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } else {
            am.setSpeakerphoneOn(false);
            PlayerManager playerManager = PlayerManager.getManager();
            playerManager.changeToHeadsetMode();
            am.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        try {
            mediaPlayer.reset();
            FileInputStream fio = new FileInputStream(new File(path));

            mediaPlayer.setDataSource(fio.getFD());
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPlaying = true;
                    currentAudio = audioData;
                    mp.start();//开始播放
                    showPlayAnimation();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
            // Reached only when every player call succeeded. After an exception the old current
            // listener stays.
            currentListener = this;
        } catch (Exception e) {
            Logger.t("PlayAudioListener").i("播放错误:" + e.getMessage());
        }
    }

    /**
     * While playing, the player is paused and then stopped. It is released whenever it exists, and
     * isPlaying is cleared even if a player call throws.
     */
    public void stop() {
        resetPlayAnimation();
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        isPlaying = false;
    }

    /**
     * 播放动画
     */
    private void showPlayAnimation() {
        progressView.setImageResource(R.drawable.anim_audio_play);
        playAnimation = (AnimationDrawable) progressView.getDrawable();
        playAnimation.start();
    }

    /**
     * 重置动画
     */
    private void resetPlayAnimation() {
        progressView.setImageResource(R.drawable.paly3);
        if (playAnimation != null)
            playAnimation.stop();
    }


    @Override
    public void onClick(View v) {
        if (isPlaying) {
            currentListener.stop();
            if (currentAudio != null && currentAudio.hashCode() == audioData.hashCode()) {
                currentAudio = null;
                return;
            }
        }

        // Checked only after stopping, so the lock and busy flags block starting a clip but never
        // stopping one.
        if (isLocked || isBusy) {
            return;
        }

        Logger.t("PlayAudioListener").i("点击到播放语音:\n" + audioData.toString());
        String path = audioData.getPath();
        Logger.t("PlayAudioListener").i("语音储存地址:" + path);
        lastPlayedPath = path;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        boolean bluetoothOn = am.isBluetoothA2dpOn(); // 蓝牙
        boolean headSetOn = am.isWiredHeadsetOn(); // 耳机

        Log.i("PlayAudioListener", "startPlayVoice: " + bluetoothOn + "|" + headSetOn);

        // Bluetooth A2DP or a wired headset selects the headset route; otherwise the speakerphone
        // is turned on.
        if (bluetoothOn || headSetOn) {
            // 扬声器关
            startPlay(path, false);
        } else {
            startPlay(path, true);
        }


    }


}
