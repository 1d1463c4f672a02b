package com.lanvatia.cube.pattern;

/**
 * 云端服务协议
 */
public enum Protocol {
	/**
	 * Sent by name() as "protocol", so the constant name is the value sent.
	 */
	websocket
}
