package com.eltelix.client.eventbus;

//分享成功
public class ShareFinishEvent {
}
