/*
 * A request configuration that leaves the builder unchanged, for callers of launchRequest that
 * need no options.
 */
package app.viewmodel

object NoOpBlock  : (RequestBuilder<Any?>) -> Unit {
    override fun invoke(builder: RequestBuilder<Any?>) {}
}
