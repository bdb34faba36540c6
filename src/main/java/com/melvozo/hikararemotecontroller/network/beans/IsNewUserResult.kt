/*
 * Reads a new-user flag and an image string from a response.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName

class IsNewUserResult : Result() {
    @SerializedName("isNewUser")
    private var isNewUser = 0

    @SerializedName("img_L")
    var image: String = ""

    /**
     * Only the value 1 counts as new; 0, the default, and any other number give false.
     */
    fun isNewUser(): Boolean {
        return 1 == isNewUser
    }
}
