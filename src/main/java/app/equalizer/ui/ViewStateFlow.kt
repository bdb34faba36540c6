/*
 * Cold flow that maps effects through toViewState. Each collect subscribes to the upstream anew
 * and suspends until it completes, emitting one view state per effect.
 */
package app.equalizer.ui

import com.melvozo.hikararemotecontroller.beans.Effect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * EffectからViewStateへのflow変換。
 */
internal class ViewStateFlow(
    private val flow: Flow<Effect?>,
    private val viewModel: MicrophoneSettingsViewModel,
) : Flow<MicrophoneSettingsViewState> {
    override suspend fun collect(collector: FlowCollector<MicrophoneSettingsViewState>) {
        flow.collect(ViewStateCollector(collector, viewModel))
    }
}
