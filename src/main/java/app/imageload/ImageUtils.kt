package app.imageload

import android.graphics.Bitmap
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.View
import android.webkit.MimeTypeMap
import com.melvozo.hikara_remote_controller.R
import http.HttpClient
import java.io.Closeable
import request.RequestManager
import size.Dimension
import size.Scale

internal object ImageUtils {

    /**
     * RGBA_F16 exists only from API 26 (O), so older devices list ARGB_8888 alone.
     */
    val SUPPORTED_CONFIGS = if (SDK_INT >= Build.VERSION_CODES.O) {
        arrayOf(
            Bitmap.Config.ARGB_8888,
            Bitmap.Config.RGBA_F16
        )
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

    val DEFAULT_CONFIG = if (SDK_INT >= Build.VERSION_CODES.O) {
        // HARDWARE bitmaps also need API 26; below that ARGB_8888 is the default.
        Bitmap.Config.HARDWARE
    } else {
        Bitmap.Config.ARGB_8888
    }

    /** Shared [HttpClient] built with the builder's defaults. */
    val httpClient = HttpClient.Builder().build()

    /** Attempt to close a closeable ignoring any resulting exception. */
    inline fun Closeable.closeQuietly() {
        // Only checked exceptions are swallowed; RuntimeExceptions still reach the caller.
        try {
            close()
        } catch (e: RuntimeException) {
            throw e
        } catch (_: Exception) {
            // Do nothing.
        }
    }

    /** Try to guess the mime type from the [String]'s extension. */
    fun MimeTypeMap.getMimeType(url: String?): String? {
        if (url != null && !url.isBlank()) {
            // Strip the url before we split on '.'.
            val cleanUrl = url.substringBefore('#').substringBefore('?')
            // Take the suffix between the last '.' and '/'.
            val extension = cleanUrl.substringAfterLast('/').substringAfterLast('.', "")
            // For "a/b.png?x=1#top" the extension is "png"; a last segment without a dot gives an
            // empty extension.
            return getMimeTypeFromExtension(extension)
        }

        return null
    }

    /** Get an instance of the [RequestManager] attached to this view. */
    fun getRequestManager(view: View): RequestManager {
        // Unlocked read as a fast path, repeated under the view's lock so only one manager is ever
        // attached.
        val requestManager = view.getTag(R.id.coil_request_manager) as? RequestManager
        if (requestManager != null) {
            return requestManager
        } else {
            synchronized(view) {
                val requestManager2 = view.getTag(R.id.coil_request_manager) as? RequestManager
                if (requestManager2 != null) {
                    return requestManager2
                } else {
                    val manager = RequestManager(view)
                    view.addOnAttachStateChangeListener(manager)
                    view.setTag(R.id.coil_request_manager, manager)
                    return manager
                }
            }
        }
    }

    fun Dimension.toPixels(scale: Scale): Int {
        return if (this is Dimension.Pixels) {
            px
        } else {
            // A non-pixel dimension becomes Int.MIN_VALUE for FILL and Int.MAX_VALUE for FIT.
            when (scale) {
                Scale.FILL -> Int.MIN_VALUE
                Scale.FIT -> Int.MAX_VALUE
            }
        }
    }
}
