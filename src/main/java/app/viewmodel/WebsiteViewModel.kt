/*
 * Fetches website data through ApiClient and exposes it as LiveData. The request runs on the IO
 * scheduler and is observed on the main thread. Both a success and an ApiException end up as a
 * WebsiteResult in websiteResult.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.ApiException
import app.network.ApiClient
import app.network.ErrorHandlingObserver
import com.melvozo.hikararemotecontroller.network.beans.WebsiteResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class WebsiteViewModel : BaseViewModel() {

    val websiteResult = MutableLiveData<WebsiteResult>()

    fun loadWebsite(url: String) {
        ApiClient
                .applyDefaults(ApiClient.baseService.getWebsite(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(object : ErrorHandlingObserver<WebsiteResult>() {
                    override fun onNext(t: WebsiteResult) {
                        websiteResult.postValue(t)
                    }

                    // An error is posted as a WebsiteResult wrapping the exception, not signalled
                    // separately, so observers must check that one value to tell success from
                    // failure.
                    override fun handleError(e: ApiException) {
                        websiteResult.postValue(WebsiteResult(e))
                    }
                })
    }
}
