/*
 * Monitor that accepts only large pixel sizes. It allows work only while a shared cache directory
 * holds fewer than 800 files, a count that is refreshed only occasionally under a shared lock.
 */
package app.imageload

import android.os.SystemClock
import android.support.v4.media.Monitor
import size.Dimension
import size.Size

internal class LargeSizeMonitor : Monitor() {
    // Only sizes above 100 px in both dimensions qualify.
    override fun isSatisfied(size: Size): Boolean {
        // A non-pixel dimension counts as Int.MAX_VALUE, so it passes the size check.
        val width = (size.width as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
        val height = (size.height as? Dimension.Pixels)?.px ?: Int.MAX_VALUE
        return width > 100 && height > 100
    }

    // The cache files are counted again after 30 calls or 30 seconds.
    override fun isAllowed(): Boolean {
        return synchronized(FileCountCache.lock) {
            // count is post-incremented, so the 31st call after a reset (which sees count 30)
            // triggers a recount.
            if (FileCountCache.count++ >= 30 ||
                SystemClock.uptimeMillis() > FileCountCache.lastCheck + 30000) {
                
                FileCountCache.count = 0
                FileCountCache.lastCheck = SystemClock.uptimeMillis()
                // A null listing counts as 0 files, which makes the result true.
                FileCountCache.result = FileCountCache.dir.list()?.size ?: 0 < 800
            }
            // Between recounts, the cached result is returned unchanged.
            FileCountCache.result
        }
    }
}
