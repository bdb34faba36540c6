/*
 * Fixed cache flags, all enabled, and a parallelism limit of 4.
 */
package app.imageload

class CacheSettings {
    val memoryEnabled: Boolean = true
    val diskEnabled: Boolean = true
    val networkEnabled: Boolean = true
    val maxParallelism: Int = 4
}
