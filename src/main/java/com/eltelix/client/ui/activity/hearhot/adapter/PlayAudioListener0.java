/*
 * Plays one voice clip when a list item is clicked, downloading it first if it has no local path,
 * and shows a frame animation on the item's icon while it plays. A click tells the hosting
 * activity or fragment which position was tapped, then goes to either downloadAudio or playAudio.
 * After a download, the clip's duration is read and playAudio is called with the new local file,
 * and playAudio hands the path to startPlayRecord. All instances share one static MediaPlayer and
 * the static flags below, so starting a clip first stops whichever listener is recorded as
 * current.
 */
package com.eltelix.client.ui.activity.hearhot.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Instances are created per item, and their static fields hold the state of the single clip being
 * played across all of them.
 */
public class PlayAudioListener0 implements View.OnClickListener {

    /**
     * Replaced by a new AudioData holding the downloaded file's path and its length in seconds
     * once a download succeeds.
     */
    private AudioData audioData;
    public ImageView imageView;
    public TextView textView;

    private BaseCompatActivity activity;
    private BaseCompatFragment fragment;
    private Context context;
    /**
     * Set only by showPlayingAnimation, so resetImage has nothing to stop until an animation has
     * been started.
     */
    private AnimationDrawable animationDrawable = null;
    /**
     * Shared by every instance, and each call to startPlayRecord assigns a new player to it.
     */
    static MediaPlayer mediaPlayer;
    private int position;
    /**
     * 0 selects the anim_audio_play0 and paly3_190514 drawable pair, and any other value selects
     * anim_audio_play1 and paly33.
     */
    private int animType = 0;

    /*标记是否正在处于录音模式*/
    public static boolean isRecordMode;
    /*标记是否正在下载文件，正在下载时不允许操作*/
    public static boolean isDownloading;

    /*标记是否正在使用媒体播放器播放音频*/
    public static boolean isAudioPlaying;

    /*当前播放语音的文件路径*/
    public static String currentPath = "";

    /*最新保存的Imageview, 用于更换图片*/
    public static ImageView lastImageView;
    /*最新保存的PlayAudioListener的实例*/
    public static PlayAudioListener0 currentListener;

    /**
     * The four constructors differ only in the host (activity or fragment) and whether animType is
     * given, and each one records its icon as lastImageView so resetImage can fall back to it.
     */
    public PlayAudioListener0(Context context, AudioData audioData, ImageView imageView, TextView textView,
                              BaseCompatActivity activity, int postion) {
        this.imageView = imageView;
        lastImageView = imageView;
        this.audioData = audioData;
        this.context = context;
        this.activity = activity;
        this.position = postion;
        this.textView = textView;
    }

    public PlayAudioListener0(Context context, AudioData audioData, ImageView imageView, TextView textView,
                              BaseCompatActivity activity, int postion, int type) {
        this.imageView = imageView;
        lastImageView = imageView;
        this.audioData = audioData;
        this.context = context;
        this.activity = activity;
        this.position = postion;
        this.textView = textView;
        this.animType = type;
    }

    public PlayAudioListener0(Context context, AudioData audioData, ImageView imageView, TextView textView,
                              BaseCompatFragment fragment, int postion) {
        this.imageView = imageView;
        lastImageView = imageView;
        this.audioData = audioData;
        this.context = context;
        this.fragment = fragment;
        this.position = postion;
        this.textView = textView;
    }

    public PlayAudioListener0(Context context, AudioData audioData, ImageView imageView, TextView textView,
                              BaseCompatFragment fragment, int postion, int type) {
        this.imageView = imageView;
        lastImageView = imageView;
        this.audioData = audioData;
        this.context = context;
        this.fragment = fragment;
        this.position = postion;
        this.textView = textView;
        this.animType = type;
    }

    //用于播放录音用
    public void startPlayRecord(String path, final boolean isSpeakerOpen) {
        // A missing file is only logged, so nothing is played and no state changes.
        final File f = new File(path);
        if (!f.exists()) {
            Log.i("PlayAudioListener", "startPlayRecord: 要播放的录音不存在");
            return;
        }
        // Both routes set communication mode, and ADJUST_SAME with flags 0 leaves the volume
        // unchanged. They differ in whether the speakerphone is turned on or PlayerManager
        // switches to headset mode.
        final AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        if (isSpeakerOpen) {
            audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audio.setSpeakerphoneOn(true);
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, 0);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } else {
            audio.setSpeakerphoneOn(false);
            PlayerManager.getManager().changeToHeadsetMode();
            audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, 0);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        // The player is prepared synchronously from a file descriptor, and any failure here is
        // only logged, which leaves isAudioPlaying and currentListener unchanged.
        try {
            mediaPlayer.reset();
            FileInputStream fis = new FileInputStream(f);
            FileDescriptor fd = fis.getFD();
            mediaPlayer.setDataSource(fd);
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    PlayAudioListener0.isAudioPlaying = true;
                    PlayAudioListener0.currentAudio = audioData;
                    mp.start();
                    showPlayingAnimation();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying();
                }
            });
            // Recorded so that a later playAudio on any instance can stop this one through
            // currentListener.
            PlayAudioListener0.currentListener = this;
        } catch (Exception e) {
            Logger.t("PlayAudioListener").i("播放错误:" + e.getMessage());
        }
    }

    /**
     * 用来停止正在播放的录音
     */
    public void stopPlaying() {
        // The icon is reset before the player is touched, so the image goes back to normal even if
        // stopping fails.
        resetImage();
        try {
            if (mediaPlayer != null) {
                try {
                    // isPlaying throws IllegalStateException on a player that was already
                    // released, for example on a second stop. That exception is swallowed so
                    // release still runs and the flag is cleared.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                } catch (IllegalStateException ignored) {

                }
                mediaPlayer.release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        isAudioPlaying = false;
    }

    /*用于显示播放动画*/
    private void showPlayingAnimation() {
        if (imageView != null) {
            if (animType == 0) {
                imageView.setImageResource(R.drawable.anim_audio_play0);
                animationDrawable = (AnimationDrawable) imageView.getDrawable();
                animationDrawable.start();
            } else {
                imageView.setImageResource(R.drawable.anim_audio_play1);
                animationDrawable = (AnimationDrawable) imageView.getDrawable();
                animationDrawable.start();
            }
        }
    }

    /*用于改变音频控制的按钮为正常状态*/
    private void resetImage() {
        // If this instance has no icon, it adopts the static lastImageView, which is the icon of
        // the most recently built listener, and resets that one instead.
        if (imageView != null) {
            if (animType == 0) {
                imageView.setImageResource(R.drawable.paly3_190514);
            } else {
                imageView.setImageResource(R.drawable.paly33);
            }
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        } else if (lastImageView != null) {
            imageView = lastImageView;
            if (animType == 0) {
                imageView.setImageResource(R.drawable.paly3_190514);
            } else {
                imageView.setImageResource(R.drawable.paly33);
            }
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            // Sends message 1645 with the tapped position as both arguments to the host's handler.
            // The activity's handler is used when one was given, otherwise the fragment's.
            Message.obtain(activity.handler, 1645, position, position).sendToTarget();
        } else {
            Message.obtain(fragment.handler, 1645, position, position).sendToTarget();
        }
        /*播放音频前先判断该文件是否已经下载到本地*/
        if (audioData.getPath() == null || TextUtils.isEmpty(audioData.getPath())) {
            /*本地无文件*/
            String url = audioData.getDownLoadUrl();
            downloadAudio(url);
        } else {
            /*本地有文件*/
            playAudio();
        }
    }

    /**
     * 用于重播音频
     */
    public void replayAudio() {
        // Downloads again even when a local path exists, so the clip is fetched anew and then
        // played.
        String url = audioData.getDownLoadUrl();
        downloadAudio(url);
    }

    /*下载并播放指定地址的音频*/
    public void startPlayAudio(String url) {
        Log.i("PlayAudioListener", "startPlayAudio: " + audioData.getDownLoadUrl());
        Log.i("PlayAudioListener", "startPlayAudio: " + url);
        downloadAudio(url);
    }

    /*供本类使用的播放接口，用于在音频下载后或者音频本地存在时播放音频*/
    public void playAudio() {
        // Acts as a toggle. Any playing clip is stopped first, and if the stopped clip is this
        // listener's audio (compared by hashCode), currentAudio is cleared and nothing new starts,
        // so a second tap on the same item only stops it.
        if (isAudioPlaying) {
            currentListener.stopPlaying();
            if (currentAudio != null && currentAudio.hashCode() == audioData.hashCode()) {
                currentAudio = null;
                return;
            }
        }
        /*播放音频前判断是否正在录音或者正在下载*/
        if (!isRecordMode && !isDownloading) {
            Logger.t("PlayAudioListener").i("点击到播放语音:\n" + audioData.toString());
            String audioPath = audioData.getPath();
            Logger.t("PlayAudioListener").i("语音储存地址:" + audioPath);
            currentPath = audioPath;
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Bluetooth A2DP or a wired headset sends playback to the headset route, and otherwise
            // the speaker is used.
            if (audioManager.isBluetoothA2dpOn() || audioManager.isWiredHeadsetOn()) {
                startPlayRecord(audioPath, false);
            } else {
                startPlayRecord(audioPath, true);
            }
        }
    }

    /**
     * 用于从服务器下载音频到本地
     *
     * @param url
     */
    private void downloadAudio(String url) {
        // A null URL or one with no slash is ignored, because the file name is cut from the last
        // slash.
        if (url == null || url.lastIndexOf("/") == -1)
            return;
        if (url.indexOf(".mp3") != -1) {
            // The saved file name is everything from the last slash onward plus ".mp3", so
            // ".../abc" is saved as "/abc.mp3" and ".../abc.mp3" as "/abc.mp3.mp3".
            OkGo.<File>get(url).execute(new FileCallback(url.substring(url.lastIndexOf("/"), url.length()) + ".mp3") {

                @Override
                public void onSuccess(Response<File> response) {
                    try {
                        // A temporary player is opened only to read the length in milliseconds,
                        // which is divided by 1000 with integer division, so 4500 ms gives 4
                        // seconds. It is released after playAudio returns.
                        MediaPlayer mp = new MediaPlayer();
                        mp.setDataSource(response.body().getPath());
                        mp.prepare();
                        AudioData ad = new AudioData(response.body().getPath(), mp.getDuration() / 1000);
                        // Because audioData now has a local path, the playAudio call below plays
                        // the file instead of downloading again.
                        audioData = ad;
                        if (textView != null)
                            textView.setText(ad.getAudioLengthStr());
                        playAudio();
                        mp.release();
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
        } else {
            // The body of this callback matches the .mp3 branch: it saves the file the same way,
            // reads its length and plays it.
            OkGo.<File>get(url).execute(new FileCallback(url.substring(url.lastIndexOf("/"), url.length()) + ".mp3") {

                @Override
                public void onSuccess(Response<File> response) {
                    try {
                        MediaPlayer mp = new MediaPlayer();
                        mp.setDataSource(response.body().getPath());
                        mp.prepare();
                        AudioData ad = new AudioData(response.body().getPath(), mp.getDuration() / 1000);
                        audioData = ad;
                        if (textView != null)
                            textView.setText(ad.getAudioLengthStr());
                        playAudio();
                        mp.release();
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

    /**
     * Set by the prepared callback in startPlayRecord, and compared by hashCode in playAudio to
     * detect a second tap on the clip that is already playing.
     */
    private static AudioData currentAudio;
}
