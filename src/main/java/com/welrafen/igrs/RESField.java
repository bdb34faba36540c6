package com.welrafen.igrs;

/**
 * A picture resource field ("RES" or "RE1") of an IGRS file: its table of pictures.
 */
public class RESField {
	private int resType;
	private long length;
	private ResHead head;

	/**
	 * 0 for "RES", 1 for "RE1", -1 for any other name; the match is case-sensitive.
	 */
	public static int getTypeByName(String name) {
		if (name.equals("RES")) {
			return 0;
		} else if (name.equals("RE1")) {
			return 1;
		}
		return -1;
	}

	public int getType() {
		return this.resType;
	}

	public void setType(int type) {
		this.resType = type;
	}

	public void setLength(long length) {
		this.length = length;
	}

	public ResHead getHead() {
		return this.head;
	}

	public void setHead(ResHead head) {
		this.head = head;
	}
}
