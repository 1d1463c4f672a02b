package com.lanvatia.lame;

final class Lames {
	static {
		try {
			System.loadLibrary("lanvatia_mp3lame");
		} catch (UnsatisfiedLinkError e) {
			System.loadLibrary("mp3lame");
		}
	}

	private static Lames instance;

	public static Lames getInstance() {
		return instance;
	}

	static {
		instance = new Lames();
	}

	private Lames() {

	}

	protected native void init(int inSampleRate, int channelCount,
			int out_samplerate, int out_bitrate, int quality);

	/**
	 * encode the buffer
	 * @param buffer_l PCM data for left channel
	 * @param buffer_r PCM data for right channel
	 * @param samples samples per channel
	 * @param mp3buffer encoded data
	 */
	protected native int encode(short[] buffer_l, short[] buffer_r,
			int samples, byte[] mp3buffer);

	protected native int flush(byte[] mp3buffer);

	protected native void close();

	
}
