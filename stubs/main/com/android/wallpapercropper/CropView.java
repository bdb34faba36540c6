package com.android.wallpapercropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.photos.BitmapRegionTileSource;

/**
 * Small working replacement for AOSP's wallpaper CropView (not served as a library), with only the
 * members the app calls: it shows the image and crops the largest centred square of it, in the
 * image's own pixels.
 */
public class CropView extends ImageView {
    private Bitmap bitmap;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setTileSource(BitmapRegionTileSource source, Runnable isReadyCallback) {
        bitmap = source.getBitmap();
        setImageBitmap(bitmap);
        if (isReadyCallback != null) isReadyCallback.run();
    }

    public RectF getCrop() {
        if (bitmap == null) return new RectF();
        int w = bitmap.getWidth(), h = bitmap.getHeight(), side = Math.min(w, h);
        float left = (w - side) / 2f, top = (h - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    /**
     * This stub always gives 0, while AOSP's CropView reports its tile source's rotation.
     */
    public int getImageRotation() {
        return 0;
    }
}
