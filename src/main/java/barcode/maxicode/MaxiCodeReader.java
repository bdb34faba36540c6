/*
 * A ZXing Reader for MaxiCode that handles only pure images, where the picture holds nothing but
 * the symbol. It takes the bounding box of all black pixels as the symbol's extent and samples a
 * 30 by 33 module grid from it. That grid goes to ZXing's MaxiCode Decoder, which returns the
 * text, the raw bytes and a level that is stored in the result metadata. Any failure, including
 * checked ZXing exceptions, leaves the method unchanged through sneakyThrow.
 */
package barcode.maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

public final class MaxiCodeReader implements Reader {
    /**
     * Reused for every decode call made on this reader.
     */
    public final Decoder errorCorrector = new Decoder();
    /**
     * No corner points are reported, so every result carries this empty array.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(BinaryBitmap binaryBitmap) {
        return decode(binaryBitmap, null);
    }

    @Override
    public final Result decode(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> map) {
        try {
            // Without the PURE_BARCODE hint, or with no hints at all, the reader makes no attempt
            // and reports not found.
            if (map == null || !map.containsKey(DecodeHintType.PURE_BARCODE)) {
                throw NotFoundException.getNotFoundInstance();
            }
            BitMatrix bitMatrix = binaryBitmap.getBlackMatrix();
            // bounding box of all set pixels
            int left = bitMatrix.getWidth();
            // The box starts empty, with left and top at the far edges and right and bottom at -1,
            // so the first set pixel moves all four.
            int top = bitMatrix.getHeight();
            int right = -1;
            int bottom = -1;
            for (int y = 0; y < bitMatrix.getHeight(); y++) {
                int[] row = bitMatrix.getRow(y, null).getBitArray();
                // Each row is walked one 32-bit word at a time. Bit i of word x32 is pixel x32 *
                // 32 + i, so zero words are skipped cheaply.
                for (int x32 = 0; x32 < bitMatrix.getRowSize(); x32++) {
                    int theBits = row[x32];
                    if (theBits != 0) {
                        if (y < top) {
                            top = y;
                        }
                        if (y > bottom) {
                            bottom = y;
                        }
                        int firstBit = x32 << 5;
                        // Only a word that starts left of the current box can move the left edge.
                        if (firstBit < left) {
                            int shift;
                            // Finds the lowest set bit: the loop stops at the first index where
                            // the bits up to and including it are not all zero. For example, word
                            // 0b1000 stops at 3, so in word 2 the left candidate is 64 + 3 = 67.
                            for (shift = 0; (theBits << (31 - shift)) == 0; shift++) {
                            }
                            int candidate = shift + firstBit;
                            if (candidate < left) {
                                left = candidate;
                            }
                        }
                        if (firstBit + 31 > right) {
                            int shift;
                            // Counts down from bit 31 to the highest set bit. For 0b1000 it stops
                            // at 3, the same pixel as the left scan, since only one bit is set.
                            for (shift = 31; (theBits >>> shift) == 0; shift--) {
                            }
                            int candidate = firstBit + shift;
                            if (candidate > right) {
                                right = candidate;
                            }
                        }
                    }
                }
            }
            int[] rect;
            // A bitmap with no black pixel leaves right at -1, below left, which gives no box and
            // a not-found result.
            if (right >= left && bottom >= top) {
                rect = new int[]{left, top, right - left + 1, bottom - top + 1};
            } else {
                rect = null;
            }
            if (rect == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            int rectLeft = rect[0];
            int rectTop = rect[1];
            int rectWidth = rect[2];
            int rectHeight = rect[3];
            // sample the 30 x 33 module grid; odd rows are shifted by half a module
            BitMatrix moduleBits = new BitMatrix(30, 33);
            for (int y = 0; y < 33; y++) {
                // Row centre: with a height of 66 pixels, row 0 samples (33 + 0) / 33 = 1 pixel
                // below the top, the middle of the first 2-pixel row.
                int iy = (rectHeight / 2 + y * rectHeight) / 33 + rectTop;
                for (int x = 0; x < 30; x++) {
                    int ix = rectWidth / 2 + x * rectWidth;
                    // Column centre, plus half a module on odd rows: with a width of 60, column 0
                    // samples left + 1 on even rows and left + 2 on odd rows.
                    if (bitMatrix.get(((y & 1) * rectWidth / 2 + ix) / 30 + rectLeft, iy)) {
                        moduleBits.set(x, y);
                    }
                }
            }
            // Error correction and the decoding by mode (the postal code, country code and
            // service class of modes 2 and 3 go in front of the message) are the library decoder's.
            DecoderResult decoded = this.errorCorrector.decode(moduleBits, map);
            String text = decoded.getText();
            byte[] datawords = decoded.getRawBytes();
            // The decoder's EC level string is parsed as an int, so a non-numeric value throws
            // NumberFormatException, which sneakyThrow passes on.
            int mode = Integer.parseInt(decoded.getECLevel());
            String ecLevel = String.valueOf(mode);
            Result result = new Result(text, datawords, EMPTY_POINTS, BarcodeFormat.MAXICODE);
            // String.valueOf never returns null, so the level is always attached.
            if (ecLevel != null) {
                result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
