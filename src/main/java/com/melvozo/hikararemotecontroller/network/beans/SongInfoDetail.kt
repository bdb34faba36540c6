/*
 * A song record that Gson maps from capitalised JSON keys. Most raw fields are private. The
 * SongInfo members expose only the title, the singer and boolean checks derived from the numeric
 * codes source, lrcType, lrcChannel and IsDuet. The public fields, such as lrcType, lrcChannel,
 * songTime and dossierName, are read directly.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and any key
 * missing from the JSON keeps its default instead of becoming null.
 */
data class SongInfoDetail(
        @b_2("Id")
        override val id: String = "",
        @b_2("SourceId")
        private val sourceId: String = "",
        @b_2("Source")
        val source: Int = 0,
        @b_2("WordPart")
        private val wordPart: Int = 0,
        @b_2("SongName")
        private val _songName: String = "",
        @b_2("SongNamePhonetic")
        private val songNamePhonetic: String = "",
        @b_2("Singer")
        private val _singer: String = "",
        @b_2("SingerPhonetic")
        private val singerPhonetic: String = "",
        @b_2("Album")
        private val album: String = "",
        @b_2("LineWriter")
        val lineWriter: String = "",
        @b_2("SongWriter")
        val songWriter: String = "",
        @b_2("Gender")
        private val gender: Int = 0,
        @b_2("Lang")
        private val lang: Int = 0,
        @b_2("Year")
        private val year: Int = 0,
        @b_2("DossierName")
        val dossierName: String = "",
        @b_2("IsDuet")
        private val _isDuet: Int = 0,//是否是合唱歌曲 1:合唱
        @b_2("SongSize")
        private val songSize: Int = 0,
        @b_2("LrcSize")
        private val lrcSize: Int = 0,
        @b_2("BackgroundImageSize")
        private val backgroundImageSize: Int = 0,
        @b_2("IconSize")
        private val iconSize: Int = 0,
        @b_2("SongTime")
        val songTime: String = "",
        @b_2("Status")
        private val status: Int = 0,
        @b_2("LrcType")
        val lrcType: Int = 0,
        @b_2("Intonation")
        private val intonation: Int = 0,
        @b_2("CreateDate")
        private val createDate: String = "",
        @b_2("UpdateTime")
        private val updateTime: String = "",
        @b_2("MvSize")
        private val mvSize: Int = 0,
        @b_2("SongPath")
        private val songPath: String = "",
        @b_2("SongNameStrokeNum")
        private val songNameStrokeNum: Int = 0,
        @b_2("SingerStrokeNum")
        private val singerStrokeNum: Int = 0,
        @b_2("SongNameSimple")
        private val songNameSimple: String = "",
        @b_2("SingerSimple")
        private val singerSimple: String = "",
        @b_2("SongVersion")
        private val songVersion: String = "",
        @b_2("LrcVersion")
        private val lrcVersion: String = "",
        @b_2("LrcChannel")
        val lrcChannel: Int = 0,
        @b_2("LrcSize2")
        private val lrcSize2: Int = 0,
        @b_2("SingerChinesePhonetic")
        private val singerChinesePhonetic: String = "",
        @b_2("SearchWord")
        private val searchWord: String = "",
        @b_2("SameSongNameId")
        private val sameSongNameId: Int = 0,
        @b_2("SameSingerId")
        private val sameSingerId: Int = 0,
        @b_2("YoutubeSongType")
        private val youtubeSongType: Int = 0
) : SongInfo {

    // songName and singer return the private backing fields, so the interface names can differ
    // from the JSON-mapped property names.
    override val songName: String
        get() = _songName

    override val singer: String
        get() = _singer

    // Only lrcType 0 counts as the default type; any other value, including an unexpected one,
    // returns false.
    override fun isLrcTypeDefault(): Boolean {
        return lrcType == 0
    }

    override fun hasMultiChannelLrc(): Boolean {
        // True only when lrcChannel is exactly 3, 4 or 5; for example, 2 or 6 give false, and so
        // does the default 0.
        return 3 == lrcChannel || 4 == lrcChannel || 5 == lrcChannel
    }

    // Only the exact value 1 marks a duet, so 0 or any other number, such as 2, returns false.
    override fun isDuet(): Boolean {
        return 1 == _isDuet
    }

    // True only when source is 3 or 4; the default 0 is treated as not third-party.
    override fun isThirdPartySource(): Boolean {
        return 3 == source || 4 == source
    }
}
