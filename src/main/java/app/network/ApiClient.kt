/*
 * Builds one Retrofit instance when ApiClient is first used and exposes three service proxies
 * created from it, all sharing one OkHttp client that runs HeaderInterceptor. The profile helpers
 * put their fields into a map and pass it to profileService. Each helper applies applyDefaults, so
 * a failed Result reaches the subscriber as an error. Each then subscribes on the IO scheduler and
 * delivers on the Android main thread. Two smaller helpers build request bodies: one encrypts a
 * string with KCryptor, and one wraps a Flow of maps as a form body.
 */
package app.network

import app.remote.ServerUrls
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.network.beans.LyricInfoConverterFactory
import app.core.ApiException
import app.network.service.ApiService
import app.remote.ValueConverter
import com.google.gson.Gson
import com.melvozo.hikararemotecontroller.network.beans.Result
import com.welrafen.kcrypt.KCryptor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import youtube.fetch.IBaseService
import youtube.fetch.IProfileService
import java.io.File

/**
 * 网络请求管理类
 */
object ApiClient {

    /**
     * The same Gson instance backs both ValueConverter and the Retrofit JSON converter, so both
     * parse with the same settings.
     */
    val serviceDefaults = Gson()
    val defaultService = ValueConverter(serviceDefaults)

    val baseService: IBaseService
    val profileService: IProfileService
    val service: ApiService

    /**
     * Retrofit asks converter factories in the order they were added, so LyricInfoConverterFactory
     * gets the first chance at each type and Gson handles whatever it declines.
     */
    init {
        val retrofit = Retrofit.Builder().apply {
            client(OkHttpClient.Builder().apply { interceptors().add(HeaderInterceptor()) }.build())
            baseUrl(ServerUrls.baseUrl)
            addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            addConverterFactory(LyricInfoConverterFactory)
            addConverterFactory(GsonConverterFactory.create(serviceDefaults))
        }.build()
        baseService = retrofit.create(IBaseService::class.java)
        profileService = retrofit.create(IProfileService::class.java)
        service = retrofit.create(ApiService::class.java)
    }

    /**
     * Wraps the map flow in FormEncodedFlow, then wraps that in RequestBodyFlow.
     */
    fun Flow<Map<String, Any?>>.toRequestBody(): RequestBodyFlow =
        RequestBodyFlow(FormEncodedFlow(this))

    /** The form body of a POST, as the song-book calls name it. */
    fun wrapWithDecorator(params: Flow<Map<String, Any?>>) = params.toRequestBody()

    /**
     * Kotlin's toByteArray uses UTF-8, and the body covers the whole encrypted array with no media
     * type.
     */
    fun String.encryptToRequestBody(): RequestBody {
        val bytes = KCryptor.encrypt(this.toByteArray())
        return bytes.toRequestBody(null, 0, bytes.size)
    }

    /**
     * The String extension and this overload compile to the same JVM signature, so JvmName gives
     * this one a distinct name to avoid the clash.
     */
    @JvmName("encryptText")
    fun encryptToRequestBody(text: String) = text.encryptToRequestBody()

    /**
     * Renamed for the same reason: it would otherwise clash on the JVM with the Observable
     * extension below.
     */
    @JvmName("applyDefaultsTo")
    fun <T : Any> applyDefaults(observable: Observable<T>) = observable.applyDefaults()

    /** A Result with a code other than 0 fails the stream with ApiException(code, message). */
    fun <T : Any> Observable<T>.applyDefaults(): Observable<T> = map {
        // Items that are not a Result pass through unchanged; only a Result with isSuccess false
        // becomes an error.
        if (it is Result && !it.isSuccess) throw ApiException(it.code, it.message)
        it
    }

    /**
     * The profile is sent as userId and loginType; the reply is stored into the same profile by
     * ProfileRequest.
     */
    fun uploadProfile(profile: Profile) =
            profileService.fetchProfile(
                mapOf("userId" to profile.userId, "loginType" to profile.platformCode)
            )
                .applyDefaults()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ProfileRequest(profile))

    /**
     * Sends userId, headUrl, type and loginType, then runs the same chain as uploadProfile,
     * including ProfileRequest on each reply.
     */
    fun updateHeadUrl(profile: Profile, headUrl: String, type: Int) =
            profileService.updateAvatar(
                mapOf(
                    "userId" to profile.userId,
                    "headUrl" to headUrl,
                    "type" to type,
                    "loginType" to profile.platformCode
                )
            )
                .applyDefaults()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ProfileRequest(profile))

    /**
     * The full URL is built from entry 3 of ServerUrls.urls, not from the Retrofit base URL, and
     * the file is sent as a raw body with no media type.
     */
    fun uploadUserHead(file: File) =
        profileService.uploadUserHead(ServerUrls.urls[3] + "UploadUserHead", file.asRequestBody(null))
            .applyDefaults()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * nickName may be null and is put into the map as it is.
     */
    fun updateNickName(type: Int, nickName: String?, img: String) =
        profileService.updateNickName(mapOf("nickName" to nickName, "img" to img, "type" to type))
            .applyDefaults()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The URL comes from entry 2 of ServerUrls.urls. Only type, id, device_id, nick_name and
     * head_url come from the caller; every other field is a fixed constant.
     */
    fun loginForBindIdTv(type: Int, deviceId: String?, id: String?, nickName: String?, img: String) =
        profileService.loginForBindIdTv(
            ServerUrls.urls[2] + "api/v4/LoginForBindIdTv",
            mapOf(
                "platform" to 2,
                "channel_id" to 0,
                "version" to 0x1C,
                "type" to type,
                "id" to id,
                "device_id" to deviceId,
                "nick_name" to nickName,
                "gender" to 1,
                "province" to "",
                "city" to "",
                "intro" to "",
                "head_url" to img
            )
        )
            .applyDefaults()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
