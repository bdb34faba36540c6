package com.melvozo.hikararemotecontroller.ui.paging

// Click handler used when none is passed in.
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
