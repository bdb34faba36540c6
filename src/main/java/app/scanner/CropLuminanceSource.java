/*
 * Exposes a rectangular window of a row-major 8-bit luminance buffer to ZXing's decoders, copying
 * bytes only when rows or the whole matrix are requested. The constructor records the full buffer
 * and the crop. getRow and getMatrix compute offsets into the full-width buffer from the crop's
 * top and left.
 */
package app.scanner;

import android.graphics.Rect;

import com.google.zxing.LuminanceSource;

public final class CropLuminanceSource extends LuminanceSource {
    public byte[] data;
    public int dataHeight;
    public int dataWidth;
    public Rect crop;

    public CropLuminanceSource(byte[] data, int dataWidth, int dataHeight, Rect crop) {
        super(crop.width(), crop.height());

        // Only the crop's right and bottom edges are checked against the image. The width and
        // height passed to super come from the crop.
        if (crop.left + crop.width() > dataWidth || crop.top + crop.height() > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }

        this.data = data;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.crop = crop;
    }

    @Override
    public final byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        // When the crop covers the whole image, the backing array itself is returned, so a
        // caller's writes change data.
        if (width == dataWidth && height == dataHeight) {
            return data;
        } else {
            int area = width * height;
            byte[] matrix = new byte[area];
            // Start of the crop's first row. With top 10, left 20 and dataWidth 640 this is 6420,
            // and each later row starts dataWidth bytes further on.
            int inputOffset = crop.top * dataWidth + crop.left;
            // If the width matches the full width of the underlying data,
            // perform a single copy.
            if (width == dataWidth) {
                System.arraycopy(data, inputOffset, matrix, 0, area);
                return matrix;
            }

            byte[] yuv = data;
            for (int y = 0; y < height; y++) {
                int outputOffset = y * width;
                System.arraycopy(yuv, inputOffset, matrix, outputOffset, width);
                inputOffset += dataWidth;
            }
            return matrix;
        }
    }

    @Override
    public final byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight())
            throw new IllegalArgumentException("Requested row is outside the image: " + y);

        int width = getWidth();
        // A caller's row array is reused when it is long enough; otherwise a fresh array of
        // exactly width bytes is returned.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // Row y of the crop is row y + top of the data, shifted right by left. With y 0, top 10,
        // left 20 and dataWidth 640 the copy starts at 6420.
        int offset = (y + crop.top) * dataWidth + crop.left;
        System.arraycopy(data, offset, row, 0, width);
        return row;
    }
}
