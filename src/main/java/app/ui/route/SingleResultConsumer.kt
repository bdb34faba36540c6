/*
 * Forwards only the first decoded result's text to loadWebsite. compareAndSet on the shared flag
 * lets one call win even across threads, and later results are dropped.
 */
package app.ui.route

import com.google.zxing.Result as DecodeResult
import app.viewmodel.WebsiteViewModel
import java.util.concurrent.atomic.AtomicBoolean

internal class SingleResultConsumer(
    private val handled: AtomicBoolean,
    private val viewModel: WebsiteViewModel,
) : Function1<DecodeResult, Unit> {
    override fun invoke(result: DecodeResult) {
        if (handled.compareAndSet(false, true)) {
            viewModel.loadWebsite(result.text)
        }
    }
}
