package com.eltelix.client.eventbus;

//播放音频
public class PlayAudioEvent {
}
