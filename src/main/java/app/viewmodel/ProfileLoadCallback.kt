package app.viewmodel

import android.content.Context
import android.net.Uri
import app.core.ApiException
import app.network.ApiClient
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.network.beans.IsNewUserResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Takes the decrypted getProfile reply. A known user goes on as it is; for a new user the account
 * is made with LoginForBindIdTv from the device id, the name and the chosen head image (else the
 * one the server offers), and its reply goes on instead.
 */
class ProfileLoadCallback(
    private val uri: Uri?,
    private val type: Profile.TYPE,
    private val context: Context,
    private val deviceId: String,
    private val id: String?,
    private val viewModel: ProfileViewModel,
    private val name: String?
) : Function<String, Observable<Any>> {
    override fun apply(reply: String): Observable<Any> {
        val result = ApiClient.serviceDefaults.fromJson(reply, IsNewUserResult::class.java)
        // A failed reply ends the chain with an ApiException that carries the server's code and
        // message.
        if (!result.isSuccess) throw ApiException(result.code, result.message)
        // For a known user, the original reply text is passed on unchanged.
        if (!result.isNewUser()) return Observable.just(reply)
        // A chosen image uri takes priority over the server's image. map { it } widens the reply
        // to Any to fit Observable<Any>.
        return ApiClient.loginForBindIdTv(type.value, deviceId, id, name, uri?.toString() ?: result.image).map { it }
    }
}
