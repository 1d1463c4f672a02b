/*
 * Converts between bytes and 16-bit samples in little-endian order (low byte first); null or empty
 * input gives null.
 */
package com.lanvatia.cube.util;

public class PcmUtils {
	public static short[] bytesToShorts(byte[] bytes) {
		if (bytes == null || bytes.length <= 0)
			return null;
		int length = bytes.length;
		if (length % 2 == 0) {
			short[] shorts = new short[length >> 1];
			for (int i = 0; i < length; i += 2) {
				// Masking the low byte stops sign extension; e.g. 0x34, 0x12 gives 0x1234.
				shorts[i >> 1] = (short) ((bytes[i] & 0xff) + (bytes[i + 1] << 8));
			}
			return shorts;
		} else {
			short[] shorts = new short[(length >> 1) + 1];
			for (int i = 0; i < length; i += 2) {
				// With an odd length, the last byte fills only the low half of the final short.
				shorts[i >> 1] = (short) ((bytes[i] & 0xff) + (i + 1 < length ? bytes[i + 1] << 8 : 0));
			}
			return shorts;
		}
	}

	public static byte[] shortsToBytes(short[] shorts) {
		if (shorts == null || shorts.length <= 0)
			return null;
		int length = shorts.length;
		byte[] bytes = new byte[length << 1];
		for (int i = 0; i < length; ++i) {
			int d = shorts[i];
			bytes[i << 1] = (byte) (d & 0xff);
			// For -2 (0xFFFE) this writes 0xFE, then 0xFF.
			bytes[(i << 1) + 1] = (byte) ((d & 0xff00) >> 8);
		}
		return bytes;
	}
}
