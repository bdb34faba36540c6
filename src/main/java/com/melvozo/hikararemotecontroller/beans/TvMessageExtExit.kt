/*
 * Exit message with an optional id, fixed to type 2 so the registry maps it back here.
 */
package com.melvozo.hikararemotecontroller.beans

import com.google.gson.annotations.SerializedName as b_2

data class TvMessageExtExit(
    @b_2("id") private val id: String? = null,
) : TvMessageExt(2)
