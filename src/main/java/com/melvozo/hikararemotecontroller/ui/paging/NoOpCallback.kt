package com.melvozo.hikararemotecontroller.ui.paging

// Retry handler used when none is passed in.
object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
