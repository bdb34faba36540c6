/*
 * A visitor identity that reads the same keys as UserMessage but keeps non-null fields that
 * default to empty strings.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName

class VisitorResult : Result() {
    @SerializedName("userId")
    private var id: String = ""

    @SerializedName("nickName")
    private var userName: String = ""

    @SerializedName("headUrl")
    private var avatar: String = ""

    fun getId() = id

    fun getUserName() = userName

    fun getAvatar() = avatar

    override fun toString(): String {
        // Appends the visitor fields on a new line after the base status text.
        return super.toString() + "\nid" + id + " userName" + userName + " avatar" + avatar
    }
}
