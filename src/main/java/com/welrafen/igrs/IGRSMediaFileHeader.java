package com.welrafen.igrs;

import java.util.Arrays;

/**
 * The media header at the start of an IGRS file (77 bytes): a 3-byte tag, the media type (1 byte;
 * 5 is a script), 31 reserved bytes, the IGRS key (32 bytes, NUL-padded), the download date (8
 * bytes, little-endian milliseconds, at IGRSResFile's downloadDatePos 67) and the listen count (2
 * bytes, little-endian).
 */
public class IGRSMediaFileHeader {
	/**
	 * 35 = 3 tag bytes + 1 type byte + 31 reserved bytes.
	 */
	private static final int KEY_POS = 35;
	private static final int KEY_SIZE = 32;
	/**
	 * 67 = 35 + 32 key bytes; 75 = 67 + 8 date bytes.
	 */
	private static final int DATE_POS = 67;
	private static final int COUNT_POS = 75;

	private byte[] buf = new byte[getSize()];
	private byte encryptionMode;

	public int getSize() {
		// 75 + 2 count bytes = 77.
		return COUNT_POS + 2;
	}

	/**
	 * Keeps the array itself, so it must hold at least 77 bytes.
	 */
	public void setBuf(byte[] buf) {
		this.buf = buf;
	}

	public void setEncryptionMode(byte encryptionMode) {
		this.encryptionMode = encryptionMode;
	}

	public int getMediaType() {
		// & 0xff reads the byte as 0 to 255.
		return buf[3] & 0xff;
	}

	public String getIgrsKey() {
		int end = KEY_POS;
		// Stops at the first NUL or after 32 bytes.
		while (end < KEY_POS + KEY_SIZE && buf[end] != 0) {
			end++;
		}
		// Decoded with the platform default charset.
		return new String(buf, KEY_POS, end - KEY_POS);
	}

	public long getDownloadDate() {
		return ByteArrayToNumeral.toLonglong(getDownloadDateBuf());
	}

	public void setDownloadDate(long date) {
		System.arraycopy(ByteArrayToNumeral.LonglongToByteArray(date), 0, buf, DATE_POS, 8);
	}

	public byte[] getDownloadDateBuf() {
		return Arrays.copyOfRange(buf, DATE_POS, DATE_POS + 8);
	}

	public short getListenCount() {
		return ByteArrayToNumeral.toShort(Arrays.copyOfRange(buf, COUNT_POS, COUNT_POS + 2));
	}
}
