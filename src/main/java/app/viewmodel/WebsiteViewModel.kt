package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.ApiException
import app.network.ApiClient
import app.network.ErrorHandlingObserver
import com.melvozo.hikararemotecontroller.network.beans.WebsiteResult

class WebsiteViewModel : BaseViewModel() {

    val websiteResult = MutableLiveData<WebsiteResult>()

    /**
     * Both outcomes post to websiteResult; a failure arrives as a WebsiteResult built from the
     * ApiException.
     */
    fun loadWebsite(url: String) {
        ApiClient
                .applyDefaults(ApiClient.baseService.getWebsite(url)
                        .e(pd.a_2.a)
                        .c(zc.b_2.a()))
                .a(object : ErrorHandlingObserver<WebsiteResult, WebsiteResult>() {
                    override fun f(t: WebsiteResult) {
                        websiteResult.j(t)
                    }

                    override fun handleError(e: ApiException) {
                        // Observers tell failure from success by the state of the WebsiteResult,
                        // not by a separate stream.
                        websiteResult.j(WebsiteResult(e))
                    }
                })
    }
}
