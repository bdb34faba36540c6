/*
 * A shared composable lambda that draws nothing, for empty content slots.
 */
package app.meltedex

import androidx.compose.runtime.Composable

object ImportSingletons {
    val composableLambda: @Composable () -> Unit = {
    }
}
