package youtube.fetch

import app.network.ApiClient
import com.melvozo.hikararemotecontroller.network.beans.YoutubeSelroVexInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives raw strings and forwards parsed YoutubeSelroVexInfo; any exception from parse stops the
 * upstream collection.
 */
class GetSelroVexInfoCollector(val flowCollector: FlowCollector<YoutubeSelroVexInfo>):FlowCollector<String>{

    override suspend fun emit(value: String) {

        // Each upstream response string is parsed before being passed downstream.
        val parse = ApiClient.defaultService.parse(value, YoutubeSelroVexInfo::class.java)
        // Forwarded synchronously, so downstream backpressure suspends the upstream emitter too.
        flowCollector.emit(parse)

    }
}
