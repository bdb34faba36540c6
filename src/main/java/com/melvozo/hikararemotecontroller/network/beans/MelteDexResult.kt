/*
 * Extends Result with a toast text read from the "toast" key, empty by default.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName as b_2

open class MelteDexResult : Result {
    @b_2("toast")
    val toast: String

    @JvmOverloads
    constructor(toast: String = "") : super() {
        this.toast = toast
    }

}
