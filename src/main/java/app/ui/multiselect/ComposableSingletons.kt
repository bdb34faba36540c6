/*
 * Holds one shared composable lambda that renders nothing when invoked.
 */
package app.ui.multiselect

import androidx.compose.runtime.Composable

object ComposableSingletons {
    val contentLambda: @Composable () -> Unit = {}
}
