package com.welrafen.okelive;

/**
 * Plain data holder filled natively; array fields may be empty when no users hold that role.
 */
public class QueueSong{
	/**
	 * 歌曲ID
	 */
	public long iid;

	/**
	 * 用户ID
	 */
	public long userId;


	/**
	 * Spelling must match the name the native code uses to set this field.
	 */
	public int prioirtyCount;//剩余置顶次数
	
	public long[] prioirtyUsers;//置顶人
	public long[] reqChorusUsers;//申请合唱人
	public long[] chorusUsers;//合唱人
	public byte maxChorusCount;//最大演唱人数
	public byte[] songData;

	
}
