/*
 * A Result carrying a single share count, which is zero when the "count" key is missing.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName as b_2

data class YoutubeShareCountResult(
        @b_2("count")
        val count: Int = 0) : Result()
