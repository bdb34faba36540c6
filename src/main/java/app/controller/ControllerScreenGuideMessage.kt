package app.controller

import app.toast.showToast
import com.melvozo.hikara_remote_controller.R
import app.remote.UiEvent
import com.melvozo.hikararemotecontroller.beans.Effect
import app.controller2.ControllerViewModel
import app.viewmodel.PlaybackViewModel

/**
 * Shows guide message based on event
 * 의미: 값이 7인 이벤트 발생 시 사용자에게 상황에 맞는 안내 메시지를 표시하는 로직입니다. 컨트롤러 상태 값을 기반으로 메시지를 선택합니다.
 * 연결된 UI: 컨트롤러 화면 전체
 */
inline fun ControllerScreenGuideMessage(
    context: android.content.Context,
    controller: ControllerViewModel,
    event: UiEvent?,
) {
    // Only a ValueChanged event for EFFECT_GUIDE produces a message; every other event, including
    // null, is ignored.
    if (event is UiEvent.ValueChanged && event.value == Effect.EFFECT_GUIDE) {
        // Band and connection are read at event time from the current state, so the message
        // reflects the latest values.
        val band = PlaybackViewModel.queueFlow.value?.guideBits
        val connection = PlaybackViewModel.queueFlow.value?.guide
        val message = when {
            // Band 3 has its own message set; connection values 1 to 6 map to distinct guides, and
            // anything else falls back to guide 04.
            band == 3 -> when (connection) {
                1 -> R.string.controller_guide_05
                2 -> R.string.controller_guide_06
                3 -> R.string.controller_guide_07
                4 -> R.string.controller_guide_08
                5 -> R.string.controller_guide_10
                6 -> R.string.controller_guide_11
                else -> R.string.controller_guide_04
            }
            else -> when (connection) {
                // For other bands, connections 0, 1 and 3 are distinct, and any other value,
                // including 2, shows guide 02.
                0 -> R.string.controller_guide_01
                1 -> R.string.controller_guide_03
                3 -> R.string.controller_guide_09
                else -> R.string.controller_guide_02
            }
        }
        context.showToast(message)
    }
}
