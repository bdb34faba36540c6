package app.ui.multiselect

import androidx.compose.material.ExperimentalMaterialApi

/** Closes the swipe menu of [menuState], animating it back to its closed anchor. */
@OptIn(ExperimentalMaterialApi::class)
suspend fun SwipeMenuStateDismiss(menuState: SwipeMenuState) = menuState.animateTo(false)
