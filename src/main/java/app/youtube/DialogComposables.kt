/*
 * Holds Composable lambdas built once: an edit icon, a YouTube drawable icon, an import button row
 * and an import page. None of the icons has a content description.
 */
package app.youtube

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import app.meltedex.ImportPage
import com.melvozo.hikara_remote_controller.R

object DialogComposables {
    val editIconLambda =
        @Composable { Icon(rememberVectorPainter(Icons.Filled.Edit), null) }

    val youtubeIconLambda =
        @Composable {
            Icon(
                painter = painterResource(id = R.drawable.ic_youtube_teach_2),
                contentDescription = null
            )
        }

    /**
     * Both flags are true, and every callback is a no-op or EmptyAction2, so the buttons do
     * nothing when tapped.
     */
    val dialogLambda =
        @Composable { importButtons(true, true, {}, {}, {}, EmptyAction2) }

    /**
     * Renders ImportPage with ImportPageAction and uses the button row above as its content.
     */
    private val importPageLambda =
        @Composable { ImportPage(ImportPageAction, content = dialogLambda) }
}
