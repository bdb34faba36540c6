package app.viewmodel

/**
 * Wraps a payload so each subclass can tell observers what kind of value it carries.
 */
abstract class ValueHolder(val value: Any?) {
    class IntValue(value: Int?) : ValueHolder(value)
    class DataValue(value: Any?) : ValueHolder(value)
    class FlaggedValue(value: Any?, val flag: Boolean) : ValueHolder(value)
    open class MessageValue(value: Any?) : ValueHolder(value)

    /** A server's error text; shown as an error message, like [MessageValue]. */
    class ErrorValue(value: String) : MessageValue(value)
}
