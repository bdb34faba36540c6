package youtube.fetch

import app.network.ApiClient
import com.melvozo.hikararemotecontroller.network.beans.MelteDexResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns raw strings into MelteDexResult values; any parse exception escapes emit and ends
 * collection.
 */
class UpdateSelroVexCollector(val flowCollector: FlowCollector<MelteDexResult>):FlowCollector<String>{

    override suspend fun emit(value: String) {

        // Each upstream response string is parsed before being passed downstream.
        val parse = ApiClient.defaultService.parse(value, MelteDexResult::class.java)
        // Emitted inline, so a slow downstream suspends the upstream producer as well.
        flowCollector.emit(parse)

    }
}
