package com.eltelix.client.eventbus;

//重新获取是否可以点击打卡
public class CanClockEvent {
}
