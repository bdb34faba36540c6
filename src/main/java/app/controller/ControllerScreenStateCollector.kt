package app.controller

import kotlinx.coroutines.flow.collectLatest
import app.viewmodel.PlaybackViewModel
import app.controller2.ControllerViewModel

/**
 * Collects events from flow
 * 의미: PlaybackViewModel의 이벤트 플로우를 수집하는 함수입니다. 이벤트가 발생할 때마다 안내 메시지 처리 함수를 호출합니다.
 * 연결된 UI: 컨트롤러 화면 전체
 */
suspend inline fun ControllerScreenStateCollector(
    context: android.content.Context,
    controller: ControllerViewModel,
) {
    // collectLatest cancels handling of the previous event when a new one arrives; the handler is
    // not suspending, so each event normally completes.
    PlaybackViewModel.getEventFlow().collectLatest { event ->
        ControllerScreenGuideMessage(context = context, controller = controller, event = event)
    }
}
