/*
 * Holds one lyric block: a type from 0 to 7 matching the names "LRC" to "LR7", plus its text.
 * setLrc decodes raw bytes according to the type. getBuf serializes back into the 3-byte name,
 * 4-byte little-endian length and data layout that IGRSResFile.open parses.
 */
package com.welrafen.igrs;

public class LRCField{
	public static final int LRC = 0;
	public static final int LR1 = LRC+1;
	public static final int LR2 = LR1+1;
	public static final int LR3 = LR2+1;
	public static final int LR4 = LR3+1;
	public static final int LR5 = LR4+1;
	public static final int LR6 = LR5+1;
	public static final int LR7 = LR6+1;

	private String lrcStr = "";
	private int lrcType ;
	public LRCField(){
		
		
	}
	/**
	 * Exact, case-sensitive match; any other name returns -1.
	 */
	public static int getTypeByName(String name){
		if(name.equals("LRC")){
			return LRCField.LRC;
		}else if(name.equals("LR1")){
			return LRCField.LR1;
		}else if(name.equals("LR2")){
			return LRCField.LR2;
		}else if(name.equals("LR3")){
			return LRCField.LR3;
		}else if(name.equals("LR4")){
			return LRCField.LR4;
		}else if(name.equals("LR5")){
			return LRCField.LR5;
		}else if(name.equals("LR6")){
			return LRCField.LR6;
		}else if(name.equals("LR7")){
			return LRCField.LR7;
		}else{
			return -1;
		}
	}
	/**
	 * Only LR2 carries its text, encoded as GB2312 and optionally KurCrypt-encrypted with the
	 * default key; 4 bytes of text give an 11-byte result. Every other type yields just the name
	 * and a zero length, 7 bytes in all. Any exception returns null.
	 */
	public byte[] getBuf(boolean isEncode){
		try {
			byte[] buf = null;
			byte[] tmpbs = null;
			if(this.lrcType==LRCField.LR2){
				tmpbs = lrcStr.getBytes("GB2312");
				buf = new byte[tmpbs.length+7];
				System.arraycopy(this.getTypeName(), 0, buf, 0, 3);
				System.arraycopy(ByteArrayToNumeral.toByteArray(tmpbs.length), 0, buf, 3, 4);
				// Empty text skips encryption and leaves the 7-byte header with length 0.
				if(tmpbs.length>0){
					if(isEncode){
						KurCrypt.crypt(tmpbs, tmpbs.length);
					}
					System.arraycopy(tmpbs, 0, buf, 3+4, tmpbs.length);
				}
				return buf;
			}else{
				buf = new byte[7];
				System.arraycopy(this.getTypeName(), 0, buf, 0, 3);
				return buf;
			}
		} catch (Exception e) {
			return null;
		}
		
	}
	public String getLrc(){
		return this.lrcStr;
	}
	public int getType(){
		return this.lrcType;
	}
	/**
	 * Returns null for a type outside 0 to 7, which makes getBuf's copy throw and getBuf return
	 * null.
	 */
	public byte[] getTypeName(){
		switch(this.lrcType){
		case LRCField.LRC:
			return "LRC".getBytes();
		case LRCField.LR1:
			return "LR1".getBytes();
		case LRCField.LR2:
			return "LR2".getBytes();
		case LRCField.LR3:
			return "LR3".getBytes();
		case LRCField.LR4:
			return "LR4".getBytes();
		case LRCField.LR5:
			return "LR5".getBytes();
		case LRCField.LR6:
			return "LR6".getBytes();
		case LRCField.LR7:
			return "LR7".getBytes();
		default:
			return null;
		}
	}

	/**
	 * LRC bytes go through CommFunc.unicodeBufToStr, LR2 through GB2312 and other types through
	 * the platform default charset. Decoding errors are rethrown unchecked, and the type must be
	 * set before calling.
	 */
	public void setLrc(byte[] buf){
		try {
			if(this.lrcType==LRCField.LRC){
				this.lrcStr = CommFunc.unicodeBufToStr(buf);
			}else if(this.lrcType==LRCField.LR2){
				this.lrcStr = new String(buf,"GB2312");
			}else{
				this.lrcStr = new String(buf);
			}
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}
	public void setType(int type){
		this.lrcType = type;
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
