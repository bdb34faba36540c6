/*
 * Monitor whose two checks both return the constructor value and ignore the size.
 */
package app.imageload

import android.support.v4.media.Monitor
import size.Size

internal class ConstantNetworkMonitor(private val value: Boolean) : Monitor() {
    override fun isSatisfied(size: Size) = value
    override fun isAllowed() = value
}
