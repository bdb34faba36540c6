package app.webview

import androidx.compose.runtime.Composable

/** Shows the messages of a view model's [tracker] over [content]. */
@Composable
fun UiMessageContainer(tracker: MessageState, content: @Composable () -> Unit) {
    MessageContainer(state = tracker, content = content)
}
