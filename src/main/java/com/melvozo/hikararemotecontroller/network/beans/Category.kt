/*
 * Holds a category's id, image and tag, with zero or empty-text defaults.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("image")
    val image: String = "",

    @SerializedName("tag")
    val tag: String = "",
)
