package app.controller

/**
 * NoOpAction
 * 의미: 호출되어도 아무런 동작도 하지 않는 빈 핸들러입니다.
 */
object NoOpAction : () -> Unit {
    /**
     * Used where a callback is required but no action is wanted.
     */
    override fun invoke() {}
}
