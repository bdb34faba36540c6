package com.welrafen.igrs;

/**
 * Cipher of script (media type 5) files: their lyrics are sealed with the file's own IGRS key
 * instead of the default key.
 */
public class ScriptCrypt {
	public static void decodeAlbum(byte[] buf, byte[] key) {
		// The key bytes become a string in the platform charset; buf is changed in place.
		KurCrypt.crypt(buf, buf.length, new String(key));
	}
}
