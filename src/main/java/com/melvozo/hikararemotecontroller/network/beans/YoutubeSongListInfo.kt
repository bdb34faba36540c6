/*
 * Gson maps a song-list page onto YoutubeSongListInfo: a total count, display strings, status
 * details and YoutubeSongItem entries.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName as JsonKey

data class YoutubeSongListInfo(
    @JsonKey("allNum")
    val allNum: Int,
    @JsonKey("showImgUrl")
    private val showImgUrl: String,
    @JsonKey("showContent")
    private val showContent: String,
    @JsonKey("showButton")
    private val showButton: String,
    @JsonKey("np")
    private val np: Int,
    @JsonKey("statusStr")
    val statusDetailList: List<YoutubeStatusDetail>,
    @JsonKey("songList")
    val songList: List<YoutubeSongItem>
) : Result() {
    /**
     * True only when np is exactly 1; 0, 2 or any other value gives false.
     */
    val isNp: Boolean
        get() = 1 == np
    /**
     * Judged by allNum alone, not by songList size: allNum 0 with a non-empty songList still
     * reports empty.
     */
    val isEmpty: Boolean
        get() = allNum == 0
}
