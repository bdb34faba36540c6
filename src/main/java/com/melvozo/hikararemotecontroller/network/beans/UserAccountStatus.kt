/*
 * A Result with an account status code and a reason; isAccountOk is true only when the status is
 * zero.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName as b_2

data class UserAccountStatus(
        @b_2("b")
        private val status: Int = 0,
        @b_2("c")
        val reason: String = ""
) : Result() {
    //状态 0正常
    val isAccountOk: Boolean
        get() = status == 0
}
