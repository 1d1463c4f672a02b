package com.eltelix.client.eventbus;

//清除单词一键已读红点
public class ClearReadAllEvent {
}
