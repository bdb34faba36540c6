/*
 * Layout state for a constraint solver that converts Dp dimensions to whole pixels using the given
 * density.
 */
package app.state

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.core.state.State

class ItemListState(val density: Density) : State() {

  var constraints = Constraints()

  val items = ArrayList<Any>()

  var needsUpdate = true

  val keys = LinkedHashSet<Any>()

  // Dp値をピクセルに丸めて変換する
  override fun convertDimension(value: Any?): Int {
    // Any value that is not a Dp, including null, fails this cast.
    return with(density) { (value as Dp).roundToPx() }
  }

  lateinit var layoutDirection: LayoutDirection
}
