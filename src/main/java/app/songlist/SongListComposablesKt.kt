/*
 * Compose pieces for one row of a song list. songListItem lays out the title and badges above the
 * singer in a weighted column, with optional trailing action buttons. songBadges reads SongInfo
 * predicates to pick which icon and labeled badges to emit, and labeledBadge draws each one as a
 * bordered square. actionButton gives fixed-size outlined buttons, and the top-level values keep
 * colors, shapes and spacing shared across these functions.
 */
package app.songlist

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import com.melvozo.hikararemotecontroller.ui.paging.ProgressIndicatorPreview
import com.melvozo.hikara_remote_controller.R

/**
 * ARGB hex badge colors; labeledBadge draws its border and its label text in the same color.
 */
val firstBadgeColor = Color(0xff4a90e2)
val secondBadgeColor = Color(0xfffb4e82)
val thirdBadgeColor = Color(0xffbbff76)

/**
 * smallShape rounds the badge borders and largeShape rounds the action buttons.
 */
val smallShape = RoundedCornerShape(4.dp)
val largeShape = RoundedCornerShape(13.dp)
val buttonPadding = PaddingValues(horizontal = 12.dp, vertical = 5.dp)
val outlineBorder = BorderStroke(0.5.dp, Color(0xff444444))

/**
 * cardAlpha is used only as the badge border width and defaultPadding only as the badge's square
 * size, both in labeledBadge.
 */
val cardAlpha = 0.8.dp
val defaultPadding = 15.dp

@Composable
fun songListItem(
    songInfo: SongInfo,
    modifier: Modifier = Modifier,
    actionButtons: (@Composable () -> Unit)? = null,
) {
    // The row fills the width, and its children are spaced 9dp apart and centred vertically.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 15.dp, top = 9.dp, end = 17.dp, bottom = 11.dp),
        horizontalArrangement = Arrangement.spacedBy(9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column whatever width the action buttons leave, so the buttons
        // keep their natural size and long text is ellipsized instead of pushing them off screen.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // fill = false lets the title shrink to make room for the badges but not stretch,
                // so badges sit right after a short title, while a long title is cut to one line
                // with an ellipsis.
                Text(
                    text = songInfo.songName,
                    modifier = Modifier.weight(1f, fill = false),
                    fontSize = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1)
                // The badges are emitted straight into this Row, so each becomes a sibling spaced
                // 3dp from the title and from each other.
                songBadges(songInfo)
            }
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = songInfo.singer,
                color = LocalContentColor.current.copy(alpha = 0.75f),
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
        }
        // A null slot emits nothing, leaving the text column as the row's only child.
        actionButtons?.invoke()
    }
}

@Composable
fun actionButton(
    text: String,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.size(width = 51.dp, height = 26.dp),
        shape = largeShape,
        border = outlineBorder,
        contentPadding = buttonPadding,
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = MaterialTheme.colors.onSurface)
    ) {
        Text(text = text, fontSize = 13.sp)
    }
}

@Composable
fun pagingIndicator() {
    ProgressIndicatorPreview()
}

@Composable
fun drawableIcon(@DrawableRes id: Int) {
    // A decorative image with no content description, sized 15dp to match the square labeled
    // badges.
    Image(
        painter = painterResource(id = id),
        contentDescription = null,
        modifier = Modifier.size(15.dp)
    )
}

@Composable
fun songBadges(songInfo: SongInfo) {
    // Each check is independent, so any mix of badges can show, always in this order: icon, then
    // the three labeled badges.
    if (songInfo.isThirdPartySource()) {
        drawableIcon(id = R.drawable.ic_youtube)
    }
    if (songInfo.isLrcTypeDefault()) {
        labeledBadge(color = firstBadgeColor, label = stringResource(id = R.string.song_list_01))
    }
    if (songInfo.isDuet()) {
        labeledBadge(color = secondBadgeColor, label = stringResource(id = R.string.song_list_02))
    }
    if (songInfo.hasMultiChannelLrc()) {
        labeledBadge(color = thirdBadgeColor, label = stringResource(id = R.string.song_list_03))
    }
}

@Composable
fun labeledBadge(color: Color, label: String) {
    // The Box is a 15dp square with a 0.8dp rounded border, and its label is centred at 10sp.
    Box(
        modifier = Modifier
            .border(
                width = cardAlpha,
                color = color,
                shape = smallShape
            )
            .size(defaultPadding)
    ) {
        Text(
            text = label,
            modifier = Modifier.align(Alignment.Center),
            color = color,
            fontSize = 10.sp)
    }
}
