package com.welrafen.igrs;

import java.util.ArrayList;

/**
 * Head of a resource field: the number of pictures (4 bytes, little-endian), followed in the file
 * by that many {@link ResEntry} records.
 */
public class ResHead {
	private long picCount;
	private final ArrayList<ResEntry> entries = new ArrayList<ResEntry>();

	public static int getHeadSize() {
		return 4;
	}

	public void setbuf(byte[] buf) {
		// The whole buf goes to toLong, so it should be just the 4 head bytes.
		this.picCount = ByteArrayToNumeral.toLong(buf);
	}

	public int getPicCount() {
		// Narrowed to int, so counts past 2^31 - 1 turn negative.
		return (int) this.picCount;
	}

	public void addEntry(ResEntry entry) {
		entries.add(entry);
	}

	public int getEntryCount() {
		return entries.size();
	}

	public ResEntry entryAt(int i) {
		return entries.get(i);
	}

	/**
	 * Script files may leave a picture unnamed; such a picture is named by its position.
	 */
	public void resetNames() {
		// Example: names "", "a", "" become "0", "a", "2".
		for (int i = 0; i < entries.size(); i++) {
			if (entries.get(i).getName().equals("")) {
				entries.get(i).setName(String.valueOf(i));
			}
		}
	}
}
