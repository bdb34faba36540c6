/*
 * Declares the Retrofit account endpoints, each returning an RxJava Observable, so nothing is sent
 * until the caller subscribes. An endpoint declared without a path takes its whole target from its
 * @Url argument, so that call can reach an address outside the service's base URL.
 */
package youtube.fetch

import com.melvozo.hikararemotecontroller.network.beans.Result
import com.melvozo.hikararemotecontroller.network.beans.ThirdPartyResult
import com.melvozo.hikararemotecontroller.network.beans.UploadResult
import com.melvozo.hikararemotecontroller.network.beans.UserMessage
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The account calls. getProfile sends the encrypted "type=..&id=.." body and answers encrypted
 * JSON; the others send their map as query parameters.
 */
interface IProfileService {
    /**
     * Returns the raw ResponseBody instead of a bean, so the caller must decrypt and parse the
     * answer itself.
     */
    @POST("getProfile")
    fun getProfile(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * Each map entry becomes one query parameter. The same pattern holds for updateAvatar,
     * updateNickName and updateProfile.
     */
    @GET("fetchProfile")
    fun fetchProfile(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): Observable<UserMessage>

    @GET("updateAvatar")
    fun updateAvatar(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): Observable<UserMessage>

    /**
     * Multipart request with a single part named "file". The full upload URL comes from the
     * caller, not from the base address.
     */
    @Multipart
    @POST
    fun uploadUserHead(@Url url: String, @Part("file") file: RequestBody): Observable<UploadResult>

    @GET("updateNickName")
    fun updateNickName(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): Observable<Result>

    @GET("updateProfile")
    fun updateProfile(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): Observable<UserMessage>

    /**
     * The caller supplies the URL whole, and the map is added to it as query parameters.
     */
    @GET
    fun loginForBindIdTv(@Url url: String, @QueryMap map: Map<String, @JvmSuppressWildcards Any?>): Observable<ThirdPartyResult>
}
