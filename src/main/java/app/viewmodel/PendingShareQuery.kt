/*
 * Fetches the new YouTube share count for a share id from the song repository.
 */
package app.viewmodel

import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel

suspend fun MainViewModel.queryPendingShareCount(shareId: String) = songRepository.getNewYoutubeShareCount(shareId, 1)
