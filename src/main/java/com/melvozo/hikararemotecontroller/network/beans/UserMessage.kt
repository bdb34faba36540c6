/*
 * A Result holding a login type, a user id, a nickname and a head image url; these stay null when
 * the keys are missing, and only deserialisation can set the public two.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName as b_2

class UserMessage : Result() {
    @b_2("loginType")
    private var loginType: Int = 0

    @b_2("userId")
    private var userId: String? = null

    @b_2("nickName")
    var userName: String? = null
        private set

    @b_2("headUrl")
    var avatar: String? = null
        private set
}
