package app.ui.multiselect

// Stores the menu in the holder while it is open, otherwise clears the holder.
suspend fun MenuStateSyncEffect(menuState: SwipeMenuState, menuStateHolder: MenuStateHolder) {
    // Only an open menu is kept; any other state clears the holder.
    if (menuState.isOpen()) {
        menuStateHolder.state.value = menuState
    } else {
        menuStateHolder.state.value = null
    }
}
