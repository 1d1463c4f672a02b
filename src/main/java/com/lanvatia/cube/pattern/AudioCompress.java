package com.lanvatia.cube.pattern;

/**
 * 音频上传云端时的压缩方式
 */
public enum AudioCompress {
	/**
	 * Sent by name() as "compress", so renaming the constant changes the value sent.
	 */
	speex
}
