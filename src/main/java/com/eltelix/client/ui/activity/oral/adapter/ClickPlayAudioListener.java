/*
 * Plays a voice clip on click, first downloading it when the clip has no local path. The
 * MediaPlayer, current listener, current image view, current clip and animation are all static and
 * shared by every instance, so a click on any row first stops whatever is playing. A second click
 * on the clip that is playing only stops it. Output goes to the speakerphone unless Bluetooth A2DP
 * or a wired headset is connected. The row icon switches between a still and an animated drawable,
 * and isAltStyle picks one of two drawable sets.
 */
package com.eltelix.client.ui.activity.oral.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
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

public class ClickPlayAudioListener implements View.OnClickListener {

    /**
     * 手机触发播放的列表项的资源路径
     */
    public static String lastPlayedPath = "";

    /**
     * Replaced by every startPlay. stopPlay releases the player but leaves this reference set.
     */
    public static MediaPlayer mediaPlayer;
    private Context context;
    public ImageView imageView;
    public static ImageView currentImageView;
    public TextView lengthView;
    private AudioData audioData;
    /**
     * When either flag is true, playLocalAudio still stops the current clip but will not start a
     * new one. Being public static, the flags are set from outside this class.
     */
    public static boolean isLocked = false;
    public static boolean isBusy = false;
    /**
     * Compared by hashCode with the clicked clip to tell a click on the playing clip from a click
     * on another one.
     */
    private static AudioData currentAudio;
    public static boolean isPlaying = false;
    /**
     * The instance that owns the static player. A click on any row calls its stopPlay before doing
     * anything else.
     */
    public static ClickPlayAudioListener currentListener;
    /**
     * Static so that resetPlayAnimation on one instance can stop the animation started by another.
     */
    public static AnimationDrawable animation;
    private BaseCompatActivity activity;
    private BaseCompatFragment fragment;
    private boolean isAltStyle = false;

    public ClickPlayAudioListener(Context context, AudioData audioData, ImageView imageView, TextView lengthView, BaseCompatActivity activity, boolean isAltStyle) {
        this.imageView = imageView;
        this.audioData = audioData;
        this.context = context;
        this.activity = activity;
        this.lengthView = lengthView;
        this.isAltStyle = isAltStyle;
    }

    /**
     * Same as the activity constructor, but takes a fragment host. Either constructor leaves the
     * other host field null.
     */
    public ClickPlayAudioListener(Context context, AudioData audioData, ImageView imageView, TextView lengthView, BaseCompatFragment fragment, boolean isAltStyle) {
        this.imageView = imageView;
        this.audioData = audioData;
        this.context = context;
        this.fragment = fragment;
        this.lengthView = lengthView;
        this.isAltStyle = isAltStyle;
    }


    /**
     * Returns without changing any state when the file does not exist, so isPlaying stays false
     * and the current listener stays as it was.
     */
    public void startPlay(String path, boolean playOnPhone) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }

        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        mediaPlayer = new MediaPlayer();
        // Both routes use communication mode and the music stream. The phone route turns the
        // speakerphone on; the headset route turns it off and switches PlayerManager to headset
        // mode.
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
            // The data source is the file's descriptor, and prepare runs synchronously on the
            // calling thread.
            mediaPlayer.reset();
            FileInputStream fio = new FileInputStream(new File(path));
            mediaPlayer.setDataSource(fio.getFD());
            mediaPlayer.prepare();
            // When called, this marks playback as active, records this clip as current, starts the
            // player and starts the row animation.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPlaying = true;
                    currentAudio = audioData;
                    mp.start();//开始播放
                    showPlayAnimation();
                }
            });
            // At the end of the clip, stopPlay resets the icon, releases the player and clears
            // isPlaying.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                }
            });
            // These are reached only if every player call above succeeded. On an exception this
            // instance does not become the current listener.
            currentListener = this;
            currentImageView = imageView;
            currentAudio = audioData;
        } catch (Exception e) {
            Logger.t("PlayAudioListener").i("播放错误:" + e.getMessage());
        }
    }

    /**
     * The icon is reset first, so the row updates even if a player call then throws. stop runs
     * only while playing, release runs whenever a player exists, and isPlaying is cleared on every
     * path.
     */
    public void stopPlay() {
        resetPlayAnimation();
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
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
    public void showPlayAnimation() {
        if (imageView != null) {
            if (isAltStyle) {
                imageView.setImageResource(R.drawable.anim_audio_play1);
                animation = (AnimationDrawable) imageView.getDrawable();
                animation.start();
            } else {
                imageView.setImageResource(R.drawable.anim_audio_play);
                animation = (AnimationDrawable) imageView.getDrawable();
                animation.start();
            }
        }
    }

    /**
     * 重置动画
     */
    private void resetPlayAnimation() {
        if (imageView != null) {
            if (isAltStyle) {
                imageView.setImageResource(R.drawable.paly33);
            } else {
                imageView.setImageResource(R.drawable.paly3);
            }
            if (animation != null) {
                animation.stop();
            }
        } else if (currentImageView != null) {
            imageView = currentImageView;
            if (isAltStyle) {
                imageView.setImageResource(R.drawable.paly33);
            } else {
                imageView.setImageResource(R.drawable.paly3);
            }
            if (animation != null) {
                animation.stop();
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (audioData.getPath() != null && !TextUtils.isEmpty(audioData.getPath())) {
            playLocalAudio();
        } else {
            final String downLoadUrl = audioData.getDownLoadUrl();
            downloadAndPlay(downLoadUrl);
        }
    }

    /**
     * 下载并播放
     */
    public void playOrDownload() {
        if (audioData.getPath() != null && !TextUtils.isEmpty(audioData.getPath())) {
            playLocalAudio();
        } else {
            final String downLoadUrl = audioData.getDownLoadUrl();
            downloadAndPlay(downLoadUrl);
        }

    }

    /**
     * Toggle rule: say clip A is playing. A click on A stops it, finds equal hashes, clears
     * currentAudio and returns. A click on B stops A, then falls through to start B.
     */
    private void playLocalAudio() {
        if (isPlaying) {
            currentListener.stopPlay();
            if (currentAudio != null && currentAudio.hashCode() == audioData.hashCode()) {
                currentAudio = null;
                return;
            }
        }
        // Checked after stopping, so a locked or busy state still lets a click stop the current
        // clip.
        if (isLocked || isBusy) {
            return;
        }
        Logger.t("PlayAudioListener").i("点击到播放语音:\n" + audioData.toString());
        String path = audioData.getPath();
        Logger.t("PlayAudioListener").i("语音储存地址:" + path);
        lastPlayedPath = path;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Either a Bluetooth A2DP device or a wired headset routes output away from the speaker;
        // with neither, the phone speaker is used.
        boolean bluetoothOn = am.isBluetoothA2dpOn(); // 蓝牙
        boolean headSetOn = am.isWiredHeadsetOn(); // 耳机
        if (bluetoothOn || headSetOn) {
            // 扬声器关
            startPlay(path, false);
        } else {
            startPlay(path, true);
        }
    }

    /**
     * @param lastUrl eg:http://xxx.xxx.xx/xx/xxx.mp3
     */
    private void downloadAndPlay(String lastUrl) {
        if (lastUrl == null || lastUrl.lastIndexOf("/") == -1) return;
        // Both branches run the same download and callback; only the ".mp3" test separates them.
        if (lastUrl.indexOf(".mp3") != -1) {
            OkGo.<File>get(lastUrl).execute(new FileCallback(lastUrl.substring(lastUrl.lastIndexOf("/"), lastUrl.length()) + ".mp3") {
                @Override
                public void onSuccess(Response<File> response) {
                    try {
                        // A temporary player reads the file's length. getDuration gives
                        // milliseconds and integer division keeps whole seconds, so 4500 becomes
                        // 4. The downloaded copy then replaces audioData, so later clicks take the
                        // local path and skip the download.
                        MediaPlayer mPlayer = new MediaPlayer();
                        mPlayer.setDataSource(response.body().getPath());
                        mPlayer.prepare();
                        AudioData audioData1 = new AudioData(response.body().getPath(), mPlayer.getDuration() / 1000);
                        audioData = audioData1;
                        if (lengthView != null) {
                            lengthView.setText(audioData1.getAudioLengthStr());
                        }
                        playLocalAudio();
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
        } else {
            OkGo.<File>get(lastUrl).execute(new FileCallback(lastUrl.substring(lastUrl.lastIndexOf("/"), lastUrl.length()) + ".mp3") {
                @Override
                public void onSuccess(Response<File> response) {
                    try {
                        MediaPlayer mPlayer = new MediaPlayer();
                        mPlayer.setDataSource(response.body().getPath());
                        mPlayer.prepare();
                        AudioData audioData1 = new AudioData(response.body().getPath(), mPlayer.getDuration() / 1000);
                        audioData = audioData1;
                        if (lengthView != null) {
                            lengthView.setText(audioData1.getAudioLengthStr());
                        }
                        playLocalAudio();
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
