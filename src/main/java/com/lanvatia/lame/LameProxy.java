/*
 * A stateless static facade that passes each MP3 encoder call (init, encode, flush, close)
 * straight to the single Lames instance, whose native methods do the work.
 */
package com.lanvatia.lame;

public final class LameProxy {

	public static void init(int inSampleRate, int in_channelCount,
			int out_samplerate, int out_bitrate, int quality) {

		Lames.getInstance().init(inSampleRate, in_channelCount, out_samplerate,
				out_bitrate, quality);
	}

	public static int encode(short[] buffer_l, short[] buffer_r,
			int samples, byte[] mp3buf) {
		return Lames.getInstance().encode(buffer_l, buffer_r,
				samples, mp3buf);
	}

	public static int flush(byte[] mp3buf) {
		return Lames.getInstance().flush(mp3buf);
	}

	public static void close() {
		Lames.getInstance().close();
	}

	/**
	 * Copying is refused so no second handle is made.
	 */
	@Override
    protected final Object clone() throws CloneNotSupportedException {
		 throw new CloneNotSupportedException();
    }
}
