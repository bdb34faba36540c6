package com.melvozo.hikararemotecontroller.ui.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.e_2

/**
 * Holds per-holder state that lives until the lifecycle owner is destroyed.
 */
class WebViewStateHolder : e_2 {
    private val states: MutableMap<Any?, Any?> by lazy { mutableMapOf() }
    override fun l() {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun b(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    /**
     * Clearing here drops every held entry so nothing survives past the owner.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        states.clear()
    }

    override fun c() {}
}
