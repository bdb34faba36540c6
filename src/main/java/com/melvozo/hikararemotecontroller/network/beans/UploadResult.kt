/*
 * A Result carrying the url returned by an upload; it stays empty when the key is absent.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName as b_2

class UploadResult : Result() {
    @b_2("url")
    private var url: String = ""

    fun getUrl(): String {
        return url
    }
}
