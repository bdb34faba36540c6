package app.network

import app.remote.ServerUrls
import com.melvozo.hikararemotecontroller.beans.Profile
import com.melvozo.hikararemotecontroller.network.beans.LyricInfoConverterFactory
import com.welrafen.kcrypt.KCryptor
import ff.a0_2
import ff.v_2
import ff.y_2
import jd.d_2
import jd.i_2
import lg.b0_2
import q.w1_2
import x.p1_2
import youtube.fetch.IBaseService
import youtube.fetch.IProfileService
import java.io.File

/**
 * 网络请求管理类
 */
object ApiClient {

    val serviceDefaults = wa.j_2()

    val baseService: IBaseService
    val profileService: IProfileService

    /**
     * Both services are built from the same retrofit instance, so they share the interceptor, base
     * URL and converters.
     */
    init {
        val retrofit = b0_2.b_2().apply {
            // Every request made through either service first goes through RequestInterceptor.
            b = v_2(v_2.a_2().apply { c.add(RequestInterceptor()) })
            // The default base URL applies to relative paths only; calls that pass a full URL
            // override it.
            b(ServerUrls.Default.baseUrl.toString())
            e.add(mg.h_2())
            // Converter factories are added in this order, so LyricInfoConverterFactory is added
            // before the one built from serviceDefaults.
            a(LyricInfoConverterFactory)
            a(ng.a_2(serviceDefaults))
        }.c()
        baseService = retrofit.b(IBaseService::class.java)
        profileService = retrofit.b(IProfileService::class.java)
    }

    fun qe.j_2<*>.toRequestBody(): RequestBodyFlow =
        RequestBodyFlow(FormEncodedFlow(this))

    /**
     * The string's bytes are encrypted first, and the whole encrypted array becomes the request
     * body with a null media type.
     */
    fun String.encryptToRequestBody(): a0_2 {
        val bytes = KCryptor.encrypt(this.toByteArray())
        return ff.b0_2.a.a(bytes, null, 0, bytes.size)
    }

    fun <T> ad.d_2<T>.applyDefaults() = i_2(this, p1_2(4))

    /**
     * The profile is sent as userId and loginType; the stream pipeline also gets a w1_2 built from
     * the same profile.
     */
    fun uploadProfile(profile: Profile) =
        d_2(
            profileService.fetchProfile(
                mapOf("userId" to profile.userId, "loginType" to profile.platformCode)
            )
                .applyDefaults()
                .e(pd.a_2.a)
                .c(zc.b_2.a()),
            w1_2(profile)
        )

    fun updateHeadUrl(profile: Profile, headUrl: String, type: Int) =
        d_2(
            profileService.updateAvatar(
                mapOf(
                    "userId" to profile.userId,
                    "headUrl" to headUrl,
                    "type" to type,
                    "loginType" to profile.platformCode
                )
            )
                .applyDefaults()
                .e(pd.a_2.a)
                .c(zc.b_2.a()),
            ProfileRequest(profile)
        )

    fun uploadUserHead(file: File) =
        profileService.uploadUserHead(ServerUrls.baseUrls[3] + "UploadUserHead", y_2(file, null))
            .applyDefaults()
            .e(pd.a_2.a)
            .c(zc.b_2.a())

    fun updateNickName(type: Int, nickName: String?, img: String) =
        profileService.updateNickName(mapOf("nickName" to nickName, "img" to img, "type" to type))
            .applyDefaults()
            .e(pd.a_2.a)
            .c(zc.b_2.a())

    fun loginForBindIdTv(type: Int, deviceId: String?, id: String?, nickName: String?, img: String) =
        profileService.loginForBindIdTv(
            ServerUrls.baseUrls[2] + "api/v4/LoginForBindIdTv",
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
            .e(pd.a_2.a)
            .c(zc.b_2.a())

}
