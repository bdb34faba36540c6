/*
 * Base view model for paged song lists, holding the song repository and turning song actions into
 * repository requests or UI actions sent to the room. Requests go through launchRequest with a
 * success handler, and the suspend extensions read the profile id from AppSettings. The companion
 * keeps one scheduleJob shared by every instance, and it reports play-state changes for the
 * current order.
 */
package app.songlist

import app.network.service.SongServiceDelegate
import app.remote.UiAction
import app.remote.UiEvent
import app.viewmodel.PlaybackViewModel
import com.melvozo.hikararemotecontroller.beans.OblaFenInfo
import com.melvozo.hikararemotecontroller.beans.toOrderRecordInfo
import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import com.melvozo.hikararemotecontroller.ui.paging.PagingListViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.core.ProfileStore

abstract class SongListBaseViewModel<T: SongInfo> : PagingListViewModel<T>() {

    /**
     * It is public and mutable, so callers can replace the repository that every request here
     * uses.
     */
    @JvmField var songRepository: SongServiceDelegate = SongServiceDelegate()

    private val actions: List<SongAction> = listOf(
        SongAction.ToggleFavorite,
        SongAction.AddToPlaylist,
        SongAction.RemoveFromPlaylist,
        SongAction.DeleteSong,
        SongAction.DownloadSong,
    )

    fun getSongRepository() = songRepository

    /**
     * Each handled action either launches a request with a handler or emits a UiAction. Any other
     * action, including DownloadSong from the default list, does nothing.
     */
    open fun onSongAction(songInfo: T, action: SongAction) {
        when (action) {
            SongAction.DeleteSong -> launchRequest(
                AddFavoriteRequestHandler(this, songInfo.id), {
                    addFavoriteSong(this@SongListBaseViewModel, songInfo.id)
                }
            )
            SongAction.RemoveFromPlaylist -> emitEvent(UiAction.ShowOrder(songInfo.toOrderRecordInfo()))
            SongAction.AddToPlaylist -> emitEvent(UiAction.CancelOrder(songInfo.toOrderRecordInfo()))
            SongAction.ToggleFavorite -> emitEvent(UiAction.SelectItem(songInfo.id))
            SongAction.ShareSong -> launchRequest(
                RemoveFavoriteRequestHandler(this, songInfo.id), {
                    removeFavoriteSongSuspend(songInfo.id)
                }
            )
            SongAction.RenameSong -> launchRequest(
                RemoveFavoriteRequestBlock(this), {
                    removeYoutubeShareSuspend(songInfo.id)
                }
            )
            else -> {}
        }
    }

    open fun getActions() = actions

    /** The actions the song's action sheet offers. */
    fun songActions() = getActions()

    /** Keeps an action chosen while signed out; it runs once a user is signed in. */
    fun runAfterLogin(action: () -> Unit) {
        // Waits for the first non-null profile value and then runs the action once; if someone is
        // already signed in, it runs at once.
        startJob(this) {
            ProfileStore.asFlow().filterNotNull().first()
            action()
        }
    }

    /** Song actions go to the room through the playback view model. */
    fun emitEvent(action: UiAction) = dispatch(action)

    companion object {

        // Shared by all instances; scheduleSongSuspend cancels it and sets it back to null.
        var scheduleJob: Job? = null

        // Emits ToggleChanged only when a current state exists and its id matches songId, or
        // whenever songId is null.
        fun updateOrderPlayState(songId: String?, isPlaying: Boolean) {
            // The cast throws if the current state is set but not an OblaFenInfo.
            val current = PlaybackViewModel.getStateFlow().value as OblaFenInfo?
            if (current != null && (current.id == songId || songId == null)) {
                PlaybackViewModel.emit(UiEvent.ToggleChanged(isPlaying))
            }
        }
    }
}
