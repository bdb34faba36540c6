/*
 * Finds an image's EXIF orientation or its type by offering one stream to each header parser in
 * list order and returning the first answer other than the unknown value. Both methods wrap a
 * stream without mark support in a RecyclableBufferedInputStream backed by the ArrayPool, mark it,
 * and reset it after every parser so the next one starts at the same byte.
 */
package com.bumptech.glide.load;

import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 {

    public static int a(ArrayPool arrayPool, InputStream inputStream, List<ImageHeaderParser> list) {
        try {
            if (inputStream == null) {
                return -1;
            }
            if (!inputStream.markSupported()) {
                inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
            }
            // The mark limit of 5,242,880 bytes (5 MiB) lets a parser read that far ahead and
            // still be rewound by reset.
            inputStream.mark(5242880);
            int size = list.size();
            int i = -1;
            int i2 = 0;
            while (i2 < size) {
                ImageHeaderParser imageHeaderParser = list.get(i2);
                try {
                    int c = imageHeaderParser.getOrientation(inputStream, arrayPool);
                    // -1 means this parser had no answer and the loop moves on; if every parser,
                    // or an empty list, gives -1, a returns -1.
                    if (c != -1) {
                        i = c;
                        break;
                    }
                    i2++;
                } finally {
                    // Runs on break and on exceptions too, so the stream is also left at the mark
                    // for the caller.
                    inputStream.reset();
                }
            }
            return i;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static ImageHeaderParser.ImageType b(ArrayPool arrayPool, InputStream inputStream, List<ImageHeaderParser> list) {
        try {
            if (inputStream == null) {
                return ImageHeaderParser.ImageType.UNKNOWN;
            }
            if (!inputStream.markSupported()) {
                inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
            }
            inputStream.mark(5242880);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser imageHeaderParser = list.get(i);
                try {
                    ImageHeaderParser.ImageType b = imageHeaderParser.getType(inputStream);
                    if (b != ImageHeaderParser.ImageType.UNKNOWN) {
                        return b;
                    }
                } finally {
                    inputStream.reset();
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
