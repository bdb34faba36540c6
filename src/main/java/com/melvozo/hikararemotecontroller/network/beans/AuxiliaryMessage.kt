/*
 * Carries optional URLs from a server response and copies them out, either into AppSettings fields
 * or into a ServerUrls writer.
 */
package com.melvozo.hikararemotecontroller.network.beans

import com.google.gson.annotations.SerializedName
import app.remote.ServerUrls
import app.qrscan.AppSettings

data class AuxiliaryMessage(
    @SerializedName(value = "uploadHeadUrl")
    private val uploadHeadUrl: String? = null,

    @SerializedName(value = "thirdPartyLogin")
    private val thirdPartyLogin: String? = null,

    @SerializedName(value = "deleteAccountUrl")
    private val deleteAccountUrl: String? = null,

    @SerializedName(value = "agreement")
    private val agreementUrl: String? = null,

    @SerializedName(value = "privacy_policy")
    private val privacyPolicyUrl: String? = null,
) : Result() {

    fun saveUrls() {
        // Each field is passed as it stands, null included.
        AppSettings.uploadHeadUrl = uploadHeadUrl
        AppSettings.thirdPartyLoginUrl = thirdPartyLogin
        AppSettings.deleteAccountUrl = deleteAccountUrl
        AppSettings.agreementUrl = agreementUrl
        AppSettings.privatePolicyUrl = privacyPolicyUrl
    }

    /**
     * Only the upload-head and third-party-login URLs are written, under keys 3 and 2; the other
     * three are not.
     */
    fun writeTo(writer : ServerUrls) {
        writer.put(3, uploadHeadUrl)
        writer.put(2, thirdPartyLogin)
    }
}
