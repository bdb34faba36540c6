/*
 * Applies init to a new builder, then runs execute inside the view model's tracked job. The
 * builder's start, success, error and cancel callbacks run around that call, in that order.
 */
package app.viewmodel

import app.core.ApiException
import com.melvozo.hikararemotecontroller.network.beans.Result
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.suspendRequest(init: RequestBuilder<Any?>.() -> Unit, viewModel: BaseViewModel, execute: suspend CoroutineScope.() -> Any?) {
    val builder = RequestBuilderImpl<Any?>().apply(init)
    viewModel.runTracked(builder) {
        try {
            builder.startAction?.invoke()
            val result = execute()

            // 如果返回值是 Result 类型，且不成功，抛出异常以触发 onError
            if (result is Result && !result.isSuccess) {
                throw ApiException(result.code, result.message)
            }

            builder.successCallback?.invoke(result)
        } catch (e: Exception) {
            builder.errorCallback?.invoke(e)
        } finally {
            builder.cancelAction?.invoke()
        }
    }
}
