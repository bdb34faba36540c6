package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Starts a job in the view model's scope (BaseViewModel.startJob called from the view model). */
fun BaseViewModel.startJob(block: suspend CoroutineScope.() -> Unit): Job = BaseViewModel.startJob(this, block)

/** Runs a repository call as a tracked request and returns its result. */
suspend fun <T> BaseViewModel.doOnBackground(block: suspend CoroutineScope.() -> T): T = launchAndAwait(block)
