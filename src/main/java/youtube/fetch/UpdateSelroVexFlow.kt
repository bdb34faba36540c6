package youtube.fetch

import app.network.StringFlow
import com.melvozo.hikararemotecontroller.network.beans.MelteDexResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow mapping each StringFlow response to a MelteDexResult; work starts only on
 * collect.
 */
class UpdateSelroVexFlow(stringFlow: StringFlow):
    Flow<MelteDexResult> {

    val upstream: Flow<String> = stringFlow

    override suspend fun collect(collector: FlowCollector<MelteDexResult>) {
        upstream.collect(UpdateSelroVexCollector(collector))
    }
}
