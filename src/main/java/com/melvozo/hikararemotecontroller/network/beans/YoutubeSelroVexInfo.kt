/*
 * A Result holding the "songList" entries together with the deletion dialog texts, a teaching url
 * and the move-limit settings.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName as b_2

/**
 * When keys are missing, the no-argument constructor generated from these defaults leaves
 * maxSongListNum at 5 and list empty instead of null.
 */
data class YoutubeSelroVexInfo(
        @b_2("delContent")
        val delContent: String = "",
        @b_2("delTitle")
        val delTitle: String = "",
        @b_2("maxSongListNum")
        val maxSongListNum: Int = 5,
        @b_2("moveLimitAlert")
        private val moveLimitAlert: String = "",
        @b_2("moveLimitCount")
        private val moveLimitCount: Int = 0,
        @b_2("teachUrl")
        val teachUrl: String = "",
        @b_2("songList")
        val list: List<YoutubeSelroVexItem> = listOf()
) : Result()
