/*
 * Adapts a view-state collector to accept Effect values. Each value, null included, is passed
 * through toViewState before it is forwarded.
 */
package app.equalizer.ui

import com.melvozo.hikararemotecontroller.beans.Effect
import kotlinx.coroutines.flow.FlowCollector

internal class ViewStateCollector(
    private val collector: FlowCollector<MicrophoneSettingsViewState>,
    private val viewModel: MicrophoneSettingsViewModel,
) : FlowCollector<Effect?> {
    override suspend fun emit(value: Effect?) {
        collector.emit(viewModel.toViewState(value))
    }
}
