package com.welrafen.okelive;

import com.welrafen.kaudio.KAudio;

public class OkeLive {

	/**
	 * 无错误
	 */
	public static final int ERROR_NONE=0;
	/**
	 * 未知错误
	 */
	public static final int ERROR_UNKNOW=1;
	/**
	 * WebSocket错误
	 */
	public static final int ERROR_WS=2;
	/**
	 * 当启动播放失败，有可能为视频流拉不了流，或是音频流拉不了流，或是web工作线程没法启动。
	 */
	public static final int ERROR_PLAY=3;

	/**
	 * 系统消息错误开始
	 */
	public static final int ERROR_WS_SYS=1000;
	/**
	 * 系统消息错误结束
	 */
	public static final int ERROR_WS_SYS_END=10000;
	

	/**
	 * 系统消息开始
	 */
	public static final int WS_SYS_MSG=10001;
	
	/**
	 * 系统消息结束
	 */
	public static final int WS_SYS_MSG_END=20000;
	/**
	 * Rights are bit flags; USER_RIGHT_ALL sets the low 30 bits, equal to 1073741823.
	 */
	public static final long USER_RIGHT_DEFAULT=0;
	public static final long USER_RIGHT_MUTIVOD=1<<0;
	/**
	 * 1<<30 is computed as int before widening to long, which fits since the shift is below 31.
	 */
	public static final long USER_RIGHT_ALL=(1<<30)-1;

	static {
		KAudio.loadLibrary();
	}

	/**
	 * The listener goes to the native side at construction so callbacks can start arriving once
	 * enter succeeds.
	 */
	public OkeLive( OkeLiveListener listener) {
		super();
		setListener(listener);
	}

	/**
	 * 进入KTV房间
	 * @param appid 同房间内的所有终端都应该使用相同的appid
	 * @param user 用户ID，一定要是int范围内的正数
	 * @param sign 校验码
	 * @param timeTemp 校验时间戳
	 * @return -1表示成功，其他是timestamp的毫秒差，最小为300，最大为10000
	 */
	public native int enter(long appid, long user, byte[] sign, long timeTemp);

	/**
	 * 离开房间
	 */
	public native void exit();

	/**
	 * 请求歌曲总数，然后用OKELiveListener.onGetSongCount返回
	 */
	public native void requestSongCount();

	/**
	 * 添加歌曲
	 * @param songDate 歌曲数据
	 */
	public native void addSong(byte[] songDate, byte priCount, byte chorusCount);

	/**
	 *
	 * 置顶、点歌
	 * @param iid 歌曲id,如果是置顶传队列中的id
	 * @param user 置顶用户ID
	 * @param priority Server将其移为最高优先级（下一个唱），站位送歌会用到
	 * @param priorityCount 置顶后的剩余次数
	 */
	public native void prioritySong(long iid, long user, boolean priority, int priorityCount);

	/**
	 * 请求合唱
	 * @param iid 点歌id
	 */
	public native void reqChorus(long iid);

	/**
	 * 接受合唱
	 * @param iid 点歌id
	 * @param toUser 来源用户ID
	 */
	public native void acceptChorus(long iid, long toUser);

	/**
	 * 退出合唱
	 * @param iid 点歌id
	 * @param toUser 合唱用户ID
	 */
	public native void exitChorus(long iid, long toUser, boolean reject);
	
	/**
	 * 删除歌曲
	 * @param iid 点歌id
	 */
	public native void delSong(long iid);
	
	/**
	 * 删除用户
	 * @param user 要删除的用户
	 */
	public native void deleteUser(long user);

	/**
	 * 歌曲位置移动
	 * @param iidMove 移动的歌曲ID
	 * @param iidAfter 移动的歌曲放在后面
	 */
	public native void moveSong(long iidMove, long iidAfter);

	/**
	 * 点歌、继续播放
	 */
	public native void startSing();

	/**
	 * 关闭歌曲，请求队列中的下一首歌曲开始播放
	 */
	public native void stopSing();

	/**
	 * 放弃，请求播放下一首，放弃之前播放的时间
	 */
	public native void giveupSing();

	/**
	 * 下一首歌曲
	 */
	public native void nextSong();

	/**
	 * 音效模块：设置混响等级
	 * @param reverbGain 混响等级[0.0,1.0]
	 */
	public native void setReverbGain(float reverbGain);

	/**
	 * 音效模块：获取混响等级
	 */
	public native float getReverbGain();

	/**
	 * 音效模块：设置伴奏音量
	 * @param acommpanyVolume 伴奏音量[0.0,1,0]
	 */
	public native void setAcommpanyVolume(float acommpanyVolume);

	/**
	 * 音效模块：获取伴奏音量
	 */
	public native float getAcommpanyVolume();

	/**
	 * 音效模块：设置录音音量
	 * @param recordVolume 录音音量[0.0,1.0]
	 */
	public native void setRecordVolume(float recordVolume);

	/**
	 * 音效模块：获取录音音量
	 */
	public native float getRecordVolume();

	/**
	 * 音效模块：设置系统音量
	 * @param sysVolume 系统音量[0.0,1,0]
	 */
	public native void setSysVolume(float sysVolume);

	/**
	 * 设置当前歌曲的降调数，例如每调升一个半音要加2
	 */
	public native void setKey(int key);

	/**
	 * 获取当前歌曲的降调数，例如每调升一个半音要加2
	 */
	public native int getKey();

	/**
	 * 当前播放的时间（秒），拉流的时间
	 */
	public native double getPosition();

	/**
	 * 当前歌曲的总时长（秒）
	 */
	public native double getDuration();

	/**
	 * 广播歌词
	 * @param lyric 歌词数据
	 */
	public native void shareLyric(byte[] lyric);

	/************************
	 * IM 相关接口
	 *************************/

	/**
	 * 发送文本消息
	 * @param msg 文本消息
	 * @param users 空为广播
	 */

	public native void sendMsg(byte[] msg, long[] users);

	/************************Push Url 相关接口*************************/

	public native void setUrl(String url);

	/**
	 * Push settings are applied natively; their effect on a running session depends on the native
	 * side.
	 */
	public native void setPhoneMonitorOn(boolean on);

	public native void setIsPushVideo(boolean isPushVideo);

	public native boolean getIsPushVideo();

	/************************Pull Url 相关接口*************************/

	public native void setIsPullVideo(boolean pull);

	public native boolean getIsPullVideo();

	/************************底层代理相关接口*************************/
	/**
	 * 设置代理服务器线程用于代理服务器的访问，在start前调用.
	 */
	public native void setProxy(String addr, int port, String user, String pwd);

	/**
	 * After release, this object's native methods should not be called again.
	 */
	public native void release();
	
	/**
	 * Replaces the native listener; passing a different one redirects all later callbacks.
	 */
	public native void setListener(OkeLiveListener listener);
}
