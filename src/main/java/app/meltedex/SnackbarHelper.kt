package app.meltedex

import app.viewmodel.BaseViewModel
import app.viewmodel.RequestBuilderLambda
import app.viewmodel.RequestOptions
import kotlinx.coroutines.CoroutineScope

/**
 * Launches a request on the view model that tells the user how it went: the server's toast or
 * "success" when it succeeds (RequestSuccessHandler), its message or "failed" when it fails
 * (RequestErrorHandler).
 */
object SnackbarHelper {
    /**
     * The block's result must not be null: it is cast to Any before the success handler and
     * onSuccess see it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> launchRequest(
        viewModel: BaseViewModel,
        value: Any?,
        isCached: Boolean,
        onSuccess: ((T) -> Unit)?,
        block: suspend CoroutineScope.() -> T,
    ) = viewModel.launchRequest(
        RequestBuilderLambda(
            RequestOptions.DefaultRequestOptions(value, isCached),
            onSuccess = { RequestSuccessHandler(viewModel, onSuccess as ((Any) -> Unit)?)(it as Any) },
            onError = RequestErrorHandler(viewModel, null),
        ),
        block,
    )
}
