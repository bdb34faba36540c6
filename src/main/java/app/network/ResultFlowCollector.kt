/*
 * Parses every JSON string into a Result with ApiClient.serviceDefaults and emits it, so each
 * incoming string yields one Result.
 */
package app.network

import com.melvozo.hikararemotecontroller.network.beans.Result
import kotlinx.coroutines.flow.FlowCollector

class ResultFlowCollector internal constructor(
    private val downstream: FlowCollector<Result>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value = ApiClient.serviceDefaults.fromJson(value, Result::class.java))
    }
}
