/*
 * Decodes each incoming JSON string into a Result through ApiClient.serviceDefaults and passes it
 * downstream, so each string yields one Result.
 */
package app.network

import com.melvozo.hikararemotecontroller.network.beans.Result
import kotlinx.coroutines.flow.FlowCollector

class DeleteResultFlowCollector internal constructor(
    private val downstream: FlowCollector<Result>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value = ApiClient.serviceDefaults.fromJson(value, Result::class.java))
    }
}
