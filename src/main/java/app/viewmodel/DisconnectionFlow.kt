/*
 * Maps an Int flow to a Boolean flow. Each upstream value goes through a
 * DisconnectionFlowCollector, which decides whether that value marks a disconnection.
 */
package app.viewmodel

import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisconnectionFlow(private val upstream: Flow<Int>, private val viewModel: MainViewModel) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DisconnectionFlowCollector(collector,viewModel))
    }
}
