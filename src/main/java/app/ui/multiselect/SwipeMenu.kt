/*
 * Builds a swipe-to-reveal row and a container that ties many rows to one shared held state.
 * SwipeMenuItem places content and a trailing menu side by side and shifts both by a
 * SwipeMenuState's swipe offset. SwipeMenu remembers one MenuStateHolder, gives its content a
 * SwipeMenuHandle over it, and each row's state runs MenuStateSyncEffect when it settles.
 * SwipeMenuGroupItem uses the handle to cover rows other than the held one with a layer that
 * dismisses the held menu.
 */
package app.ui.multiselect

import androidx.compose.material.swipeable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeMenuItem(
    modifier: Modifier = Modifier,
    state: SwipeMenuState = rememberSwipeMenuState(),
    enabled: Boolean = true,
    contentLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier.height(80.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier
                    .size(120.dp, 80.dp)
                    .background(Color.Red)
                    .clickable { },
                contentAlignment = Alignment.Center
            ) {
                Text(text = "delete", color = Color.White)
            }
        }
    },
    content: @Composable () -> Unit,
) {
    // Starts at 0f, so the first anchor map is mapOf(0f to true, 0f to false), which keeps only 0f
    // to false; the open anchor exists only after the first measure writes the real width.
    var menuWidth by remember { mutableStateOf(0f) }

    // anchors: menu fully revealed at the negative menu width, closed at 0
    val realModifier = modifier.swipeable(
        state,
        mapOf(menuWidth to true, 0f to false), Orientation.Horizontal,
        enabled
    )
    Layout(
        content = {
            content()
            contentLambda()
        },
        modifier = realModifier
    ) { measurables, constraints ->
        val contentPlaceable = measurables[0].measure(constraints)
        // Unbounded width lets the menu take its natural width, while its height is capped at the
        // content's height.
        val menuPlaceable = measurables[1].measure(
            constraints.copy(maxWidth = Constraints.Infinity, maxHeight = contentPlaceable.height)
        )
        // Writing this state during measure causes a recomposition with the new anchors; for
        // example, a 120dp menu at density 2 gives -240f.
        menuWidth = -menuPlaceable.width.toFloat()
        layout(contentPlaceable.width, contentPlaceable.height) {
            // At offset 0 the menu lies just past the right edge; at -240 the content slides 240
            // px left and the menu fills the space it frees.
            contentPlaceable.place(x = state.offset.value.roundToInt(), y = 0)
            menuPlaceable.place(x = state.offset.value.roundToInt() + contentPlaceable.width, y = 0)
        }

    }
}

/**
 * 管理左滑菜单互斥，支持事件分发，用法示例：
 *
 * ```kotlin
 * SwipeMenu {
 *   for (it in (0..20)){
 *     SwipeMenuGroupItem(state = rememberState()) {
 *       SwipeMenuItem(state = state) {
 *         Row(modifier = Modifier
 *             .height(80.dp)
 *             .background(Color.Cyan),
 *         ) {
 *           Text(text = "$it")
 *         }
 *       }
 *     }
 *   }
 * }
 * ```
 */

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeMenu(content: @Composable SwipeMenuHandle.() -> Unit) {
    val menuState = remember { MenuStateHolder() }
    val handle = remember {
        object : SwipeMenuHandle {
            override fun hasState() = menuState.state.value != null
            /**
             * Animates the held state closed inside that state's own scope, since callers such as
             * tap handlers do not run in a coroutine.
             */
            override fun dismiss() {
                menuState.state.value?.let {
                    it.coroutineScope.launch {
                        it.animateTo(false)
                    }
                }
            }

            @Composable
            override fun rememberState(): SwipeMenuState {
                val rememberState = rememberSwipeMenuState()
                val isShow = rememberState.currentValue
                // Keyed on the settled value, so the effect restarts each time this row settles
                // open or closed.
                LaunchedEffect(isShow) {
                    app.ui.multiselect.MenuStateSyncEffect(rememberState, menuState)
                }
                return rememberState
            }

            override fun getState() = menuState.state.value
        }
    }
    handle.content()
}

@Composable
fun SwipeMenuHandle.SwipeMenuGroupItem(
    state: SwipeMenuState,
    content: @Composable () -> Unit
) {
    Box() {
        content()
        // True when another row's state is held; the overlay is drawn above the content, and a
        // press on it dismisses that other menu.
        val st = hasState() && getState() != state
        if (st) {
            Box(modifier = Modifier.matchParentSize().pointerInput(Unit) {
                detectTapGestures(onPress = {
                    dismiss()
                })
            })
        }
    }
}

@Composable
fun rememberSwipeMenuState(): SwipeMenuState {
    val coroutineScope = rememberCoroutineScope()
    return remember(coroutineScope) {
        SwipeMenuState(coroutineScope)
    }
}
