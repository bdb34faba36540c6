package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName

data class HotSearchKeyword(
    @SerializedName("a1")
    val keyword: String = "",

    @SerializedName("a2")
    private val songId: String = "",
) {

    // 1 when the song id is missing or zero, otherwise 0
    fun getSongIdStatus(): Int = if (songId.toIntOrNull().let { it == null || it == 0 })
        /**
         * A non-numeric id such as "abc" counts as missing, like "0".
         */
        1
    else
        0
}
