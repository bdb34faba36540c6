package com.melvozo.hikararemotecontroller.network.beans

import xa.b_2

/**
 * Adds account fields read from the short keys a, c, d and i. Each one stays empty when its key is
 * absent.
 */
class ThirdPartyResult : Result() {
    @b_2("a")
    private var id: String = ""

    @b_2("c")
    private var userName: String = ""

    @b_2("d")
    private var avatar: String = ""

    @b_2("i")
    private var defaultAvatar: String = ""

    fun getId() = id

    fun getAvatar() = avatar;

    fun getDefaultAvatar() = defaultAvatar;

    fun getUserName() = userName;
}
