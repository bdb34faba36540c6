package selrovex

import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.melvozo.hikara_remote_controller.R
import androidx.compose.foundation.layout.RowScope

/** The row content lambdas of the song-book screen. */
object SelroVexComposables {
val importIconLambda: @Composable (() -> Unit) = {
    Image(painter = painterResource(R.drawable.ic_youtube_import_add), contentDescription = null)
}
/**
 * Receiver scope is RowScope; the label is cut to one line with an ellipsis.
 */
val youtubeItemLambda: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(id = R.string.youtube_import_07),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = YoutubeSelroVexComposables.defaultTextStyle,
    )
}
/**
 * Footer and divider both render the same next icon.
 */
val pagingFooterLambda: @Composable (() -> Unit) = { YoutubeSelroVexComposables.NextIcon() }
val pagingDividerLambda: @Composable (() -> Unit) = { YoutubeSelroVexComposables.NextIcon() }
/**
 * Draws nothing, leaving items without an icon.
 */
val itemIconLambda: @Composable (() -> Unit) = {
}
}
