package youtube.fetch

import app.network.ApiClient
import com.melvozo.hikararemotecontroller.network.beans.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses each string into Result and forwards it; a parse failure aborts the whole collection.
 */
class GetSongInfoCollector(val flowCollector: FlowCollector<Result>):FlowCollector<String>{

    override suspend fun emit(value: String) {

        // Each upstream response string is parsed before being passed downstream.
        val parse = ApiClient.defaultService.parse(value, Result::class.java)
        // One Result per upstream string, kept in arrival order.
        flowCollector.emit(parse)

    }
}
