/*
 * Fills a RequestBuilder from optional callbacks and request options. Each callback is wrapped in
 * an adapter, so an unset callback does nothing when the builder calls it.
 */
package app.viewmodel

class RequestBuilderLambda(
    private val options: RequestOptions = RequestOptions.DefaultRequestOptions(),
    private val onStart: (() -> Unit)? = null,
    private val onSuccess: ((Any?) -> Unit)? = null,
    private val onError: ((Throwable) -> Unit)? = null,
    private val onFinally: (() -> Unit)? = null
) : Function1<RequestBuilder<Any?>, Unit> {
    override fun invoke(builder: RequestBuilder<Any?>) {
        builder.setStartAction(UnitCallbackAdapter(onStart))
        builder.setOnSuccess(ObjectCallbackAdapter(onSuccess))
        builder.setOnError(ErrorCallbackAdapter(onError))
        // onFinally becomes the cancel action, which suspendRequest runs in its finally block
        // after both success and failure.
        builder.setCancelAction(CancelCallbackAdapter(onFinally))
        builder.setOptions(options)
    }
}
