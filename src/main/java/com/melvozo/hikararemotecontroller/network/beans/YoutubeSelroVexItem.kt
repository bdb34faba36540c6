/*
 * One entry of a YouTube song list, with an id, an image, a name, a count and a status flag.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName as b_2

data class YoutubeSelroVexItem(
        @b_2("id")
        val id: String = "",
        @b_2("img")
        val image: String = "",
        @b_2("name")
        val name: String = "",
        @b_2("num")
        val count: Int = 0,
        @b_2("status")
        val status: Int = 0) {
    /**
     * Active only when status is exactly 1; the default 0 counts as inactive.
     */
    val isStatusActive: Boolean
        get() = 1 == status
}
