/*
 * Gson maps one song entry of a JSON response onto YoutubeSongItem, renaming keys such as
 * videoName to title and videoSecondTime to duration.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Because every parameter has a default, Kotlin builds a no-argument constructor, so Gson keeps
 * these defaults for absent keys; duration is private and cannot be read outside this class.
 */
data class YoutubeSongItem(
    @JsonKey("id")
    val id: String = "",
    @JsonKey("songId")
    val songId: String = "",
    @JsonKey("videoId")
    val videoId: String = "",
    @JsonKey("videoName")
    val title: String = "",
    @JsonKey("isLive")
    val isLive: Int = 0,
    @JsonKey("img")
    val image: String = "",
    @JsonKey("videoTime")
    val displayTime: String = "",
    @JsonKey("videoSecondTime")
    private val duration: Int = 0,
    @JsonKey("time")
    val createdDate: String = "",
    @JsonKey("userName")
    val author: String = "",
    @JsonKey("status")
    val status: Int = 0,
) : Result()
