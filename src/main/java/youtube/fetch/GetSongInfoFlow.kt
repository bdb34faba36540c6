/*
 * Adapts the wrapped StringFlow into a flow of parsed Result values.
 */
package youtube.fetch

import app.network.StringFlow
import com.melvozo.hikararemotecontroller.network.beans.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetSongInfoFlow(stringFlow: StringFlow):  Flow<Result> {

    val upstream: Flow<String> = stringFlow

    override suspend fun collect(collector: FlowCollector<Result>) {
        // A parse exception inside the collector propagates out of collect.
        upstream.collect(GetSongInfoCollector(collector))
    }
}
