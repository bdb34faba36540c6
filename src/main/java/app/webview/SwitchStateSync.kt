/*
 * Suspends until the swipe state has animated to checked when the two differ; otherwise it returns
 * Unit immediately.
 */
package app.webview

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
suspend fun CoroutineScope.SwitchStateSync(
    checked: Boolean,
    switchState: SwipeableState<Boolean>,
) = if (checked != switchState.currentValue) switchState.animateTo(checked) else Unit
