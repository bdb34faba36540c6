package app.ui.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that re-invokes ScaffoldSection with the captured arguments; setting bit 1 of the
 * changed flags forces the call to recompose rather than skip.
 */
class SongDialogLambda(
    val text: String,
    val onClick: () -> Unit,
    val isEnabled: Boolean,
    val content: @Composable ColumnScope.() -> Unit,
    val changed: Int,
    val default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int): Unit {
        ScaffoldSection(text, onClick, isEnabled, content, composer, changed or 1, default)
    }
}
