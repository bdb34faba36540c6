package app.ui.route

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melvozo.hikararemotecontroller.network.beans.DecodeResult

// 顯示攝影機視圖
class SongTableScreenCall(
    private val modifier: Modifier,
    private val onResult: (DecodeResult) -> Unit
) : (@Composable () -> Unit)  {
    /**
     * Forwards the modifier and the result callback to CameraPreview.
     */
    @Composable
    override fun invoke() {
        CameraPreview(modifier, onResult)
    }
}
