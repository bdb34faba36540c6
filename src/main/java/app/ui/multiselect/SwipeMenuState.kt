package app.ui.multiselect

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState

/**
 * Boolean swipe state, false meaning closed; carries the scope used to launch its animations.
 */
@OptIn(ExperimentalMaterialApi::class)
class SwipeMenuState(val coroutineScope: CoroutineScope) : SwipeableState<Boolean>(false, SwipeableDefaults.AnimationSpec, { true }) {
    /** Open while the menu rests on its revealed anchor. */
    fun isOpen() = currentValue
}
