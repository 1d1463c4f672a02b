package com.eltelix.client.eventbus;

//刷新单词库
public class UpdataWordDepoEvent {
}
