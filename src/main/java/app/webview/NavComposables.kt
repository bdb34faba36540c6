/*
 * Holds two composable lambdas that emit no UI, for content slots that need a value but should
 * draw nothing.
 */
package app.webview

import androidx.compose.runtime.Composable

object NavComposables {
    val flowLambda: @Composable () -> Unit = {
    }
    val emptyLambda: @Composable () -> Unit = {
    }
}
