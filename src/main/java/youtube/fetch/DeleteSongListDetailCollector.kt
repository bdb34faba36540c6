package youtube.fetch

import app.network.ApiClient
import com.melvozo.hikararemotecontroller.network.beans.MelteDexResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapter between the string stream and typed results; parse errors propagate out of emit and end
 * the collection.
 */
class DeleteSongListDetailCollector(val flowCollector: FlowCollector<MelteDexResult>):FlowCollector<String>{

    override suspend fun emit(value: String) {

        // Each upstream response string is parsed before being passed downstream.
        val parse = ApiClient.defaultService.parse(value, MelteDexResult::class.java)
        // Emitting inside the upstream's emit keeps one parsed value per response, in the same
        // order.
        flowCollector.emit(parse)

    }
}
