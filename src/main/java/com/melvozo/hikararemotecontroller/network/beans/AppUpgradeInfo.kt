/*
 * Holds an app upgrade notice read from JSON with single-letter keys, and turns the raw numeric
 * mode into a Mode value.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName

data class AppUpgradeInfo(
    @SerializedName("a")
    private val _mode: Int = 1,

    @SerializedName("b")
    private val versionName: String = "",

    @SerializedName("c")
    private val _versionCode: String = "",

    @SerializedName("d")
    val title: String = "",

    @SerializedName("e")
    val description: String = "",

    @SerializedName("f")
    val titleGravity: Int = 0,

    @SerializedName("g")
    val descriptionGravity: Int = 1,
) : Result() {

    /**
     * 0 maps to Ignore and 2 to Mandatory; 1, the default, and any other number fall back to
     * Normal.
     */
    val mode get() = when (_mode) {
        0 -> Mode.Ignore
        2 -> Mode.Mandatory
        else -> Mode.Normal
    }

    enum class Mode {
        Ignore,
        Normal,
        Mandatory,
    }
}
