package youtube.fetch

import app.network.StringFlow
import com.melvozo.hikararemotecontroller.network.beans.MelteDexResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow that turns each string from the wrapped StringFlow into a MelteDexResult; nothing
 * runs until collected.
 */
class DeleteSongListDetailFlow(stringFlow: StringFlow):
    Flow<MelteDexResult> {

    val upstream: Flow<String> = stringFlow

    override suspend fun collect(collector: FlowCollector<MelteDexResult>) {
        upstream.collect(DeleteSongListDetailCollector(collector))
    }
}
