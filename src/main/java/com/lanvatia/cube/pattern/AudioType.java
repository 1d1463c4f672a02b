package com.lanvatia.cube.pattern;

/**
 * 送入引擎的音频格式，wav 即 PCM 数据
 */
public enum AudioType {
	/**
	 * Sent by name() as "audioType", so the constant name is the value sent.
	 */
	wav
}
