/*
 * Builds a song's action sheet: a header with the song's name, singer and badges, followed by one
 * labelled item per action. SongActionMenu takes the actions from the view model and routes each
 * tap. Playlist and favorite actions tapped while no user is logged in are queued on the view
 * model through runAfterLogin, and the login screen opens. Any other tap calls onAction and then
 * the view model's onSongAction. Each tap path ends with onDismissRequest, so the sheet closes.
 */
package app.songlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.LocalLoginNavigator
import app.account.UserSession
import app.widget.ActionSheet
import app.widget.ActionSheetText
import app.widget.TitleContainer
import com.melvozo.hikararemotecontroller.network.beans.SongInfo

/**
 * Passes ActionSheetItemContent as the item renderer, so share and rename labels get a fixed tint
 * while the other actions keep the surrounding content color.
 */
@Composable
fun <T : SongInfo> SongActionSheet(
    songInfo: T,
    actions: Collection<SongAction>,
    onItemClick: (SongAction) -> Unit,
    onDismissRequest: () -> Unit
) {
    ActionSheet(
        Modifier,
        { showSongRow(songInfo) },
        actions,
        onItemClick,
        onDismissRequest,
        itemContent = ActionSheetItemContent
    )
}

@Composable
fun <T : SongInfo> SongActionMenu(
    viewModel: SongListBaseViewModel<T>,
    songInfo: T,
    onDismissRequest: () -> Unit,
    onAction: (SongAction) -> Unit = {}
) {
    val loginNavigator = LocalLoginNavigator.current
    val context = LocalContext.current
    SongActionSheet(songInfo, viewModel.songActions(), { action ->
        // Without a current user these actions are handed to the view model to run later
        if (UserSession.currentUser() == null &&
            (action == SongAction.AddToPlaylist ||
                action == SongAction.RemoveFromPlaylist ||
                action == SongAction.ToggleFavorite)
        ) {
            // The callback holds this song and action, so the view model can later call
            // onSongAction with them.
            viewModel.runAfterLogin(PerformActionCallback(viewModel, songInfo, action))
            loginNavigator.navigate(context, returnAfterLogin = true)
            onDismissRequest()
        } else {
            // onAction runs before the view model handles the action and does nothing by default.
            onAction(action)
            viewModel.onSongAction(songInfo, action)
            onDismissRequest()
        }
    }, onDismissRequest)
}

@Composable
fun showActionItem(action: SongAction) {
    ActionSheetText(stringResource(action.labelRes))
}

@Composable
fun showSongRow(songInfo: SongInfo) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 20.dp, vertical = 5.dp)
    ) {
        TitleContainer(Modifier.padding(top = 5.dp)) {
            Text(
                songInfo.songName,
                fontSize = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The singer takes the remaining width through weight(1f), so the badges keep their
            // size and a long name is cut to one line with an ellipsis.
            Text(
                songInfo.singer,
                Modifier.weight(1f),
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            songBadges(songInfo)
        }
    }
}
