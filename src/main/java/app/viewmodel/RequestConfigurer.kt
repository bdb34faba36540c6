/*
 * Sets up a request so that its success value goes to a ShareCountHandler for this view model.
 */
package app.viewmodel

import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel

class RequestConfigurer(private val viewModel: MainViewModel) : Function1<RequestBuilder<Any?>, Unit> {
    override fun invoke(builder: RequestBuilder<Any?>) {
        builder.setOnSuccess(ShareCountHandler(viewModel))
    }
}
