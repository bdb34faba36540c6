package barcode.maxicode;

import b1.d3_2;

import eb.BarcodeFormat;
import eb.DecodeHintType;
import eb.FormatException;
import eb.NotFoundException;
import eb.Reader;
import eb.Result;
import eb.ResultMetadataType;
import eb.ResultPoint;

import h1.DecodedBitStreamParser;

import jb.BitMatrix;

import u4.BinaryBitmap;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * Reads MaxiCode only from pure images. It takes the bounding box of the set pixels, samples a 30
 * by 33 module grid, applies error correction, then decodes according to the mode.
 */
public final class MaxiCodeReader implements Reader {
    public final d3_2 errorCorrector = new d3_2(7);
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> map) {
        try {
            // Works only with the PURE_BARCODE hint. Without it, there is no way to locate the
            // symbol, so NotFound is thrown.
            if (map == null || !map.containsKey(DecodeHintType.PURE_BARCODE)) {
                throw NotFoundException.getNotFoundInstance();
            }
            BitMatrix bitMatrix = binaryBitmap.getBlackMatrix();
            // bounding box of all set pixels
            int left = bitMatrix.getWidth();
            int top = bitMatrix.getHeight();
            int right = -1;
            int bottom = -1;
            for (int y = 0; y < bitMatrix.getHeight(); y++) {
                // rowSize is the number of ints per row. Each int holds 32 pixels.
                for (int x32 = 0; x32 < bitMatrix.rowSize; x32++) {
                    int theBits = bitMatrix.bits[bitMatrix.rowSize * y + x32];
                    if (theBits != 0) {
                        if (y < top) {
                            top = y;
                        }
                        if (y > bottom) {
                            bottom = y;
                        }
                        // The pixel x of the word's lowest bit. For example, word 3 starts at
                        // pixel 96.
                        int firstBit = x32 << 5;
                        if (firstBit < left) {
                            int shift;
                            // Finds the lowest set bit: for 0b1000 it stops at shift 3. This ends
                            // because theBits is nonzero.
                            for (shift = 0; (theBits << (31 - shift)) == 0; shift++) {
                            }
                            int candidate = shift + firstBit;
                            if (candidate < left) {
                                left = candidate;
                            }
                        }
                        if (firstBit + 31 > right) {
                            int shift;
                            // Finds the highest set bit by counting down. For 0b1000 it also stops
                            // at 3.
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
            // With no set pixel, right stays -1, rect stays null, and NotFound is thrown.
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
            int[] moduleBits = new int[33];
            for (int y = 0; y < 33; y++) {
                // Samples the middle of each module row at top + (h/2 + y*h)/33. With h = 330, row
                // 0 maps to 5 and row 1 to 15.
                int iy = (rectHeight / 2 + y * rectHeight) / 33 + rectTop;
                for (int x = 0; x < 30; x++) {
                    int ix = rectWidth / 2 + x * rectWidth;
                    // Odd rows are shifted right by half a module. With w = 300, module 0 maps to
                    // pixel 5 on even rows and 10 on odd rows.
                    if (bitMatrix.get(((y & 1) * rectWidth / 2 + ix) / 30 + rectLeft, iy)) {
                        // Because x < 30, x/32 is always 0. Each row fits in one int, and bit x
                        // holds module x.
                        int offset = x / 32 + y;
                        moduleBits[offset] = (1 << (x & 0x1f)) | moduleBits[offset];
                    }
                }
            }
            d3_2 decoder = this.errorCorrector;
            byte[] codewords = new byte[144];
            for (int y = 0; y < 33; y++) {
                // For each module, the table gives a bit number within the 144 six-bit codewords.
                // A negative value means the module is skipped.
                int[] bitNumbers = e4.a_2.U[y];
                for (int x = 0; x < 30; x++) {
                    int bit = bitNumbers[x];
                    if (bit >= 0 && ((moduleBits[x / 32 + y] >>> (x & 0x1f)) & 1) != 0) {
                        int index = bit / 6;
                        // Bit number b sets bit 5 - b%6 of codeword b/6, most significant first.
                        // For example, b = 7 sets 0x10 in codeword 1.
                        codewords[index] = (byte) ((byte) (1 << (5 - bit % 6)) | codewords[index]);
                    }
                }
            }
            decoder.f(codewords, 0, 10, 10, 0);
            // The low four bits of codeword 0 give the mode. Only modes 2 to 5 are accepted; any
            // other value throws FormatException.
            int mode = codewords[0] & 15;
            byte[] datawords;
            if (mode != 2 && mode != 3 && mode != 4) {
                if (mode != 5) {
                    throw FormatException.getFormatInstance();
                }
                decoder.f(codewords, 20, 68, 56, 1);
                decoder.f(codewords, 20, 68, 56, 2);
                // Mode 5 keeps 10 + 68 = 78 datawords. Modes 2 to 4 keep 10 + 84 = 94.
                datawords = new byte[78];
            } else {
                decoder.f(codewords, 20, 84, 40, 1);
                decoder.f(codewords, 20, 84, 40, 2);
                datawords = new byte[94];
            }
            // Codewords 10 to 19 are not copied. The datawords are codewords 0 to 9 followed by
            // those from index 20 onward.
            System.arraycopy(codewords, 0, datawords, 0, 10);
            System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);
            StringBuilder sb = new StringBuilder(144);
            // Modes 4 and 5 read the message from dataword 1. Modes 2 and 3 read it from dataword
            // 10 and put postal code, country code and service class in front of it.
            if (mode != 2 && mode != 3) {
                if (mode == 4) {
                    sb.append(DecodedBitStreamParser.getMessage(datawords, 1, 93));
                } else if (mode == 5) {
                    sb.append(DecodedBitStreamParser.getMessage(datawords, 1, 77));
                }
            } else {
                // In mode 2 the postal code is numeric, zero-padded to a length read from the
                // data. In mode 3 it is six characters taken from SETS[0].
                String postalCode = mode == 2 ? new DecimalFormat("0000000000".substring(0, DecodedBitStreamParser.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32}))).format(DecodedBitStreamParser.getInt(datawords, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2})) : String.valueOf(new char[]{DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32})), DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{33, 34, 35, 36, 25, 26})), DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{27, 28, 29, 30, 19, 20})), DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{21, 22, 23, 24, 13, 14})), DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{15, 16, 17, 18, 7, 8})), DecodedBitStreamParser.SETS[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{9, 10, 11, 12, 1, 2}))});
                DecimalFormat decimalFormat = new DecimalFormat("000");
                String countryCode = decimalFormat.format(DecodedBitStreamParser.getInt(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
                String serviceClass = decimalFormat.format(DecodedBitStreamParser.getInt(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
                sb.append(DecodedBitStreamParser.getMessage(datawords, 10, 84));
                if (sb.toString().startsWith("[)>\u001e01\u001d")) {
                    sb.insert(9, postalCode + "\u001d" + countryCode + "\u001d" + serviceClass + "\u001d");
                } else {
                    sb.insert(0, postalCode + "\u001d" + countryCode + "\u001d" + serviceClass + "\u001d");
                }
            }
            String text = sb.toString();
            // The mode number is reported as the error correction level.
            String ecLevel = String.valueOf(mode);
            Result result = new Result(text, datawords, EMPTY_POINTS, BarcodeFormat.MAXICODE);
            if (ecLevel != null) {
                result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
            }
            return result;
        } catch (Throwable thrown) {
            // Every throwable, including FormatException and NotFoundException, is rethrown
            // unchanged. sneakyThrow never returns; the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
