package com.welrafen.igrs;

/**
 * A script field ("SCR" or "SC1") of an IGRS file.
 */
public class SCRField {
	private String scrStr = "";
	private int scrType;

	/**
	 * 0 for "SCR", 1 for "SC1", -1 for any other name; the match is case-sensitive.
	 */
	public static int getTypeByName(String name) {
		if (name.equals("SCR")) {
			return 0;
		} else if (name.equals("SC1")) {
			return 1;
		}
		return -1;
	}

	public String getScr() {
		return this.scrStr;
	}

	public void setScr(String scr) {
		this.scrStr = scr;
	}

	public int getType() {
		return this.scrType;
	}

	public void setType(int type) {
		this.scrType = type;
	}
}
