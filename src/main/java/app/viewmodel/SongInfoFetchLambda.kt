/*
 * Calls importSelroVex on the repository with the user id, the URL and an empty list.
 */
package app.viewmodel

import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel

suspend fun MainViewModel.fetchYoutubeSongInfo(userId: String, url: String) =
    youtubeSelroVexRepository.importSelroVex(userId, url, emptyList())
