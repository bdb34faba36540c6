package youtube.fetch

import app.network.ApiClient
import app.network.StringFlow
import com.melvozo.hikararemotecontroller.network.beans.YoutubeSelroVexResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow parsing each response string of the StringFlow into a YoutubeSelroVexResult.
 */
class AddSongGroupFlow(private val upstream: StringFlow) : Flow<YoutubeSelroVexResult> {
    override suspend fun collect(collector: FlowCollector<YoutubeSelroVexResult>) {
        // Cold: every collect starts the upstream afresh. An exception from parse ends the
        // collection and reaches the collector.
        upstream.collect { collector.emit(ApiClient.defaultService.parse(it, YoutubeSelroVexResult::class.java)) }
    }
}
