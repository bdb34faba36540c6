/*
 * Fetches lyric info for the given lyric text through the view model's song repository.
 */
package ui.interactive

import com.melvozo.hikararemotecontroller.ui.interactive.InteractiveViewModel

class LyricInfoUpdateJob(val viewModel: InteractiveViewModel, val lyricText: String) {
    suspend fun run() = viewModel.songRepository.getLyricsInfo(lyricText)
}
