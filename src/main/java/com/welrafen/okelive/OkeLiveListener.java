package com.welrafen.okelive;

/**
 * Callbacks come from native code, so they may not arrive on the UI thread.
 */
public interface OkeLiveListener {
	
	/**
	 * 用户列表变化
	 * @param sortedUsers 已经按升序排因队
	 */
	public void onUserListChanged(QueueUser[] sortedUsers);
	
	
	/**
	 * 用户加入
	 * @param user 加入的用户
	 */
	public void onUserEnter(QueueUser user);
	
	/**
	 * 用户离开
	 * @param user 离开的用户
	 */
	public void onUserExit(QueueUser user);
	
	/**
	 * 用户删除用户
	 * @param user 被删除的用户
	 * @param byUser 操作用户
	 */
	public void onDeleteUser(QueueUser user,QueueUser byUser);

	/**
	 * 歌曲队列变化，以用户队前，歌曲队后的规则
	 * @param sortedSongs 歌曲队列(已排序)
	 */
	public void onSongListChanged(QueueSong[] sortedSongs);
	
	/**
	 * 增加歌曲
	 * @param song 增加的歌曲
	 * @param byUser 点歌的用户
	 */
	public void onSongAdd(QueueSong song,QueueUser byUser);
	
	/**
	 * 置顶或点歌
	 * @param song 操作歌曲
	 * @param byUser 操作用户
	 * @param prioirtyCount 剩余置顶次数
	 */
	public void onPrioritySong(QueueSong song,QueueUser byUser,int prioirtyCount);


	/**
	 * 剩余置顶次数发生变化
	 */
	public void onPriorityCountChanged(QueueSong song);
	/**
	 * 删除歌曲
	 * @param song 删除的歌曲
	 * @param byUser 操作用户
	 */
	public void onDeleteSong(QueueSong song,QueueUser byUser);

	/**
	 * 移动歌曲
	 * @param song 移动的歌曲
	 * @param byUser 操作用户
	 */
	public void onMoveSong(QueueSong song,QueueUser byUser);
	
	/**
	 * 用户点合唱
	 * @param song  对应的歌曲
	 * @param byUser  申请的用户
	 */
	public void onReqChorus(QueueSong song,QueueUser byUser);
	
	/**
	 * 用户同意合唱
	 * @param song 合唱
	 * @param byUser 操作用户
	 * @param chorusUser 被合唱用户 
	 */
	public void onAcceptChorus(QueueSong song,QueueUser byUser,QueueUser chorusUser);
	
	/**
	 * 用户退合唱
	 * @param song 对应的歌曲
	 * @param byUser 申请的用户
	 * @param chorusUser 合唱用户
	 */
	public void onExitChorus(QueueSong song,QueueUser byUser,QueueUser chorusUser);

	/**
	 * 指定演唱歌曲
	 * @param song 指定的歌曲
	 */

	public void onSpecifySing(QueueSong song);
	/**
	 * 点定歌超时，服务终止指定歌曲
	 */
	public void onSpecifySingTiemout(QueueSong song);
	/**
	 * 播放开始，与onStopSing相反
	 * @param song 播放的歌曲
	 */
	public void onStartSing(QueueSong song);

	/**
	 * 播放结束，与onStartSing相反
	 * @param song 结束的歌曲
	 */
	public void onStopSing(QueueSong song);

	/**
	 * 用户放弃本首歌曲，与onSpecifySing相反
	 * @param song 放弃的歌曲
	 */
	public void onGiveupSing(QueueSong song);

	/**
	 * 歌曲恢复播放
	 * @param song 恢复播放的歌曲
	 */
	public void onRestoreSong(QueueSong song);

	/**
	 * 服务器记录当前歌曲歌手对应的升降调
	 * @param key 升降调
	 */
	public void onKeyChanged(byte key);


	/**
	 * 收到一条消息
	 * @param msg 消息内容
	 * @param user 发送消息的用户
	 */
	public void onRecvMsg(byte[] msg,QueueUser user);

	/**
	 * 服务器返回歌曲设置列表大小cmdPlayReqSongCount
	 * @param count
	 */
	public void onGetSongCount(short count);
	
	/**
	 * 连接成功
	 */
	public void onEnterSuccess();

	/**
	 * 连接AS指定失败
	 */
	public void onFailed(int errorCode,String errorMsg);

	/**连接已断开*/
	public void onDisConnected();

	/**歌词分享*/
	public void onRecvLyric(byte[] lyric);

	/**
	 * 返回文件名，如果不返回或不继续请返回null
	 * @param song 歌曲信息
	 */
	public String onGetSongFileName(QueueSong song);
}
