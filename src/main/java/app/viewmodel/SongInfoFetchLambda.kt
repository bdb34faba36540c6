package app.viewmodel

import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel

/**
 * Imports with an empty list as the third argument.
 */
suspend fun MainViewModel.fetchYoutubeSongInfo(videoId: String, pageName: String) =
    youtubeSelroVexRepository.importSelroVex(videoId, pageName, emptyList())
