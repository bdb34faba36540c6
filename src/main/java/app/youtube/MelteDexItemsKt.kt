/*
 * Draws one fixed-height list row for an imported YouTube song. ImportItemRow branches on
 * item.isValid: a valid item shows its thumbnail, song name, singer and a created-date line, while
 * any other item is handed to ShowStatusDetail, which shows the status detail's image, title and
 * description. ShowStatusDetail falls back to bundled resources when the detail is null. Both
 * branches use the same 80 by 60 dp image slot and a weighted text column, so the caller's
 * optional trailing content always ends the row.
 */
package app.youtube

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.melvozo.hikara_remote_controller.R
import n9.YoutubeSongItem2

/**
 * Declared on RowScope because Modifier.weight is only available there; the image and column it
 * emits become direct children of the caller's Row.
 */
@Composable
internal fun RowScope.ShowStatusDetail(item: YoutubeSongItem2) {
    // Read once so both texts and the image test the same possibly null detail.
    val detail = item.statusDetail
    // A null detail makes the model the invalid-item drawable; the default drawable is shown while
    // loading and when loading fails.
    AsyncImage(
        model = detail?.image ?: R.drawable.ic_youtube_invalid,
        contentDescription = null,
        modifier = Modifier.size(80.dp, 60.dp),
        placeholder = painterResource(R.drawable.ic_youtube_default),
        error = painterResource(R.drawable.ic_youtube_default)
    )

    // Weight 1 with fill set takes all width left after the image and trailing content, so long
    // text is cut with an ellipsis instead of pushing the trailing content out.
    Column(
        modifier = Modifier.weight(1f, true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = detail?.title
                ?: stringResource(R.string.youtube_import_35),
            color = Color.Unspecified,
            fontSize = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The secondary line reuses the current content colour at half opacity, so it follows the
        // surrounding theme.
        Text(
            text = detail?.description
                ?: stringResource(R.string.youtube_import_36),
            color = LocalContentColor.current
                .copy(alpha = 0.5f),
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
internal fun ImportItemRow(modifier: Modifier, item: YoutubeSongItem2, trailingContent: (@Composable () -> Unit)? = null) {
    // The 85 dp height leaves room for the 60 dp image under vertical centring, and 9 dp separates
    // the image, the text column and the trailing content.
    Row(
        modifier = modifier.fillMaxWidth()
            .height(85.dp)
            .padding(start = 15.dp, end = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (item.isValid) {
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart, propagateMinConstraints = false) {
                AsyncImage(
                    model = item.image,
                    contentDescription = null,
                    modifier = Modifier.size(80.dp, 60.dp),
                    placeholder = painterResource(R.drawable.ic_youtube_default),
                    error = painterResource(R.drawable.ic_youtube_default)
                )
            }
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.songName,
                    color = Color.Unspecified,
                    fontSize = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = item.singer,
                    color = LocalContentColor.current
                        .copy(alpha = 0.5f),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The creation date is passed as the format argument of the youtube_import_06
                // string rather than shown raw.
                Text(
                    text = stringResource(
                        R.string.youtube_import_06, item.createdDate
                    ),
                    color = LocalContentColor.current
                        .copy(alpha = 0.5f),
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        } else {
            // Emits into this same Row, so spacing, centring and the trailing slot behave exactly
            // as in the valid branch.
            ShowStatusDetail(item)
        }
        // Drawn last so it sits at the row's end; a null value adds nothing.
        trailingContent?.invoke()
    }
}
