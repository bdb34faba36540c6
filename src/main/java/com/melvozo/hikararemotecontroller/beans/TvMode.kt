/*
 * Wraps an integer mode, Normal or QrCode, and compares and hashes instances by that value alone,
 * so equal instances hash alike.
 */
package com.melvozo.hikararemotecontroller.beans

class TvMode {
    companion object {
        val Normal = 0
        val QrCode = 1
    }

    private var mode: Int = 0

    override fun equals(other: Any?): Boolean {
        return mode == ((other as? TvMode)?.mode ?: return false)
    }

    override fun toString(): String = "TvMode(mode=${mode})"

    override fun hashCode(): Int = mode
}
