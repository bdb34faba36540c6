package app.youtube

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ImportItemComposable(
    val modifier: Modifier,
    val item: ImportScope,
    val selected: Boolean,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The Int parameter is ignored. Or-ing 1 into changedFlags forces importMenuItem to recompose
     * instead of skipping on unchanged arguments.
     */
    override fun invoke(
        composer: Composer,
        unused: Int
    ) {
        ImportMenu.importMenuItem(
            modifier = modifier,
            item = item,
            selected = selected,
            onClick = onClick,
            composer = composer,
            changed = changedFlags or 1,
            default = defaultFlags
        )
    }
}
