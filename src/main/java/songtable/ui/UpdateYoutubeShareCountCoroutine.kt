/*
 * Fetches the profile's new YouTube share count from the view model's song repository and returns
 * that call's result.
 */
package songtable.ui

import com.melvozo.hikararemotecontroller.ui.songtable.SongTableViewModel

suspend fun updateYoutubeShareCountCoroutine(
    viewModel: SongTableViewModel,
    profileId: String
) = viewModel.songRepository.getNewYoutubeShareCount(profileId, 1)
