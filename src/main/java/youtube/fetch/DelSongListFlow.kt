package youtube.fetch

import app.network.ApiClient
import app.network.StringFlow
import com.melvozo.hikararemotecontroller.network.beans.MelteDexResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow parsing each response string of the StringFlow into a MelteDexResult.
 */
class DelSongListFlow(private val upstream: StringFlow) : Flow<MelteDexResult> {
    override suspend fun collect(collector: FlowCollector<MelteDexResult>) {
        // Cold: every collect starts the upstream afresh. An exception from parse ends the
        // collection and reaches the collector.
        upstream.collect { collector.emit(ApiClient.defaultService.parse(it, MelteDexResult::class.java)) }
    }
}
