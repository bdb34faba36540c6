package app.ui.route

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Keeps the flags from creation so recomposition passes them on instead of the caller's.
 */
class ChangedFlagsLambda(private val changedFlags: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 1 marks the parameters as forced.
        ScanScreen(composer, changedFlags or 1)
    }
}
