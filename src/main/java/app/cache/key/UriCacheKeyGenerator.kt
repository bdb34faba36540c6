package app.cache.key

import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

/**
 * A cacheKeyGenerator to include the current night mode with android.resource URIs.
 */
class UriCacheKeyGenerator : CacheKeyGenerator<Uri> {

    override fun generateKey(value: Uri, context: Options): String {
        // Resource URIs can resolve to different content per night mode, so the mode is part of
        // their key.
        return if (value.scheme == "android.resource") {
            // Include the night mode in the cache key.
            val nightMode = context.context.resources.configuration.uiMode and
                // Masking keeps only the night bits, so other uiMode changes do not split the
                // cache.
                Configuration.UI_MODE_NIGHT_MASK
            "$value-$nightMode"
        } else {
            value.toString()
        }
    }
}
