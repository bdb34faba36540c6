/*
 * Callable wrapper that forwards each ZXing decode result unchanged to the supplied handler.
 */
package app.ui.route

import com.google.zxing.Result as DecodeResult

// 轉送解碼結果
class ResultCallback(private val onResult: (DecodeResult) -> Unit) : (DecodeResult) -> Unit {
    override fun invoke(result: DecodeResult) {
        onResult(result)
    }
}
