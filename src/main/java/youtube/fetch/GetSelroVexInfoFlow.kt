package youtube.fetch

import app.network.StringFlow
import com.melvozo.hikararemotecontroller.network.beans.YoutubeSelroVexInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow mapping each response string from the StringFlow to a YoutubeSelroVexInfo when
 * collected.
 */
class GetSelroVexInfoFlow(stringFlow: StringFlow):  Flow<YoutubeSelroVexInfo> {

    val upstream: Flow<String> = stringFlow

    override suspend fun collect(collector: FlowCollector<YoutubeSelroVexInfo>) {
        upstream.collect(GetSelroVexInfoCollector(collector))
    }
}
