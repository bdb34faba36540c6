package app.cache.key

import java.io.File
import coil.request.Options

/**
 * A cacheKeyGenerator that uses the file's path and, if enabled, its last modification timestamp.
 */
class FileCacheKeyGenerator(
    val useTimestamp: Boolean,
) : CacheKeyGenerator<File> {

    override fun generateKey(value: File, context: Options): String {
        // Changing the file's modification time yields a new key, so stale entries are never
        // reused while timestamps are enabled.
        return if (useTimestamp) "${value.path}:${value.lastModified()}" else value.path
    }
}
