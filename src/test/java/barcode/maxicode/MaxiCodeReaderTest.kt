/*
 * Decodes a stored MaxiCode mode 2 image with MaxiCodeReader through the usual ZXing pipeline:
 * ImageIO pixels, RGBLuminanceSource, HybridBinarizer, then BinaryBitmap. The expected text sits
 * in a sibling .txt file. Without the PURE_BARCODE hint the reader is expected to throw
 * NotFoundException.
 */
package barcode.maxicode

import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test

class MaxiCodeReaderTest {
    /**
     * Resolved against the working directory, so the tests must run from the module's directory.
     */
    private val data = File("../shared/testdata")

    private fun bitmap(): BinaryBitmap {
        val image = ImageIO.read(File(data, "maxicode-mode2.png"))
        // Packed ARGB ints, row by row, with a scan width equal to the image width.
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        return BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))
    }

    @Test
    fun decodesAMode2SymbolFromAPureImage() {
        val result = MaxiCodeReader().decode(bitmap(), mapOf(DecodeHintType.PURE_BARCODE to true))
        assertEquals(File(data, "maxicode-mode2.txt").readText(), result.text)
    }

    @Test(expected = NotFoundException::class)
    fun needsThePureBarcodeHint() {
        MaxiCodeReader().decode(bitmap())
    }
}
