package app.remote

import app.storage.PreferenceHelper
import com.melvozo.hikara_remote_controller.R

/**
 * The server URL table: 1 the image base that default avatars are under, 2 the third-party-login
 * base, 3 the upload-head base.
 */
object ServerUrls {
    /**
     * Exposed as a plain field for Java callers. An index outside 0..3 throws
     * ArrayIndexOutOfBoundsException.
     */
    @JvmField
    val urls = arrayOfNulls<String>(4)

    /**
     * The base URL of the HTTP API: the "base_url" setting in the app's preference file, by
     * default R.string.base_url. Default avatars are under it too until slot 1 is filled.
     */
    val baseUrl: String
        get() = PreferenceHelper.getString(
            "com.melvozo.hikara_remote_controller", "base_url",
            PreferenceHelper.getContext().getString(R.string.base_url)
        )!!.also { if (urls[1] == null) urls[1] = it }

    /**
     * The room server's WebSocket URL: the "room_url" setting in the app's preference file, by
     * default R.string.room_url.
     */
    val roomUrl: String
        get() = PreferenceHelper.getString(
            "com.melvozo.hikara_remote_controller", "room_url",
            PreferenceHelper.getContext().getString(R.string.room_url)
        )!!

    /** Writes one slot of the table. */
    fun put(index: Int, url: String?) {
        // Writing null to slot 1 lets the next baseUrl read fill it again.
        urls[index] = url
    }
}
