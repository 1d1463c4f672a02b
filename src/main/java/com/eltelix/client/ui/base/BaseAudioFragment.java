/*
 * Gives fragments the same audio handling as the activity version. onStart registers a proximity
 * sensor listener and a headset receiver on the fragment's context. onDestroy unregisters them,
 * stops and clears the player, and cancels pending handler messages. The receiver switches to
 * headset mode on plug, resumes on unplug state 0, and pauses and switches to the speaker when
 * audio becomes noisy, logging each step. Unlike the activity version, it neither fetches the
 * PlayerManager nor handles volume keys.
 */
package com.eltelix.client.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.PowerManager;

import com.eltelix.client.utils.PlayerManager;
import com.orhanobut.logger.Logger;

public abstract class BaseAudioFragment extends BasePracticeFragment implements SensorEventListener {
    /**
     * Must be non-null by onDestroy and whenever a headset broadcast arrives, since both
     * dereference it.
     */
    public PlayerManager playerManager;

    private PowerManager powerManager; // 电源管理

    private SensorManager sensorManager; // 传感器管理

    private Sensor proximitySensor; // 距离感应器

    private HeadsetReceiver headsetReceiver; /*耳机接收器*/

    protected int initialMode = 1;

    @Override
    public void onStart() {
        // getContext must return a context here. As in the activity, the sensor listener is
        // registered on each start but the receiver only once.
        super.onStart();
        // 获取电源管理
        powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        // 获取系统传感器
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // 获取距离传感器
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // 注册传感器
        sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        //获取耳机接收器
        if (headsetReceiver == null) {
            headsetReceiver = new HeadsetReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
            intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            getContext().registerReceiver(headsetReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销传感器监听
        sensorManager.unregisterListener(this);
        //解绑耳机广播
        getContext().unregisterReceiver(headsetReceiver);
        //清空所有MediaPlayer资源
        playerManager.stop();
        playerManager.clear();
        playerManager = null;
        // Drops pending messages 11, 12 and 13 from the inherited handler so none of them runs
        // after the fragment is destroyed.
        handler.removeMessages(11);
        handler.removeMessages(13);
        handler.removeMessages(12);
    }

    class HeadsetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_HEADSET_PLUG:
                    Logger.i(Intent.ACTION_HEADSET_PLUG);
                    // A missing state extra defaults to 0 and takes the resume path.
                    int state = intent.getIntExtra("state", 0);
                    if (state == 1) {
                        Logger.i("耳机已插入");
                        playerManager.changeToHeadsetMode();
                    } else if (state == 0) {
                        playerManager.resume();
                        if (playerManager.isPlaying()) {
                            Logger.i("音乐恢复播放");
                        }
                    }
                    break;
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    Logger.i(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
                    Logger.i("耳机已拔出");
                    playerManager.pause();
                    if (playerManager.isPause()) {
                        Logger.i("音乐已暂停");
                    }
                    playerManager.changeToSpeakerMode();
                    break;
            }

        }
    }
}
