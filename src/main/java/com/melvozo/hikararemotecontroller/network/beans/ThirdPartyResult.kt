/*
 * A Result that also carries a user's id, name, avatar and default avatar under single-letter
 * keys; the fields are private, empty by default and readable only through getters.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName

class ThirdPartyResult : Result() {
    @SerializedName("a")
    private var id: String = ""

    @SerializedName("c")
    private var userName: String = ""

    @SerializedName("d")
    private var avatar: String = ""

    @SerializedName("i")
    private var defaultAvatar: String = ""

    fun getId() = id

    fun getAvatar() = avatar;

    fun getDefaultAvatar() = defaultAvatar;

    fun getUserName() = userName;
}
