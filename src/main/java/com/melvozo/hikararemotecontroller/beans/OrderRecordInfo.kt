/*
 * Holds one song order record whose eighteen fields are bound to capitalized JSON keys through
 * Gson's SerializedName. id, status, okeTime and okeTimeLength are private, so outside code sees
 * them only through toString.
 */
package com.melvozo.hikararemotecontroller.beans

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin callers can name just the fields they know. Any field
 * they leave out stays "" or 0.
 */
data class OrderRecordInfo(
    @SerializedName("Id")
    private val id: String = "",
    @SerializedName("Source")
    val source: Int = 0,
    @SerializedName("SongId")
    val songId: String = "",
    @SerializedName("SongName")
    val songName: String = "",
    @SerializedName("Singer")
    val singer: String = "",
    @SerializedName("IsDuet")
    val isDuet: Int = 0,
    @SerializedName("UserId")
    val userId: String = "",
    @SerializedName("NickName")
    val nickName: String = "",
    @SerializedName("ClientId")
    val clientId: String = "",
    @SerializedName("Status")
    private val status: Int = 0,
    @SerializedName("LrcType")
    val lrcType: Int = 0,
    @SerializedName("DossierName")
    val dossierName: String = "",
    @SerializedName("OkeTime")
    private val okeTime: String = "",
    @SerializedName("OkeTimeLength")
    private val okeTimeLength: Int = 0,
    @SerializedName("SongTime")
    val songTime: String = "",
    @SerializedName("LineWriter")
    val lineWriter: String = "",
    @SerializedName("SongWriter")
    val songWriter: String = "",
    @SerializedName("LrcChannel")
    val lrcChannel: Int = 0
) {

    /**
     * Prints all eighteen fields, private ones included, in declaration order. Each is written as
     * name=value and they are separated by ", ".
     */
    override fun toString(): String {
        return "OrderRecordInfo(id=" + id + ", source=" + source + ", songId=" + songId + ", songName=" + songName + ", " + "singer=" + singer + ", isDuet=" + isDuet + ", userId=" + userId + ", nickName=" + nickName + ", " + "clientId=" + clientId + ", status=" + status + ", lrcType=" + lrcType + ", dossierName=" + dossierName + ", " + "okeTime=" + okeTime + ", okeTimeLength=" + okeTimeLength + ", songTime=" + songTime + ", lineWriter=" + lineWriter + ", " + "songWriter=" + songWriter + ", lrcChannel=" + lrcChannel + ')'
    }
}
