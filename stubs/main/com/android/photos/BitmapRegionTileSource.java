package com.android.photos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Small working replacement for AOSP's BitmapRegionTileSource (not served as a library): it holds
 * the whole decoded image instead of decoding tiles, with only the members the app calls.
 */
public class BitmapRegionTileSource {
    private final Bitmap bitmap;

    public BitmapRegionTileSource(Context context, BitmapSource source) {
        bitmap = source.bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Where the image comes from; loadInBackground decodes it off the main thread. */
    public abstract static class BitmapSource {
        Bitmap bitmap;

        public boolean loadInBackground() {
            bitmap = decode();
            return bitmap != null;
        }

        protected abstract Bitmap decode();
    }

    public static class UriBitmapSource extends BitmapSource {
        private final Context context;
        private final Uri uri;

        public UriBitmapSource(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        protected Bitmap decode() {
            if (uri == null) return null;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
        }
    }
}
