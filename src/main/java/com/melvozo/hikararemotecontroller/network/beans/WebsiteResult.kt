/*
 * Tells the app what to do with a website. action holds one of the ACTION_ codes and url holds the
 * address. The Throwable constructor builds a failed result through Result's error mapping.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName as b_2

class WebsiteResult : Result {
    companion object {
        const val ACTION_CONNECT = "1"
        const val ACTION_SHOW_WEB_BY_APP = "2"
        const val ACTION_SHOW_WEB_BY_SYSTEM = "3"
    }

    @b_2("executionType")
    var action = ""
        private set

    val roomId: String = ""

    @b_2("website")
    var url: String = ""
        private set

    constructor() : super()
    constructor(e: Throwable) : super(e)
}
