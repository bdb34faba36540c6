/*
 * Key message carrying a key code and an optional action, fixed to type 1 so the registry maps it
 * back here.
 */
package com.melvozo.hikararemotecontroller.beans

import com.google.gson.annotations.SerializedName as b_2

data class TvMessageExtKey(
    @b_2("keyCode") private val keyCode: Int = 0,
    @b_2("action") private val action: Int? = null,
) : TvMessageExt(1)
