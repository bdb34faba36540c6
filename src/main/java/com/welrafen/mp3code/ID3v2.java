/*
 * Reads song tags from an MP3 file through native code. After open, each string getter calls a
 * private native reader that returns the raw bytes and writes an encoding code into a one-byte
 * array, and the Java side then decodes with GBK, UTF-16 or UTF-8 according to that code. Any
 * other code, or an unsupported charset, yields an empty string, so the getters return without an
 * exception. The static block loads the native libraries before any native method is used.
 */
package com.welrafen.mp3code;

import com.welrafen.kaudio.KAudio;

import java.io.UnsupportedEncodingException;

/**
 * ID3V2 音乐标签读取类，使用返回无异常
 *
 */
public class ID3v2 {
	//专辑
	public String getAlbum( )
	{
		try {
			// One-element out-parameter: native code writes the encoding code into element 0; if
			// it stays at 0, no branch matches and the method returns an empty string.
			byte[] encodem=new byte[1];
			byte[] bs=getBytesAlbum(encodem);
			if(encodem[0]==ENCODE_GB)
			{
				return new String(bs, "GBK");
			}else if(encodem[0]==ENCODE_UNICODE)
			{
				// Code 2 maps to Java's UTF-16 decoder, which honours a leading byte-order mark
				// and otherwise reads big-endian.
				return new String(bs, "UTF-16");
			}else if(encodem[0]==ENCODE_UTF8)
			{
				return new String(bs, "UTF-8");
			}
		} catch (UnsupportedEncodingException e) {
		}
		return "";
	}
	//艺术家
	public String getArtist( )
	{
		try {
			byte[] encodem=new byte[1];
			byte[] bs=getBytesArtist(encodem);
			if(encodem[0]==ENCODE_GB)
			{
				return new String(bs, "GBK");
			}else if(encodem[0]==ENCODE_UNICODE)
			{
				return new String(bs, "UTF-16");
			}else if(encodem[0]==ENCODE_UTF8)
			{
				return new String(bs, "UTF-8");
			}
		} catch (UnsupportedEncodingException e) {
		}
		return "";
	}
	//歌词
	public String getLyric( )
	{
		try {
			byte[] encodem=new byte[1];
			// Lyrics decode GBK, UTF-16 and UTF-8; an unknown code falls through to an empty string.
			byte[] bs=getBytesLyric(encodem);
			if(encodem[0]==ENCODE_GB)
			{
				return new String(bs, "GBK");
			}else if(encodem[0]==ENCODE_UNICODE)
			{
				return new String(bs, "UTF-16");
			}else if(encodem[0]==ENCODE_UTF8)
			{
				return new String(bs, "UTF-8");
			}
		} catch (UnsupportedEncodingException e) {
		}
		return "";
	}
	//歌名
	public String getTitle( )
	{
		try {
			byte[] encodem=new byte[1];
			byte[] bs=getBytesTitle(encodem);
			if(encodem[0]==ENCODE_GB)
			{
				return new String(bs, "GBK");
			}else if(encodem[0]==ENCODE_UNICODE)
			{
				return new String(bs, "UTF-16");
			}else if(encodem[0]==ENCODE_UTF8)
			{
				return new String(bs, "UTF-8");
			}
		} catch (UnsupportedEncodingException e) {
		}
		return "";
	}

	/**
	 * 歌曲类型
	 * @return 歌曲类型，U：男声，F：女声，M：男女，C：童声，独唱和合唱在前加S和D，如：SU为男声独唱
	 */
	public String getType( )
	{
		try {
			byte[] encodem=new byte[1];
			byte[] bs=getBytesType(encodem);
			if(encodem[0]==ENCODE_GB)
			{
				return new String(bs, "GBK");
			}else if(encodem[0]==ENCODE_UNICODE)
			{
				return new String(bs, "UTF-16");
			}else if(encodem[0]==ENCODE_UTF8)
			{
				return new String(bs, "UTF-8");
			}
		} catch (UnsupportedEncodingException e) {
		}
		return "";
	}
	/**
	 * 打开ID3文件
	 * @param fp mp3文件的绝对路径
	 * @return 成功返回0,失败返回其他
	 */
	public native int open(String fp);

	/**
	 * 获取字符串字段的内容
	 * @param encoding 编码格式的变量，为1表示GB编码，2表示UNICODE编码，3表示UTF8编码
	 * @return 无内容为空数组
	 */
	private native byte[] getBytesTitle(byte[] encoding);
	private native byte[] getBytesLyric(byte[] encoding);
	private native byte[] getBytesArtist(byte[] encoding);
	private native byte[] getBytesAlbum(byte[] encoding);
	private native byte[] getBytesType(byte[] encoding);

	/**
	 * 读取专辑图
	 * @param type 读取图片类型的图片，APIC_JPG（图片为JPG，默认）或APIC_PNG（图片为PNG）或APIC_UNKNOW（不确定）
	 * @return 专辑图片数据
	 */
	public native byte[] getPicDate(byte[] type);

	/**
	 * 关闭mp3文件
	 */
	public native void close();
	/**
	 * These codes match the 1/2/3 encoding values documented above getBytesTitle.
	 */
	private static final byte ENCODE_GB=1;
	private static final byte ENCODE_UTF8=3;
	private static final byte ENCODE_UNICODE=2;
	/**
	 * 专辑图格式，PNG图片
	 */
	public static final byte APIC_PNG=2;
	/**
	 * 专辑图格式，JPG图片
	 */
	public static final byte APIC_JPG=1;
	/**
	 * 专辑图格式，未知
	 */
	public static final byte APIC_UNKNOW=0;
	static {
		// Several classes call this; in the same class loader, a repeated System.loadLibrary for
		// an already loaded library does nothing.
		KAudio.loadLibrary();
	}

}
