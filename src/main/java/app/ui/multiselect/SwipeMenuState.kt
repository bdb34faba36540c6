package app.ui.multiselect

import kotlinx.coroutines.CoroutineScope
import y0.j3_2
import y0.p3
import y0.s3_2

/**
 * Boolean swipe state, false meaning closed; carries the scope used to launch its animations.
 */
class SwipeMenuState(val coroutineScope: CoroutineScope) : s3_2<Boolean>(false, j3_2.a, p3.O)
