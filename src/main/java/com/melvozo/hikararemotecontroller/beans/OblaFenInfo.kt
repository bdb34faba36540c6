/*
 * Holds one song order as read from JSON by Gson through the aliased SerializedName annotation,
 * including its playback status, accompaniment phase and server timing fields. It implements
 * SongInfo by passing every song query to the nested Song. When song is null, each Boolean query
 * returns false and each String query returns an empty string.
 */
package com.melvozo.hikararemotecontroller.beans

import com.melvozo.hikararemotecontroller.network.beans.SongInfo

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

/**
 * 线程安全
 */
data class OblaFenInfo(
    // 单据ID
    @b_2("Id")
    val id2: String = "",
    // 点歌来源
    @b_2("Source")
    private val source: Int = 0,
    // 歌曲信息
    @b_2("SongInfo")
    val song: Song? = null,
    // 点歌端
    @b_2("ClientId")
    private val clientId: String? = null,
    // 用户ID
    @b_2("UserId")
    private val userId: String = "",
    // 用户呢称
    @b_2("NickName")
    private val nickName: String = "",
    // 歌曲状态
    @b_2("Status")
    val status: Int = 0,
    // 歌曲OKE的时间
    @b_2("OkeTime")
    val okeTime: String = "",
    // 歌曲OKE的时长
    @b_2("OkeTimeLength")
    val okeTimeLength: Int = 0,
    // 伴奏阶段
    @b_2("AccompanyStatus")
    private val phase: Int = 0,
    // 服务端当前时间
    @b_2("CurServerTime")
    val curServerTime: String = "",
) : Serializable, SongInfo {
    /**
     * STATUS_* constants are the values expected in status, and PHASE_* constants are the values
     * expected in phase, which is read from the AccompanyStatus key.
     */
    companion object {
        const val STATUS_UNKNOWN = -1
        const val STATUS_PREPARE = 0                // 准备中
        const val STATUS_SINGING = 1                // 演唱中
        const val STATUS_PAUSE = 2                  // 暂停
        const val STATUS_REPEAT = 3                 // 重唱
        const val STATUS_START_KARAOKE = 4          // 开始伴奏
        const val STATUS_REPLAY_RECORD = 5          // 回放录音
        const val STATUS_REPLAY_RECORD_PAUSE = 6    // 回放录音暂停
        const val STATUS_SONG_LOADING = 7           // 歌曲下载中
        const val STATUS_SONG_SCORING = 9           // 点评中

        const val PHASE_SINGING = 1                 // 歌声阶段
        const val PHASE_PRELUDE = 2                 // 前奏阶段
        const val PHASE_INTERLUDE = 3               // 间奏阶段
        const val PHASE_POSTLUDE = 4                // 尾奏阶段
        const val PHASE_SINGING_WITH_FAST_FORWARD = 5   // 快进歌声阶段
    }

    override fun hasMultiChannelLrc(): Boolean =
        song?.isGuide ?: false

    override fun isDuet(): Boolean =
        song?.isDuet ?: false

    /**
     * The answer comes from Song.isLocalSong, which depends only on the numeric value of the song
     * id, so an order with song id "10000000" counts as third-party.
     */
    override fun isThirdPartySource(): Boolean =
        song?.isLocalSong ?: false

    override fun isLrcTypeDefault(): Boolean =
        song?.hasNoLrc ?: false

    override val songName: String
        get() = song?.songName ?: ""

    override val singer: String
        get() = song?.singer ?: ""

    /**
     * This is the song's own id, not the order id held in id2, so two orders of the same song
     * return the same id here.
     */
    override val id: String
        get() = song?.songId ?: ""

    /**
     * The output includes the private fields and labels id2 as "id", so the logged "id" is the
     * order id and not the id property.
     */
    override fun toString(): String =
        "OblaFenInfo(id=$id2, source=$source, song=$song, clientId=$clientId, userId=$userId, " +
                "nickName=$nickName, status=$status, okeTime=$okeTime, okeTimeLength=$okeTimeLength, " +
                "phase=$phase, curServerTime=$curServerTime)"
}
