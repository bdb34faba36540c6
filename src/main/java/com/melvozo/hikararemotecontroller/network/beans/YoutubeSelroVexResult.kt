package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field has a default, so a response missing any key still builds; the superclass always
 * gets an empty toast.
 */
data class YoutubeSelroVexResult(
    @JsonKey("id")
    val id: String = "",
    @JsonKey("img")
    val image: String = "",
    @JsonKey("name")
    private val name: String = "",
    @JsonKey("num")
    val count: Int = 0,
    @JsonKey("status")
    val status: Int = 0,
) : MelteDexResult()
