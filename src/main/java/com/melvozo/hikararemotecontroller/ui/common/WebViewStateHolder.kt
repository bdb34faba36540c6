/*
 * Holds an untyped key-value map tied to a lifecycle owner and empties it when the owner is
 * destroyed.
 */
package com.melvozo.hikararemotecontroller.ui.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver

class WebViewStateHolder : DefaultLifecycleObserver {
    /**
     * Built on first access, so an onDestroy with no earlier use creates an empty map just to
     * clear it.
     */
    private val states: MutableMap<Any?, Any?> by lazy { mutableMapOf() }
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    /**
     * The only callback that acts; the map is emptied but the holder stays usable afterwards.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        states.clear()
    }

    override fun onPause(owner: LifecycleOwner) {}
}
