/*
 * Gathers app-wide settings in one object. The session token, tvMode, connectMode and appLanguage
 * are plain fields held in memory only. The other settings are PreferenceProperty delegates, each
 * built from a key, a default and a value class. Some settings are also exposed as a
 * PreferenceProperty field or a getter so that Java callers can reach them. delegatedProperties
 * lists the delegated settings, and profileId reads the user id from the stored profile each time
 * it is read.
 */
package app.qrscan

import app.common.getValue
import app.common.setValue
import app.core.ProfileStore
import app.prefs.PreferenceProperty
import com.melvozo.hikararemotecontroller.beans.TvMode
import kotlin.reflect.KProperty

object AppSettings {
    /**
     * Keeps the part before the first hyphen. split always returns at least one element, so
     * "2.1.1", which has no hyphen, comes out unchanged as "2.1.1".
     */
    val appVersion = "2.1.1".split("-").firstOrNull().let { it ?: "1.0" }

    // Session variables.
    var sessionToken = ""

    // Preferences variables.
    var shouldShowMelteDex: Boolean by PreferenceProperty("show_youtube_import", true, Boolean::class.javaObjectType)
    /**
     * Uses the same key and default as the showGuide field below.
     */
    var shouldShowGuide: Boolean by PreferenceProperty("show_guide", true, Boolean::class.javaObjectType)
    /** The same setting, for Java callers that write it through PreferenceStore. */
    @JvmField
    val showGuide = PreferenceProperty("show_guide", true, Boolean::class.javaObjectType)
    var uploadHeadUrl: String? by PreferenceProperty<String?>("upload_head_url", null, String::class.java)
    var thirdPartyLoginUrl: String? by PreferenceProperty<String?>("third_party_login_url", null, String::class.java)
    var deleteAccountUrl: String? by PreferenceProperty<String?>("delete_account_url", null, String::class.java)
    var youtubeTeachUrl: String? by PreferenceProperty<String?>("youtube_teach_url", null, String::class.java)
    var agreementUrl: String? by PreferenceProperty<String?>("agreement_url", null, String::class.java)
    var privatePolicyUrl: String? by PreferenceProperty<String?>("privacy_policy_url", null, String::class.java)
    var interactiveEffectName: String by PreferenceProperty("interactive_effect", "None", String::class.java)
    @JvmField
    val deviceIdPref = PreferenceProperty("device_id", "", String::class.java)
    /**
     * Delegates to the deviceIdPref instance, so this Kotlin property and the Java-facing field
     * share one delegate object.
     */
    var deviceId: String by deviceIdPref
    @JvmStatic
    val deviceId2: String get() = deviceId
    var roomId: String? by PreferenceProperty<String?>("room-id", null, String::class.java)
    val roomId2: String? get() = roomId

    /**
     * These fields are not preference-backed, so they start again from these defaults whenever the
     * object is initialised.
     */
    var tvMode: Int = TvMode.Normal
    var connectMode: ScanMode = ScanMode.ManualConnectFirst

    /** Read from resources when the application starts. */
    @JvmField
    var appLanguage = ""

    /** The delegated settings in declaration order. */
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(
        ::shouldShowMelteDex, ::shouldShowGuide, ::uploadHeadUrl, ::thirdPartyLoginUrl, ::deleteAccountUrl,
        ::youtubeTeachUrl, ::agreementUrl, ::privatePolicyUrl, ::interactiveEffectName, ::deviceId, ::roomId
    )
    /**
     * This is null when loadProfile returns no profile. Each read calls loadProfile again.
     */
    val profileId: String? get() = ProfileStore.loadProfile()?.userId

    /** The settings object itself, for callers that read it through an instance. */
    val instance: AppSettings get() = this
}
