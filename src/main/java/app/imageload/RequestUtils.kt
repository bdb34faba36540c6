package app.imageload

import android.graphics.drawable.Drawable
import android.widget.ImageView
import request.ImageRequest
import request.Options
import request.Precision
import resources.DrawableUtils
import size.DisplaySizeResolver
import size.ViewSizeResolver
import target.ViewImageTarget

internal object RequestUtils {

    /**
     * One shared instance, so every use sees the same default options.
     */
    val DEFAULT_OPTIONS = Options()

    /** Return 'true' if this request may be served at an inexact size. */
    fun shouldSkipSizeResolve(request: ImageRequest): Boolean {
        // INEXACT always skips and EXACT never does; AUTOMATIC skips only for the implicit
        // display-size resolver or an ImageView sized by its own view.
        return when (request.precision) {
            Precision.INEXACT -> true
            Precision.AUTOMATIC -> {
                if (request.defined.sizeResolver == null && request.sizeResolver is DisplaySizeResolver) {
                    // No size resolver was set explicitly, so the display size is used.
                    true
                } else if (
                    request.target is ViewImageTarget &&
                    request.sizeResolver is ViewSizeResolver &&
                    (request.target as ViewImageTarget).view is ImageView &&
                    (request.target as ViewImageTarget).view === (request.sizeResolver as ViewSizeResolver).view
                ) {
                    // Skip resolving the size if the view is the same in the target and the size
                    // resolver.
                    true
                } else {
                    false
                }
            }
            Precision.EXACT -> false
        }
    }

    /** Resolve the placeholder value from all possible sources. */
    inline fun resolvePlaceholder(
        request: ImageRequest,
        decodedPlaceholder: Drawable?,
        defaultPlaceholderId: Int?,
        defaultPlaceholder: Drawable?,
    ): Drawable? {
        // Order matters: a decoded placeholder wins, a null id falls back to the default drawable,
        // and id 0 means no placeholder. Any other id must resolve, or error() throws
        // IllegalStateException.
        return when {
            decodedPlaceholder != null -> decodedPlaceholder
            defaultPlaceholderId == null -> defaultPlaceholder
            defaultPlaceholderId == 0 -> null
            else -> DrawableUtils.getDrawableCompat(request.context, defaultPlaceholderId)
                ?: error("Invalid resource ID: $defaultPlaceholderId")
        }
    }
}
