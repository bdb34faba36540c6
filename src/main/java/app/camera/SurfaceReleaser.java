package app.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.t_2;

import functional.ResultConsumer;

public final class SurfaceReleaser
    implements ResultConsumer {
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaser(Surface surface, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    /**
     * The result value is not inspected. Any outcome releases the surface first, then its texture.
     */
    @Override
    public final void accept(Object obj) {
        Surface surface = this.surface;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        t_2.f_2 result = (t_2.f_2) obj;
        surface.release();
        surfaceTexture.release();
    }
}
