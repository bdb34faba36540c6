package youtube.fetch

import app.network.ApiClient
import com.melvozo.hikararemotecontroller.network.beans.MelteDexResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses each upstream string into MelteDexResult; a parse exception propagates and stops the
 * collection.
 */
class MoveSongListDetailCollector(val flowCollector: FlowCollector<MelteDexResult>):FlowCollector<String>{

    override suspend fun emit(value: String) {

        // Each upstream response string is parsed before being passed downstream.
        val parse = ApiClient.defaultService.parse(value, MelteDexResult::class.java)
        // Downstream gets exactly one result per string, in order, with backpressure passed
        // upstream.
        flowCollector.emit(parse)

    }
}
