/*
 * Runs decoding on its own looper thread, with a handler created lazily on that looper that
 * delivers messages to the given callback.
 */
package app.scanner;

import android.os.Handler;
import android.os.HandlerThread;

public final class DecodeThread extends HandlerThread {
    public Handler.Callback callback;
    public Handler handler;

    public DecodeThread(String name, Handler.Callback callback) {
        super(name);
        this.callback = callback;
    }

    /**
     * Call only after start(), since the handler is built from this thread's looper.
     */
    public final Handler getHandler() {
        if (handler == null) handler = new Handler(this.getLooper(), callback);
        return handler;
    }

    @Override
    public final boolean quit() {
        // Pending messages are dropped before quitting, so queued frames are not decoded after
        // shutdown.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        return super.quit();
    }
}
