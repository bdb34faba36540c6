package app.controller

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.controller2.ControllerViewModel

/**
 * Collects UI events
 * 의미: Lifecycle이 STARTED 상태일 때마다 이벤트 수집 코루틴을 실행하는 함수입니다. STARTED 상태를 벗어나면 수집이 중단됩니다.
 * 연결된 UI: 컨트롤러 화면 전체
 */
suspend inline fun ControllerScreenLifecycleCollector(
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    controller: ControllerViewModel,
    context: android.content.Context,
) {
    // Collection runs only while the owner is at least STARTED; leaving that state cancels the
    // block, and returning to it restarts the block from scratch.
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each restart launches a fresh collector, so events emitted while the owner is stopped
        // are never handled here.
        ControllerScreenScopeLauncher(context = context, controller = controller)
    }
}
