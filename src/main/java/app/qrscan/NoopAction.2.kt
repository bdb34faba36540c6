package app.qrscan

/**
 * No-op action.
 */
object NoopAction : () -> Unit {
    /**
     * Another do-nothing callable, interchangeable with EmptyAction.
     */
    override fun invoke() {}
}
