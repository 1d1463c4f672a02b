/*
 * Adds audio handling on top of BasePracticeActivity. It takes the PlayerManager in b, registers a
 * proximity sensor listener and a headset broadcast receiver in onStart, and releases all three in
 * onDestroy. Headset plug events switch the player to headset mode or resume it, noisy-audio
 * events pause it and switch to the speaker, and the volume keys adjust the player instead of the
 * system stream. The sensor callbacks are empty, so proximity readings have no effect unless a
 * subclass overrides onSensorChanged.
 */
package com.eltelix.client.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;

import com.eltelix.client.utils.PlayerManager;
import com.orhanobut.logger.Logger;
import com.umeng.message.PushAgent;

public abstract class BaseAudioActivity extends BasePracticeActivity implements SensorEventListener {
    protected PlayerManager playerManager;

    private PowerManager powerManager; // 电源管理

    private SensorManager sensorManager; // 传感器管理

    private Sensor proximitySensor; // 距离感应器

    private HeadsetReceiver headsetReceiver; /*耳机接收器*/

    protected int initialMode = 1;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {  // 检测传感器精确度
    }

    @Override
    protected void b(@Nullable Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // onDestroy later calls clear on this same object.
        playerManager = PlayerManager.getManager();
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onStart() {
        // Runs on every start, so the sensor listener is registered again each time, while the
        // null check on headsetReceiver limits the receiver to one registration.
        super.onStart();
        // 获取电源管理
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // 获取系统传感器
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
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
            registerReceiver(headsetReceiver, intentFilter);
        }
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    protected void onDestroy() {
        // Assumes onStart has run, since sensorManager and headsetReceiver are set only there.
        // clear then releases the player's MediaPlayer resources.
        super.onDestroy();
        //注销传感器监听
        sensorManager.unregisterListener(this);
        //解绑耳机广播
        unregisterReceiver(headsetReceiver);
        //清空所有MediaPlayer资源
        playerManager.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the system stream volume does not change. All other
        // keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            PlayerManager.getManager().raiseVolume();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            PlayerManager.getManager().lowerVolume();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    class HeadsetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("BaseAudioActivity", "onReceive: " + action);
            switch (action) {
                case Intent.ACTION_HEADSET_PLUG:
                    Logger.i(Intent.ACTION_HEADSET_PLUG);
                    // The state extra defaults to 0 when missing, so that case takes the same
                    // resume path as state 0; 1 switches to headset mode.
                    int state = intent.getIntExtra("state", 0);
                    if (state == 1) {
                        playerManager.changeToHeadsetMode();
                    } else if (state == 0) {
                        playerManager.resume();
                        playerManager.isPlaying();
                    }
                    break;
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    Logger.i(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
                    // Pausing comes before the switch to speaker mode, so audio is stopped before
                    // output is routed to the speaker.
                    playerManager.pause();
                    playerManager.isPause();
                    playerManager.changeToSpeakerMode();
                    break;
            }

        }
    }
}
