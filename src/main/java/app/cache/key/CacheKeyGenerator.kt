package app.cache.key

import coil.request.Options

/**
 * Maps data to a disk cache key.
 *
 * @param T The type of data to map to a disk cache key.
 */
interface CacheKeyGenerator<T> {

    /**
     * Map [value] to a [String].
     *
     * The returned [String] is used as a disk cache key.
     *
     * @param value The data being mapped.
     * @param context The context of the request.
     * @return the key for [value].
     */
    fun generateKey(value: T, context: Options): String
}
