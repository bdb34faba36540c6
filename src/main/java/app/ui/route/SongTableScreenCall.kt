/*
 * Composable callable that shows CameraPreview, handing it the stored modifier and the ZXing
 * result callback.
 */
package app.ui.route

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.zxing.Result as DecodeResult

// 顯示攝影機視圖
class SongTableScreenCall(
    private val modifier: Modifier,
    private val onResult: (DecodeResult) -> Unit
) {
    @Composable
    operator fun invoke() {
        CameraPreview(modifier, onResult)
    }
}
