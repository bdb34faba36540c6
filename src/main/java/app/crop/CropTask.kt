package app.crop

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Crops the image at data to crop (in the image's pixels), turns it by rotation degrees, scales it
 * to width by height, writes it as PNG to output and then runs callback on the main thread.
 */
class CropTask(
    private val activity: Activity,
    private val data: Uri?,
    private val output: Uri,
    private val crop: RectF,
    private val rotation: Int,
    private val width: Int,
    private val height: Int,
    private val callback: Runnable,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resolver = activity.contentResolver
        // A null uri, a missing stream or an undecodable image ends the task with no output and no
        // callback.
        val source = data?.let { uri -> resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } } ?: return
        // Crop edges truncate to whole pixels, so left 10.7 becomes 10. A rect reaching outside
        // the image throws.
        val cropped = Bitmap.createBitmap(source, crop.left.toInt(), crop.top.toInt(), crop.width().toInt(), crop.height().toInt(),
            Matrix().apply { postRotate(rotation.toFloat()) }, true)
        val scaled = Bitmap.createScaledBitmap(cropped, width, height, true)
        // PNG is lossless, so the quality value of 100 has no effect.
        resolver.openOutputStream(output)?.use { scaled.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Only the callback is switched to Main. The decode and write run in the caller's context.
        withContext(Dispatchers.Main) { callback.run() }
    }
}
