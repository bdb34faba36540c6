package app.songlist

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

// Share and rename use a fixed content color; the other actions keep the current one
val ActionSheetItemContent: @Composable (SongAction) -> Unit = {
    val iconTint = if (it == SongAction.ShareSong || it == SongAction.RenameSong) {
        // Fixed tint for share and rename.
        Color.Red
    } else {
        LocalContentColor.current
    }
    CompositionLocalProvider(LocalContentColor provides iconTint) {
        // Runs inside the provider so the label text picks up the chosen tint.
        showActionItem(it)
    }
}
