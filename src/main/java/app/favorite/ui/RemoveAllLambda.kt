package app.favorite.ui

import androidx.compose.runtime.MutableState
import app.qrscan.AppSettings
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.ui.songtable.myfavorite.MyFavoriteViewModel

class RemoveAllLambda(private val model: MyFavoriteViewModel, private val loading: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        // Sets loading to false before the request starts.
        loading.value = false
        // Deletes every favorite of the current profile; on success shows a message and reloads the list
        model.launchRequest({
            it.setOnSuccess {
                model.showInfo(R.string.song_list_19)
                model.refresh()
            }
        }) {
            // With no profile id, an empty string is sent in its place.
            model.songRepository.removeAllFavorites(AppSettings.profileId ?: "", "", 2)
        }
    }
}
