/*
 * Holds one gift record whose seven fields are bound to JSON keys through Gson's SerializedName.
 * Only giftType and giftId can be read from outside.
 */
package com.melvozo.hikararemotecontroller.beans

import com.google.gson.annotations.SerializedName

data class GiftInfo(
    @SerializedName("giftType")
    val giftType: String = "",
    @SerializedName("giftId")
    val giftId: String = "",
    @SerializedName("giftName")
    private val giftName: String = "",
    @SerializedName("giftUrl")
    private val giftUrl: String = "",
    @SerializedName("giftValueType")
    private val giftValueType: Int = 0,
    @SerializedName("giftValue")
    private val giftValue: Int = 0,
    @SerializedName("showTime")
    private val showTime: Int = 0
) {

    /**
     * Lists all seven fields in declaration order, the private ones included.
     */
    override fun toString(): String {
        return "GiftInfo(giftType=" + giftType + ", giftId=" + giftId + ", giftName=" + giftName + ", " + "giftUrl=" + giftUrl + ", giftValueType=" + giftValueType + ", giftValue=" + giftValue + ", showTime=" + showTime + ')'
    }
}
