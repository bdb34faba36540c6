/*
 * Gathers several routines that share no state. One encodes a run of text into Base 256 codewords
 * on a mutable context. Others turn a drawable's buffer into a byte array or write that buffer to
 * a file. The rest recover a view's alpha from a tag and map a SongBookEntity to a
 * YoutubeSelroVexItem2.
 */
package app.songlist2

import android.util.Log
import android.view.View
import com.melvozo.hikara_remote_controller.R
import java.io.File
import java.io.IOException
import java.nio.Buffer
import l6.v_2
import entities.SongBookEntity
import n9.YoutubeSelroVexItem2

open class GifDrawableEncoder : i6.k_2<w6.c_2>, x6.b_2<w6.c_2, ByteArray>, pb.c_2 {
    // Base 256 encodation: a length header followed by the randomized codewords.
    override fun b(context: pb.d_2) {
        val builder = StringBuilder()
        // Reserves a slot for the length header, which is filled in once the data length is known.
        builder.append('\u0000')
        while (context.c()) {
            builder.append(context.b())
            val position = ++context.f
            if (e.b_2.U(context.a, position, 5) != 5) {
                context.g = 0
                break
            }
        }
        val dataCount = builder.length - 1
        val currentSize = context.a() + dataCount + 1
        context.d(currentSize)
        val mustPad = context.h.b - currentSize > 0
        if (context.c() || mustPad) {
            // Counts up to 249 fit a one-char header. Longer runs use two chars, count / 250 + 249
            // and then count % 250, so 300 gives 250 and 50. At the 1555 ceiling the first char is
            // 255, the largest value one byte holds.
            if (dataCount <= 249) {
                builder.setCharAt(0, dataCount.toChar())
            } else {
                if (dataCount > 1555) {
                    throw IllegalStateException("Message length not in valid ranges: $dataCount")
                }
                builder.setCharAt(0, (dataCount / 250 + 249).toChar())
                builder.insert(1, (dataCount % 250).toChar())
            }
        }
        for (i in 0 until builder.length) {
            val ch = builder[i]
            // Offsets each codeword by an amount that depends on its position, then wraps the
            // result into 0..255. With context.a() + 1 equal to 1, the offset is 149 % 255 + 1 =
            // 150, so a char of 200 becomes 350 - 256 = 94.
            var value = (context.a() + 1) * 149 % 255 + 1 + ch.code
            if (value > 255) {
                value -= 256
            }
            context.e(value.toChar())
        }
    }

    override fun d(p0: i6.h_2): i6.c_2 {
      return i6.c_2.SOURCE
    }

    override fun a(p0: v_2<w6.c_2>, p1: i6.h_2): v_2<ByteArray> {
        val buffer = p0.get().O.a.a.f().asReadOnlyBuffer()
        val safeArray: f7.a_2.b_2? = if (!buffer.isReadOnly && buffer.hasArray()) {
            f7.a_2.b_2(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val array: ByteArray
        // Reuses the backing array only when the offset wrapped in safeArray is 0 and the wrapped
        // limit equals the array size. Otherwise it copies the bytes from position 0 up to the
        // limit into a new array.
        if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.size) {
            array = buffer.array()
        } else {
            val readOnlyBuffer = buffer.asReadOnlyBuffer()
            array = ByteArray(readOnlyBuffer.limit())
            (readOnlyBuffer as Buffer).position(0)
            readOnlyBuffer.get(array)
        }
        return t6.b_2(array);
    }

    override fun e(o: v_2<w6.c_2>, file: File, p2: i6.h_2): Boolean{
        val drawable = o.get()
        var result = false;
        // Returns true only if the write completes without an IOException. A failure is logged
        // only when the GifEncoder tag is loggable at WARN; otherwise the method just returns
        // false.
        try {
            f7.a_2.b(drawable.O.a.a.f().asReadOnlyBuffer(), file);
            result = true;
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }

        return result;
    }

    open fun f(view: View): Float {
        // Divides out a Float stored under save_non_transition_alpha, so an alpha of 0.5 with a
        // tag of 0.5 gives 1.0. Without the tag the raw alpha is returned.
        val tag = view.getTag(R.id.save_non_transition_alpha) as Float?
        if (tag != null) {
            return view.alpha / tag
        }
        return view.alpha
    }


    companion object{
        fun toImageItem(entity: SongBookEntity) : YoutubeSelroVexItem2{
            // Sets status to true only when entity.status is exactly 1; any other value maps to
            // false.
            return YoutubeSelroVexItem2(
                id = entity.id,
                title = entity.title,
                thumbnail = entity.thumbnail,
                count = entity.count,
                status=1==entity.status
            )

        }
    }

}
