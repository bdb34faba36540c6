package app.storage

/**
 * Where one preference lives: its preference file and its key.
 */
open class PrefKey(@JvmField val fileName: String, @JvmField val key: String)
