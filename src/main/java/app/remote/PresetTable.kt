package app.remote

/**
 * Preset [ListConfig]s selected by an integer key.
 */
object PresetTable {
    val profileA = ListConfig(2, listOf(0, 1, 2))
    val profileB = ListConfig(2, listOf(0, 1, 2, 3))
    val profileC = ListConfig(2, listOf(0, 2))
    val profileD = ListConfig(0, listOf(0, 1, 2, 3, 4))
    val profileE = profileC // fallback for any other key

    /** Look up the [ListConfig] for the given key. */
    fun select(integer: Int?): ListConfig = when (integer) {
        4 -> profileB
        1 -> profileA
        2 -> profileC
        3 -> profileD
        else -> profileE
    }
}
