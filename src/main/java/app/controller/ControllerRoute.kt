package app.controller

import androidx.compose.runtime.Composable

/** The controller tab's destination: the controller screen with its back action. */
@Composable
fun ControllerRoute(onBack: () -> Unit = {}) = ControllerScreen().ControllerRoute(onBack)
