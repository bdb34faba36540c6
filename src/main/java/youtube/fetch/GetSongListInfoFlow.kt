/*
 * Adapts the wrapped StringFlow into a flow of YoutubeSongListInfo values, parsing each string as
 * it arrives.
 */
package youtube.fetch

import app.network.StringFlow
import com.melvozo.hikararemotecontroller.network.beans.YoutubeSongListInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetSongListInfoFlow(stringFlow: StringFlow):  Flow<YoutubeSongListInfo> {

    val upstream: Flow<String> = stringFlow

    override suspend fun collect(collector: FlowCollector<YoutubeSongListInfo>) {
        // A parse exception inside the collector propagates out of collect.
        upstream.collect(GetSongListInfoCollector(collector))
    }
}
