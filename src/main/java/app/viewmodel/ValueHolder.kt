package app.viewmodel

/**
 * Wraps a payload so each subclass can tell observers what kind of value it carries.
 */
abstract class ValueHolder(val value: Any?) {
    class IntValue(value: Int?) : ValueHolder(value)
    class DataValue(value: Any?) : ValueHolder(value)
    class FlaggedValue(value: Any?, val flag: Boolean) : ValueHolder(value)
    class MessageValue(value: Any?) : ValueHolder(value)
    class ErrorValue(value: Any?) : ValueHolder(value)
}
