/*
 * A CameraX frame analyzer that copies each frame's luminance plane into a packed array and crops
 * it to scanRegion. It then hands any ZXing decode result to the callback. Frames are skipped
 * while scanRegion is null. updateScreenSize sets the full frame as the region for a non-null size
 * and clears it for null.
 */
package app.qrscan

import android.annotation.SuppressLint
import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.ui.unit.IntSize
import app.scanner.CropLuminanceSource
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import java.util.Hashtable
import androidx.compose.ui.geometry.Rect as RegionRect

/**
 * ZXing-based analyzer — crop theo scanRegion (tọa độ tương đối theo kích thước ảnh) rồi decode.
 */
class QrCodeAnalyzer(private val callback: (Result) -> Unit) :
    ImageAnalysis.Analyzer {

    /**
     * Left, top, right and bottom are fractions of the frame size, from 0 to 1.
     */
    var scanRegion: RegionRect? = null
    /**
     * Reused and overwritten on every frame rather than allocated each time.
     */
    private val cropRect = Rect()

    /** Decoding starts once the preview has a size; the region is then the whole frame. */
    fun updateScreenSize(size: IntSize?) {
        scanRegion = size?.let { RegionRect(0f, 0f, 1f, 1f) }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        // use closes the frame on every path, including the early return, so CameraX can deliver
        // the next frame.
        image.use {
            val width = image.width
            val height = image.height

            // Example: a 640x480 frame with region 0.25..0.75 on both axes gives left 160, right
            // 0.5*640+160=480, top 120 and bottom 360.
            val rect = scanRegion?.let {
                cropRect.left = (width * it.left).toInt()
                cropRect.right = ((it.right - it.left) * width + cropRect.left).toInt()
                cropRect.top = (height * it.top).toInt()
                cropRect.bottom = ((it.bottom - it.top) * height + cropRect.top).toInt()

                cropRect
            }

            if(rect!=null && image.planes.isNotEmpty()) {

                val buffer = image.planes[0]?.buffer ?: return

                // Rewind, then copy each row from its stride offset, dropping any padding past the width.
                buffer.rewind()
                val rowStride = image.planes[0].rowStride
                // Example: with width 640 and rowStride 768, row 1 is read from buffer byte 768
                // and written at data offset 640.
                val data = ByteArray(width * height).apply {
                    for (row in 0 until height) {
                        buffer.position(row * rowStride)
                        buffer.get(this, row * width, width)
                    }
                }

                val source = CropLuminanceSource(
                    data,
                    image.width,
                    image.height,
                    rect
                )

                val bitmap = BinaryBitmap(HybridBinarizer(source))

                val hintMap = Hashtable<DecodeHintType, Any>(3)
                hintMap[DecodeHintType.CHARACTER_SET] = "UTF-8"
                // A fresh reader with only a UTF-8 character-set hint is built for each frame.
                val reader = MultiFormatReader()
                reader.setHints(hintMap)

                // A frame without a readable code throws ReaderException, which is ignored so that
                // later frames are simply tried.
                try {

                    val result = reader.decodeWithState(bitmap)
                    callback(result)

                } catch (e: ReaderException) {

                } finally {

                    reader.reset()
                }

            }
        }
    }
}
