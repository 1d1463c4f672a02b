package com.eltelix.client.eventbus;

//登录成功
public class LoginSucEvent {
}
