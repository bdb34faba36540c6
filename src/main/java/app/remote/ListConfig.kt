/*
 * Wraps an integer list with a fallback value, exposing its ends and comparing instances by both
 * constructor values.
 */
package app.remote

class ListConfig(
    val defaultValue: Int,
    val list: List<Int>
) {
    /**
     * Empty list with default 5 gives 5 for both; list [3, 7] gives 3 and 7.
     */
    val firstValue: Int = list.firstOrNull() ?: defaultValue
    val lastValue: Int = list.lastOrNull() ?: defaultValue

    override fun toString(): String {
        return "Config(default=$defaultValue, list=$list)"
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListConfig) return false
        if (defaultValue != other.defaultValue) return false
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        var result = defaultValue
        result = 31 * result + list.hashCode()
        return result
    }
}
