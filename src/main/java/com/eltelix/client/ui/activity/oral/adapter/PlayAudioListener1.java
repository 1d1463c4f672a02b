/*
 * Plays a recorded clip when its icon is clicked, using a MediaPlayer per instance but static
 * flags, listener and audio shared by all instances. A click stops any clip still playing, a click
 * on that same clip only stops it, and the recording or evaluation flags block starting a new one.
 * playRecord sends audio to the speakerphone when no headset is on, and stopRecord resets the icon
 * and releases the player.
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

public class PlayAudioListener1 implements View.OnClickListener {
    public  ImageView playIcon;
    private AnimationDrawable animation = null;
    MediaPlayer player=null;

    public static boolean isRecording=false;
    public static boolean isEvaluating=false;
    public static boolean isRecordPlaying=false;
    public static String currentRecordPath="";
    public static PlayAudioListener1 currentListener;
    private static AudioData currentAudio;
    private AudioData audioData;
    private Context context;


    /**
     * Claims the shared current slots only while nothing is playing, so items created during
     * playback do not replace the listener that must later be stopped.
     */
    public PlayAudioListener1(Context context, AudioData audioData, ImageView playIcon) {
        this.playIcon = playIcon;
        this.audioData = audioData;
        this.context=context;
        if (!isRecordPlaying) {
            currentAudio=audioData;
            currentListener=this;
        }
    }
    //录音播放

    public void playRecord(String path,boolean flag) {
        // Missing files are logged and skipped. With flag true the speakerphone is turned on; with
        // false it is turned off and the manager's headset mode is applied.
        File file = new File(path);
        if (!file.exists()) {
            Log.i("PlayAudioListener", "startPlayRecord: 要播放的录音不存在");
            return;
        }

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        player = new MediaPlayer();
        if (flag) {
            //使用扬声器播放
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(true);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } else {
            //使用听筒播放
            audioManager.setSpeakerphoneOn(false);
            PlayerManager.getManager().changeToHeadsetMode();
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        FileInputStream fis = null;
        try {
            player.reset();
            fis = new FileInputStream(new File(path));
            player.setDataSource(fis.getFD());
            player.prepare();
            // The playing flag, current clip and animation change only inside this callback.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isRecordPlaying=true;
                    currentAudio=audioData;
                    mp.start();
                    startAnimation();

                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopRecord();
                }
            });
            // Only reached when opening and preparing the file succeed.
            currentListener=this;
        } catch (Exception e1) {
            Logger.t("PlayAudioListener").i("播放错误:" + e1.getMessage());
        }
    }

    /**
     * Calls stop without checking isPlaying; an IllegalStateException from stop or release is
     * printed, and the playing flag is cleared either way.
     */
    public void stopRecord() {
        stopAnimation();
        try {
            if (player != null) {

                player.stop();
                player.release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        isRecordPlaying=false;

    }

    /**
     * Needs a non-null playIcon; the cast assumes anim_audio_play1 is an AnimationDrawable.
     */
    private void startAnimation() {
        playIcon.setImageResource(R.drawable.anim_audio_play1);
        animation = (AnimationDrawable) playIcon.getDrawable();
        animation.start();
    }

    private void stopAnimation() {
        // Resting icon is paly33; the animation is stopped only if one was started.
        playIcon.setImageResource(R.drawable.paly33);
        if (animation != null) {
            animation.stop();

        }
    }

    @Override
    public void onClick(View v) {
        // Toggle: when the stopped clip's hashCode equals this item's, the click ends here and
        // clears currentAudio so the next click plays the clip again.
        if (isRecordPlaying) {
            currentListener.stopRecord();
            if (currentAudio!=null) {
                if (currentAudio.hashCode() == audioData.hashCode()) {
                    currentAudio = null;
                    return;
                }
            }
        }
        // Checked after the stop, so a click during recording still ends playback.
        if (isRecording || isEvaluating){
            return;
        }
        //开始播放
        Logger.t("PlayAudioListener").i("点击到播放语音:\n"+audioData.toString());
        String audioPath = audioData.getPath();
        Logger.t("PlayAudioListener").i("语音储存地址:"+audioPath);
        currentRecordPath=audioPath;

        AudioManager audioManager= (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Speakerphone only when neither Bluetooth A2DP nor a wired headset is on.
        if (!audioManager.isBluetoothA2dpOn() && !audioManager.isWiredHeadsetOn()){
             playRecord(audioPath,true);   //用听筒还是扬声器播放
        }else {
             playRecord(audioPath,false);
        }
    }
}
