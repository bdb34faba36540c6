/*
 * Composable body that draws one fixed song item, and skips its work when Compose allows it.
 */
package app.ui.dialog

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import selrovex.YoutubeSelroVexComposables
import n9.YoutubeSelroVexItem2

class SongItemLambda(val item: YoutubeSelroVexItem2) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int): Unit {
        // The body runs unless the change flags report no changes and the composer is currently
        // skipping.
        if ((i and 0xb) != 2 || !composer.skipping) {
            YoutubeSelroVexComposables.YoutubeSelroVexItem(item, null, null, composer, 48, 4)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
