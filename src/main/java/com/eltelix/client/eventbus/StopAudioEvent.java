package com.eltelix.client.eventbus;

//停止播放音频
public class StopAudioEvent {
}
