package com.welrafen.igrs;

import java.util.Arrays;

/**
 * One picture of a resource table: its name (32 bytes, NUL-padded), its offset in the file and
 * its length (4 bytes little-endian each), and 4 reserved bytes that script files leave out.
 */
public class ResEntry {
	private static final int NAME_SIZE = 32;
	private String name = "";
	private long offset;
	private long length;

	public static int getEntrySize() {
		// 32 name + 4 offset + 4 length + 4 reserved = 44 bytes.
		return NAME_SIZE + 12;
	}

	/**
	 * buf needs at least 40 bytes; the reserved bytes are never read, so a script file's shorter
	 * entry still fits.
	 */
	public void setBuf(byte[] buf) {
		int end = 0;
		while (end < NAME_SIZE && buf[end] != 0) {
			end++;
		}
		// Decoded with the platform default charset.
		this.name = new String(buf, 0, end);
		this.offset = ByteArrayToNumeral.toLong(Arrays.copyOfRange(buf, NAME_SIZE, NAME_SIZE + 4));
		this.length = ByteArrayToNumeral.toLong(Arrays.copyOfRange(buf, NAME_SIZE + 4, NAME_SIZE + 8));
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getOffset() {
		return this.offset;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

	public long getLength() {
		return this.length;
	}
}
