package youtube.fetch

import com.melvozo.hikararemotecontroller.network.beans.AuxiliaryMessage
import com.melvozo.hikararemotecontroller.network.beans.WebsiteResult
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The launch and QR calls, and the generic GET and POST that the Flow chain sends to a literal
 * path.
 */
interface IBaseService {
    @GET("getAuxiliaryMessage")
    fun getAuxiliaryMessage(@Query("version") version: String, @Query("platform") platform: Int): Observable<AuxiliaryMessage>

    @GET("getWebsite")
    fun getWebsite(@Query("url") url: String): Observable<WebsiteResult>

    @GET
    suspend fun get(@Url path: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ResponseBody

    /**
     * The caller builds the RequestBody, so the caller also chooses the content type.
     */
    @POST
    suspend fun post(@Url path: String, @Body body: RequestBody): ResponseBody
}
