/*
 * Feeds a real PNG to a_2.b and a_2.a with a parser list whose first entry consumes eight bytes
 * and answers UNKNOWN or -1. The stream it uses cannot mark and reset. The expected results are
 * that the next parser still reports the PNG type, that a null stream gives UNKNOWN, and that the
 * orientation stays -1.
 */
package com.bumptech.glide.load

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import java.io.ByteArrayOutputStream
import java.io.FilterInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeaderParserUtilsTest {
    /** Reads some of the header and knows no type, so the next parser must see the stream again. */
    private val unknown = object : ImageHeaderParser {
        // Eight bytes is the whole PNG signature, so a parser that read on from here would not see
        // a PNG.
        override fun getType(`is`: InputStream) = ImageHeaderParser.ImageType.UNKNOWN.also { `is`.read(ByteArray(8)) }
        override fun getType(bb: ByteBuffer) = ImageHeaderParser.ImageType.UNKNOWN
        override fun getOrientation(`is`: InputStream, pool: ArrayPool) = -1.also { `is`.read(ByteArray(8)) }
        override fun getOrientation(bb: ByteBuffer, pool: ArrayPool) = -1
    }

    @Test
    fun asksEachParserFromTheStartOfAStreamWithoutMark() {
        // A 2x2 ARGB_8888 bitmap compressed at quality 100 gives real PNG bytes in memory.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val parsers = listOf(unknown, DefaultImageHeaderParser())
        // Wraps the bytes but reports no mark support.
        val stream = object : FilterInputStream(png.inputStream()) { override fun markSupported() = false }

        // PNG_A is expected because the list's second parser must recognise the bytes.
        assertEquals(ImageHeaderParser.ImageType.PNG_A, a_2.b(LruArrayPool(), stream, parsers))
        // A null stream is expected to give UNKNOWN rather than an exception.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, a_2.b(LruArrayPool(), null, parsers))
        // A PNG has no orientation for either parser to report, so -1 is expected.
        assertEquals(-1, a_2.a(LruArrayPool(), png.inputStream(), parsers))
    }
}
