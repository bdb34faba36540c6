package stubs.camera

import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import java.nio.ByteBuffer

/**
 * Stand-in for the phone's camera, a device: it holds the grey levels of what is in front of the
 * lens (one byte a pixel, row by row) and hands them on as a camera frame, to a CameraX analyzer
 * as a YUV image whose first plane is the luminance.
 */
class CameraDevice(val width: Int, val height: Int, val luminance: ByteArray) {

    fun deliver(analyzer: ImageAnalysis.Analyzer) = analyzer.analyze(Frame())

    @OptIn(ExperimentalGetImage::class)
    private inner class Frame : ImageProxy, ImageInfo {
        private var crop = Rect(0, 0, width, height)
        private val plane = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = width
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
        }

        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, width, height) }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = this@CameraDevice.width
        override fun getHeight() = this@CameraDevice.height
        // One plane only; a CameraX YUV_420_888 frame has three (Y, U, V), so planes[1] fails
        // here.
        override fun getPlanes() = arrayOf(plane)
        override fun getImageInfo(): ImageInfo = this
        // Always null here, where CameraX gives the frame's Image.
        override fun getImage(): Image? = null
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        override fun getTimestamp() = System.nanoTime()
        override fun getRotationDegrees() = 0
        override fun getSensorToBufferTransformMatrix() = Matrix()
        override fun populateExifData(exifBuilder: ExifData.Builder) {}
    }
}
