/*
 * Turns a string into "\U" followed by two hex digits for each byte of its UTF-16 form without the
 * byte order mark; null or empty input returns null.
 */
package com.lanvatia.cube.util;

import java.nio.charset.Charset;

public class UnicodeUtils {
	public static String toUnicodeEscape(String content) {
		if (content == null || "".equals(content))
			return null;
		byte[] bytes = content.getBytes(Charset.forName("Unicode"));
		StringBuilder buffer = new StringBuilder("\\U");
		if (bytes.length < 2)
			return buffer.toString();
		// 根据字节序标记决定读取顺序
		if (bytes[0] == (byte) 0xff && bytes[1] == (byte) 0xfe) {
			for (int i = bytes.length - 1; i > 1; i--) {
				// b1 is the byte's high nibble: bits 4 to 6, plus 8 when the sign bit is set, so
				// 0xC3 gives c and 3.
				byte b1 = (byte) (((bytes[i] & 0x70) >> 4) + (bytes[i] >= 0 ? 0 : 8));
				byte b2 = (byte) (bytes[i] & 0x0f);
				buffer.append(Integer.toHexString(b1));
				buffer.append(Integer.toHexString(b2));
			}
		} else if (bytes[0] == (byte) 0xfe && bytes[1] == (byte) 0xff) {
			for (int i = 2; i < bytes.length; i++) {
				byte b1 = (byte) (((bytes[i] & 0x70) >> 4) + (bytes[i] >= 0 ? 0 : 8));
				byte b2 = (byte) (bytes[i] & 0x0f);
				buffer.append(Integer.toHexString(b1));
				buffer.append(Integer.toHexString(b2));
			}
		}
		return buffer.toString();
	}
}
