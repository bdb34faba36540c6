/*
 * Adapts a CameraCore to the CameraStateSource interface by forwarding listener registration,
 * state queries and timestamp queries straight to the wrapped delegate, keeping no state of its
 * own.
 */
package app.camera;

import cameracore.CameraStateSource;

import camerabase.CameraCore;
import camerabase.CameraState;

import observers.CameraObserver;

public final class CameraStateAdapter implements CameraStateSource {
    public final CameraCore delegate;

    public CameraStateAdapter(CameraCore delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addListener(CameraObserver.Listener listener) {
        this.delegate.addListener(listener);
    }

    @Override
    public final CameraState getState() {
        return this.delegate.getState();
    }

    @Override
    public final long getTimestamp() {
        return this.delegate.getTimestamp();
    }
}
