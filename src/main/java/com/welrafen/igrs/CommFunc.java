package com.welrafen.igrs;

import java.nio.charset.StandardCharsets;

/**
 * Text helpers of the IGRS file reader.
 */
public class CommFunc {
	/**
	 * Reads "unicode" (UTF-16 little-endian) text up to the first NUL character or the end of buf.
	 */
	public static String unicodeBufToStr(byte[] buf) {
		int end = 0;
		// Steps two bytes at a time and stops at a 00 00 pair; an odd trailing byte is left out.
		// Example: 41 00 42 00 00 00 gives end 4 and "AB".
		while (end + 1 < buf.length && (buf[end] != 0 || buf[end + 1] != 0)) {
			end += 2;
		}
		return new String(buf, 0, end, StandardCharsets.UTF_16LE);
	}
}
