/*
 * A click listener that plays one row's audio clip, downloading it first when the clip has no
 * local path. Static fields hold playback state shared by every listener: the audio, recording and
 * evaluation flags, the player, the listener that last started playback and the clip it plays.
 * Because of that shared state, a click on any row first stops whatever is playing. onClick posts
 * message 1645 to the host's handler, then calls startPlayback or downloadAndPlay. Both lead to
 * playFile, which builds a new player, routes the sound and animates the icon until completion
 * calls stop.
 */
package com.eltelix.client.ui.activity.oral.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.eltelix.client.R;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.utils.PlayerManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class PlayAudioListener0 implements View.OnClickListener {
    /**
     * While isRecording or isEvaluating is true, startPlayback stops any current audio but returns
     * without playing.
     */
    public static boolean isRecording=false;
    public static boolean isEvaluating=false;
    public static boolean isAudioPlaying =false;
    public static String currentPath="";
    public  ImageView playIcon;
    private AudioData audioData;
    /**
     * Shared by all instances. Each playFile call replaces it, so stop on any instance acts on the
     * most recently created player.
     */
    static MediaPlayer mediaPlayer;
    private AnimationDrawable animation = null;
    private  Context context;
    private BaseCompatActivity activity;
    private BaseCompatFragment fragment;
    private int position;

    /**
     * Read only by stopAnimation, as a fallback icon when this listener has none.
     */
    public static ImageView currentPlayIcon;
    /**
     * Set only after a player has been prepared without error. startPlayback calls stop on it to
     * halt the clip another row is playing.
     */
    public static PlayAudioListener0 currentListener;
    public TextView durationText;

    /**
     * Set when playback starts. startPlayback compares it by hashCode so that a second click on
     * the same clip stops it instead of restarting it.
     */
    private static AudioData currentAudio;

    /**
     * Exactly one of activity or fragment is set by each constructor. onClick uses the activity's
     * handler when activity is non-null, otherwise the fragment's.
     */
    public PlayAudioListener0(Context context, AudioData audioData, ImageView playIcon, TextView durationText,
                              BaseCompatActivity activity, int position) {
        this.context = context;
        this.audioData = audioData;
        this.playIcon = playIcon;
        this.durationText = durationText;
        this.activity = activity;
        this.position = position;
    }

    public PlayAudioListener0(Context context, AudioData audioData, ImageView playIcon, TextView durationText,
                              BaseCompatFragment fragment, int position) {
        this.context = context;
        this.audioData = audioData;
        this.playIcon = playIcon;
        this.durationText = durationText;
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * Returns silently if the file is missing. When flag is true the speakerphone is turned on;
     * when false it is turned off and PlayerManager switches to headset mode. Both routes use
     * MODE_IN_COMMUNICATION and STREAM_MUSIC.
     */
    public void playFile(String filePath, boolean flag) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        mediaPlayer=new MediaPlayer();
        if (flag) {
            //使用扬声器播放
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } else {
            //使用听筒播放
            audioManager.setSpeakerphoneOn(false);
            PlayerManager.getManager().changeToHeadsetMode();
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        FileInputStream fis = null;
        try {
            mediaPlayer.reset();
            fis = new FileInputStream(new File(filePath));
            mediaPlayer.setDataSource(fis.getFD());
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Marking playback active and recording the clip here is what lets later
                    // clicks stop or toggle it.
                    isAudioPlaying=true;
                    currentAudio =audioData;
                    mp.start();
                    startAnimation();
                }
            });
            // Completion runs the same stop path as a manual stop, so the icon resets and the flag
            // clears.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
            currentListener=this;
        } catch (Exception e1) {
            Logger.t("PlayAudioListener").i("播放错误:" + e1.getMessage());
        }
    }

    //停止播放
    public void stop() {
        // Runs first, so the icon is reset even if the player throws below.
        stopAnimation();

        try {
            if (mediaPlayer != null) {
                if(mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }

                mediaPlayer.release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Cleared even when stop or release threw IllegalStateException.
        isAudioPlaying =false;
    }

    private void startAnimation() {
        if (playIcon != null) {
            playIcon.setImageResource(R.drawable.anim_audio_play);
            // The cast works only because anim_audio_play is set as the image on the line above.
            animation = (AnimationDrawable) playIcon.getDrawable();
            animation.start();
        }
    }


    private void stopAnimation() {
        //只处理当前图片
        if (playIcon != null) {
            playIcon.setImageResource(R.drawable.play1);
            if (animation != null) {
                animation.stop();
            }
        }
       else if (currentPlayIcon!=null){
            // Adopts the shared icon, so later calls on this listener take the first branch.
            playIcon=currentPlayIcon;
            playIcon.setImageResource(R.drawable.play1);
            if (animation != null) {
                animation.stop();
            }

        }

    }

    @Override
    public void onClick(View v) {
        //发送播放事件
        if (activity!=null) {
            // Message 1645 carries the position in both arg1 and arg2. It is sent on every click,
            // including clicks that only stop playback or are blocked by recording.
            Message.obtain(activity.handler, 1645, position, position).sendToTarget();
        }else {
            Message.obtain(fragment.handler, 1645, position, position).sendToTarget();
        }

        // A missing path means the clip has not been fetched yet. After a successful download,
        // audioData gets a local path, so later clicks skip this branch.
        if (audioData.getPath()==null || TextUtils.isEmpty(audioData.getPath())){
            downloadAndPlay(audioData.getDownLoadUrl());
        }else {
            startPlayback();
        }
    }

    private void startPlayback() {
        // Example: if row A is playing and A is clicked, A stops, the hashes match, currentAudio
        // is cleared and the method returns. If B is clicked instead, A stops and B goes on to
        // play.
        if (isAudioPlaying) {
            currentListener.stop();
            if (currentAudio != null) {
                if (currentAudio.hashCode() == audioData.hashCode()) {
                    currentAudio = null;
                    return;
                }
            }
        }
        if (isRecording || isEvaluating) {
            return;
        }
        Logger.t("PlayAudioListener").i("点击到播放语音:\n" + audioData.toString());
        String audioPath = audioData.getPath();
        Logger.t("PlayAudioListener").i("语音储存地址:" + audioPath);
        currentPath = audioPath;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // With neither Bluetooth A2DP nor a wired headset connected, the clip plays through the
        // speaker (flag true); otherwise it goes to the headset route.
        if (!audioManager.isBluetoothA2dpOn() && !audioManager.isWiredHeadsetOn()) {
            playFile(audioPath, true);   //用听筒还是扬声器播放
        } else {
            playFile(audioPath, false);
        }
    }

    private void downloadAndPlay(String downloadUrl) {
        // A URL must contain a slash. The saved file name is the text from the last slash, slash
        // included, plus ".mp3"; for example, "a/b/abc" becomes "/abc.mp3".
        if (downloadUrl==null || downloadUrl.lastIndexOf("/")==-1){
            return ;
        }
        // Both branches make the same request with the same callback.
        if (downloadUrl.indexOf(".mp3")==-1){
            OkGo.<File>get(downloadUrl).execute(new FileCallback(downloadUrl.substring(downloadUrl.lastIndexOf("/"), downloadUrl.length())+".mp3") {
                @Override
                public void onSuccess(Response<File> response) {
                    try {
                        MediaPlayer mPlayer;
                        mPlayer = new MediaPlayer();
                        // A temporary player is used only to read the length. For example, 4500 ms
                        // divided by 1000 gives 4 seconds, because integer division drops the
                        // remainder.
                        mPlayer.setDataSource(response.body().getPath());
                        mPlayer.prepare();
                        AudioData audioData=new AudioData(response.body().getPath(),mPlayer.getDuration()/1000);
                        // Replaces this listener's clip with the downloaded file, which gives it
                        // the local path that startPlayback plays.
                        PlayAudioListener0.this.audioData =audioData;
                        if (durationText!=null){
                            durationText.setText(audioData.getAudioLengthStr());
                        }
                        startPlayback();
                        // Released after startPlayback, which plays through the shared static
                        // player, not this temporary one.
                        mPlayer.release();
                    } catch (IOException e) {
                        // Read or prepare errors are only printed, and nothing plays.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response<File> response) {
                    super.onError(response);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }else {
            OkGo.<File>get(downloadUrl).execute(new FileCallback(downloadUrl.substring(downloadUrl.lastIndexOf("/"), downloadUrl.length())+".mp3") {
                @Override
                public void onSuccess(Response<File> response) {
                    try {
                        MediaPlayer mPlayer;
                        mPlayer = new MediaPlayer();
                        // Same steps as the first branch: measure the length, store the clip,
                        // update the text, play.
                        mPlayer.setDataSource(response.body().getPath());
                        mPlayer.prepare();
                        AudioData audioData=new AudioData(response.body().getPath(),mPlayer.getDuration()/1000);
                        PlayAudioListener0.this.audioData =audioData;
                        if (durationText!=null){
                            durationText.setText(audioData.getAudioLengthStr());
                        }
                        startPlayback();
                        mPlayer.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Response<File> response) {
                    super.onError(response);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }

    }
}
