package app.viewmodel

/**
 * Installs all four callbacks through null-tolerant adapters and then applies the options.
 */
class RequestBuilderLambda(
    private val options: RequestOptions,
    private val onStart: (() -> Unit)?,
    private val onSuccess: ((Any) -> Unit)?,
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?
) : Function1<RequestBuilder<Any>, Unit> {
    override fun invoke(builder: RequestBuilder<Any>) {
        builder.setStartAction(UnitCallbackAdapter(onStart))
        builder.setOnSuccess(ObjectCallbackAdapter(onSuccess))
        builder.setOnError(ErrorCallbackAdapter(onError))
        builder.setCancelAction(CancelCallbackAdapter(onFinally))
        builder.setOptions(options)
    }
}
