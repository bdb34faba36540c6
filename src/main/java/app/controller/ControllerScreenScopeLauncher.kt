package app.controller

import kotlinx.coroutines.launch
import app.controller2.ControllerViewModel

/**
 * Starts observing events
 * 의미: 새 코루틴을 시작하여 이벤트를 수집하는 함수입니다. 이벤트 처리를 위해 호출됩니다.
 * 연결된 UI: 컨트롤러 화면 전체
 */
inline fun kotlinx.coroutines.CoroutineScope.ControllerScreenScopeLauncher(
    context: android.content.Context,
    controller: ControllerViewModel,
) {
    // Launching in a child coroutine keeps the caller from suspending on an endless collection,
    // and the child is cancelled with the enclosing scope.
    launch {
        ControllerScreenStateCollector(context = context, controller = controller)
    }
}
