/*
 * Immutable value holder for four zoom figures that also satisfies the ZoomState interface. It
 * compares equal to any ZoomState whose four getters return the same values bit for bit, and its
 * hash code is built from the same four fields.
 */
package app.camera;

import androidx.camera.core.ZoomState;

public final class ImmutableZoomState implements ZoomState {
    public final float linearZoom;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float zoomRatio;

    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public final float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    @Override
    public final float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    @Override
    public final float getZoomRatio() {
        return this.zoomRatio;
    }

    @Override
    public final float getLinearZoom() {
        return this.linearZoom;
    }

    /**
     * Comparing floatToIntBits rather than using == makes NaN equal to NaN and keeps 0.0f and
     * -0.0f apart, matching hashCode so equal objects always hash alike.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean z = false;
            if ((o instanceof ZoomState)) {
                ZoomState other = (ZoomState) o;
                if (Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(other.getZoomRatio()) && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(other.getMaxZoomRatio()) && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(other.getMinZoomRatio()) && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(other.getLinearZoom())) {
                    z = true;
                }
            }
            return z;
        }
    }

    /**
     * Folds each field's bit pattern in with XOR and a multiply by 1000003, in the same field
     * order equals uses; int overflow simply wraps.
     */
    @Override
    public final int hashCode() {
        return ((((((Float.floatToIntBits(this.zoomRatio) ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.linearZoom);
    }

    /**
     * Prints all four fields, for example "ImmutableZoomState{zoomRatio=2.0, maxZoomRatio=8.0,
     * minZoomRatio=1.0, linearZoom=0.5}".
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ImmutableZoomState{zoomRatio=");
        builder.append(this.zoomRatio);
        builder.append(", maxZoomRatio=");
        builder.append(this.maxZoomRatio);
        builder.append(", minZoomRatio=");
        builder.append(this.minZoomRatio);
        builder.append(", linearZoom=");
        builder.append(this.linearZoom);
        builder.append("}");
        return builder.toString();
    }
}
