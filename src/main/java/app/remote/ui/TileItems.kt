package app.remote.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/** The controller tiles under the names and parameter names ControllerScreens calls them by. */
@Composable
fun IconItem(title: Int, @DrawableRes icon: Int, selected: Boolean = true, onClick: () -> Unit = {}) =
    RectIconItem(title, icon, selected, onClick)

/**
 * onClick goes to RectTextItem's action parameter by name. By default a tap does nothing.
 */
@Composable
fun TextItem(text: AnnotatedString, @DrawableRes icon: Int, onClick: () -> Unit = {}) =
    RectTextItem(text, icon, action = onClick)
