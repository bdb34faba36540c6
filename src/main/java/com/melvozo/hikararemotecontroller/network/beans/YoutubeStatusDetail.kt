/*
 * Gson maps one status entry onto YoutubeStatusDetail; YoutubeSongListInfo holds a list of these
 * under statusStr.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * An absent status key gives 1 here, unlike the 0 defaults in YoutubeSongItem.
 */
data class YoutubeStatusDetail(
    @JsonKey("status")
    val status: Int = 1,
    @JsonKey("title")
    val title: String = "",
    @JsonKey("descriptio")
    val description: String = "",
    @JsonKey("reason")
    val reason: String = "",
    @JsonKey("img")
    val image: String = "",
)
