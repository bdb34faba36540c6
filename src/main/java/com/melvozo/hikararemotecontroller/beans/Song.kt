/*
 * Holds a song as read from JSON by Gson and exposes its integer flags as Booleans. OblaFenInfo
 * uses these to answer its SongInfo queries. The flags count as true only when exactly 1, so a
 * value of 2 reads as false. For lyrics, only lrcType 0 means there are none.
 */
package com.melvozo.hikararemotecontroller.beans

import com.google.gson.annotations.SerializedName as b_2

import java.io.Serializable

class Song : Serializable {
    // 歌曲id
    @b_2("SongId")
    val songId: String = ""

    // 歌曲名
    @b_2("SongName")
    val songName: String = ""

    // 演唱者
    @b_2("Singer")
    val singer: String = ""

    // 歌曲状态（未用）
    @b_2("Status")
    private val status: Int = 0

    // 是否是双人对唱歌曲(0:单人，1：对唱)
    @b_2("IsDuet")
    private val _isDuet: Int = 0

    // 歌词类型(0：不支持歌词；1：支持的歌词)
    @b_2("LrcType")
    private val lrcType: Int = 0

    // 歌曲路径
    @b_2("DossierName")
    private val dossierName: String = ""

    // 歌曲时长
    @b_2("SongTime")
    val songTime: Int = 0

    // 作词
    @b_2("LineWriter")
    private val lineWriter: String = ""

    // 作曲
    @b_2("SongWriter")
    private val songWriter: String = ""

    // 导唱类型(1: 有导唱歌词)
    @b_2("GuideType")
    private val guideType: Int = 0

    // 是否是我喜爱的歌曲(0：否，1：是)
    @b_2("IsMyFavoriteSong")
    private val _isMyFavoriteSong: Int = 0

    val isDuet get() = 1 == _isDuet

    val isMyFavoriteSong get() = 1 == _isMyFavoriteSong

    val hasNoLrc get() = lrcType == 0

    val isGuide get() = 1 == guideType

    /**
     * The songId is parsed as a Long, and an empty or non-numeric id counts as 0. So "10000000"
     * gives true, while "9999999" and "abc" give false.
     */
    val isLocalSong : Boolean get() = (songId.toLongOrNull() ?: 0L) >= 10000000L
}
