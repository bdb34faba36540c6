package app.support

import app.network.ApiClient
import com.melvozo.hikararemotecontroller.beans.Avatar
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.network.beans.ThirdPartyResult
import com.melvozo.hikararemotecontroller.network.beans.VisitorResult
import io.reactivex.rxjava3.functions.Function

/**
 * Builds the Profile of the given type from the server's reply: a ThirdPartyResult (the reply of
 * a first sign-in), or the JSON text of a stored profile, a VisitorResult for a visitor and a
 * ThirdPartyResult otherwise. The id picks the branch of the merged lambdas; 3 is the one in use.
 */
class ProfileTypeMapper(private val id: Int, private val type: Profile.TYPE) : Function<Any, Profile> {
    /**
     * A ThirdPartyResult is wrapped as it is for any type. Only a String reply is parsed, and any
     * other reply fails its cast with ClassCastException.
     */
    override fun apply(reply: Any): Profile = when {
        reply is ThirdPartyResult -> Profile(type, reply)
        // The avatar counts as a URL when it contains "://", as in an http address; otherwise it
        // is the default avatar.
        type == Profile.TYPE.VISITOR -> ApiClient.serviceDefaults.fromJson(reply as String, VisitorResult::class.java)
            .let { Profile(Avatar(it.getAvatar(), if ("://" in it.getAvatar()) Avatar.Source.URL else Avatar.Source.DEFAULT), it) }
        else -> Profile(type, ApiClient.serviceDefaults.fromJson(reply as String, ThirdPartyResult::class.java))
    }
}
