package youtube.fetch

import app.network.StringFlow
import com.melvozo.hikararemotecontroller.network.beans.MelteDexResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow mapping each StringFlow response to a MelteDexResult; the upstream runs per
 * collect call.
 */
class MoveSongListDetailFlow(stringFlow: StringFlow):
    Flow<MelteDexResult> {

    val upstream: Flow<String> = stringFlow

    override suspend fun collect(collector: FlowCollector<MelteDexResult>) {
        upstream.collect(MoveSongListDetailCollector(collector))
    }
}
