package youtube.fetch

import app.network.ApiClient
import com.melvozo.hikararemotecontroller.network.beans.YoutubeSongListInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns raw response strings into YoutubeSongListInfo; exceptions from parse end collection of the
 * upstream.
 */
class GetSongListInfoCollector(val flowCollector: FlowCollector<YoutubeSongListInfo>):FlowCollector<String>{

    override suspend fun emit(value: String) {

        // Each upstream response string is parsed before being passed downstream.
        val parse = ApiClient.defaultService.parse(value, YoutubeSongListInfo::class.java)
        // Emitting here suspends the upstream until downstream has handled the value.
        flowCollector.emit(parse)

    }
}
