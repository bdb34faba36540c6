/*
 * Base bean for network responses. Gson fills the status code from key "o" and the message from
 * "m", and isSuccess compares the code with RESULT_OK, which is zero. The Throwable constructor
 * builds a failed result on the client side, so callers can check success and failure the same
 * way.
 */
package com.melvozo.hikararemotecontroller.network.beans

import app.core.ApiException
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.io.Serializable

open class Result : Serializable {
    @SerializedName("o")
    var code = 0

    @SerializedName("m")
    var message = ""

    val isSuccess: Boolean
        get() = code == RESULT_OK

    val isUnknownError: Boolean
        get() = code == 9999

    constructor() : super()

    constructor(code: Int, message: String) : super() {
        this.code = code
        this.message = message
    }

    constructor(e: Throwable) : super() {
        // An ApiException keeps its own code, an IOException maps to 7001, and any other throwable
        // maps to 9999, which is the code isUnknownError reports.
        code = when (e) {
            is ApiException -> {
                e.code
            }
            is IOException -> {
                7001
            }
            else -> {
                9999
            }
        }
        message = e.message ?: ""
    }

    override fun toString(): String {
        return StringBuilder().append("status:").append(code).append(" message").append(message).toString()
    }

    companion object {
        const val RESULT_OK = 0
    }
}
