/*
 * Adds a favorite toggle to the playback view model. ToggleChanged events set a boolean state, and
 * while each value of that state is current, every successful result on a shared stream
 * re-dispatches Submit. Submit reads the playback state and launches toggleFavorite with the song
 * id, profile id and current flag; without a state it reports error 8001 instead. Six flows,
 * including the favorite flag, are merged into one ControllerViewState.
 */
package app.controller2

import androidx.lifecycle.viewModelScope
import app.core.ApiException
import app.qrscan.AppSettings
import app.remote.UiAction
import app.remote.UiEvent
import app.viewmodel.PlaybackViewModel
import com.melvozo.hikararemotecontroller.beans.OblaFenInfo
import com.melvozo.hikararemotecontroller.network.beans.Result
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ControllerViewModel : PlaybackViewModel() {
    private object ContextFactory : () -> MutableSharedFlow<Result?> {
        override fun invoke(): MutableSharedFlow<Result?> = MutableSharedFlow()
    }

    private object FavoriteInitFactory : () -> MutableStateFlow<Boolean> {
        override fun invoke(): MutableStateFlow<Boolean> = MutableStateFlow(false)
    }

    internal val dispatcherLazy = lazy(ContextFactory)
    /**
     * Reading value here creates the shared flow during construction. It has no replay, so
     * collectors see only results emitted after they subscribe.
     */
    private val resultFlow = dispatcherLazy.value.asSharedFlow()
    private val favoriteStateLazy = lazy(FavoriteInitFactory)

    fun favoriteState(): MutableStateFlow<Boolean> = favoriteStateLazy.value

    /**
     * Starts as DEFAULT and runs the combination only while collected; WhileSubscribed with no
     * arguments stops as soon as the last collector leaves.
     */
    val combinedFlow by lazy {
        CombinedViewStateFlow(arrayOf(
            queueFlow,
            counter,
            stateFlow,
            stringMessage,
            lyricIndex,
            favoriteState(),
        )).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ControllerViewState.DEFAULT,
        )
    }

    init {
        viewModelScope.launch {

            launch {
                eventFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.ToggleChanged -> {
                            favoriteState().value = event.enabled
                        }

                        else -> Unit
                    }
                }
            }

            // On every favorite change, resubmit once a successful result arrives
            launch {
                // collectLatest cancels the inner result collection whenever the flag changes, so
                // only the newest flag's wait stays active; the StateFlow's current value starts
                // it once at launch.
                favoriteState().collectLatest { _ ->
                    resultFlow.collectLatest { result ->
                        if (result?.isSuccess == true) {
                            emit(UiEvent.Dispatch(UiAction.Submit))
                        }
                    }
                }
            }
        }
    }

    override fun dispatch(action: UiAction) {
        when (action) {
            UiAction.Submit -> {
                val current = stateFlow.value
                if (current == null) {
                    // Without a playback state there is no song to toggle, so an ApiException is
                    // emitted in place of a request.
                    current().resultChannel.tryEmit(
                        ApiException(
                            code = 8001,
                            message = "toggleFavorite error",
                        )
                    )
                } else {
                    current.song?.songId?.let {
                        // This return leaves dispatch entirely when no profile id is stored, so
                        // nothing is launched.
                        val userId = AppSettings.profileId ?: return
                        val isFavorite = favoriteState().value
                        viewModelScope.launch {
                            toggleFavorite(this@ControllerViewModel, isFavorite, userId, it)
                        }
                    }
                }
            }

            else -> super.dispatch(action)
        }
    }
}
