/*
 * Mutable pair of height and width used for surface and preview sizes, compared by both values and
 * printed as height "x" width.
 */
package app.scanner;

public final class ScanSize {
    public int height;
    public int width;

    /**
     * Height comes first, so a call written as (width, height) stores the two values swapped.
     */
    public ScanSize(int h, int w) {
        this.height = h;
        this.width = w;
    }

    public ScanSize(ScanSize size) {
        this.height = size.height;
        this.width = size.width;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ScanSize)) return false;
        ScanSize size = (ScanSize) o;
        return height == size.height && width == size.width;
    }

    @Override
    public final String toString() {
        return height + "x" + width;
    }
}
