/*
 * Shows the microphone settings panel as a bottom-anchored popup over a full-screen backdrop.
 * State comes from the view model, and the panel's actions go back to it through an event handler.
 * A backdrop tap or back press dismisses it, but only while it is visible.
 */
package app.equalizer.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/**
 * マイク設定ポップアップのエントリーポイント。
 */
@Composable
fun MicrophoneSettingsPopup(
    visible: Boolean,
    onDismiss: () -> Unit = NoOpAction,
) {
    // Taken from the nearest ViewModelStoreOwner, so it outlives recompositions of this popup.
    val viewModel = viewModel<MicrophoneSettingsViewModel>()
    val viewState by viewModel.viewState.collectAsState()

    // 表示中のみ背景のタップで閉じる
    val touchOnDismiss = if (visible) {
        Modifier.pointerInput(Unit) {
            detectTapGestures(onTap = { onDismiss() })
        }
    } else {
        // When hidden, the backdrop has no tap handler, so taps there never dismiss.
        Modifier
    }

    // 表示中は戻る操作で閉じる
    BackHandler(enabled = visible, onBack = onDismiss)

    // 背景（タップで閉じる）
    Box(modifier = touchOnDismiss.fillMaxSize())

    // fillMaxSize then wrapContentSize(BottomCenter) pins the panel to the bottom, 10dp plus the
    // navigation bar inset above the edge. Enter slides up from one full height below on a
    // 0.6-damping spring, which overshoots, while fading in.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.BottomCenter)
            .padding(bottom = 10.dp)
            .composed {
                // composed is needed because rememberInsetsPaddingValues is composable and reads
                // the current window insets.
                padding(
                    rememberInsetsPaddingValues(
                        LocalWindowInsets.current.navigationBars,
                        applyStart = true,
                        applyTop = false,
                        applyEnd = true,
                        applyBottom = true,
                    )
                )
            },
        enter = slideInVertically(
            animationSpec = spring(dampingRatio = 0.6f),
            initialOffsetY = ToIntMapper,
        ) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = ToIntMapperAlt) + fadeOut(),
    ) {
        // viewState can be null before its first upstream value, and the default keeps the panel
        // renderable. The remembered DismissAction is reused until onDismiss changes.
        val state = viewState ?: MicrophoneSettingsViewState.DEFAULT

        // EqualizerContent に委譲する
        showPanel(
            viewState = state,
            eventHandler = MicrophoneSettingsEventHandler(viewModel),
            onDismiss = remember(onDismiss) { DismissAction(onDismiss) },
        )
    }
}
