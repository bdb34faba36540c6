/*
 * Consumer that runs once a surface request reports its result, releasing the Surface first and
 * then its backing SurfaceTexture.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

public final class SurfaceReleaser
    implements Consumer {
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaser(Surface surface, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final void accept(Object obj) {
        Surface surface = this.surface;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // The result is cast and not inspected otherwise, so both objects are released whatever
        // the outcome.
        SurfaceRequest.Result result = (SurfaceRequest.Result) obj;
        surface.release();
        surfaceTexture.release();
    }
}
