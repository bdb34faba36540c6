package app.qrscan

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Both optional locals default to null when nothing provides them.
 */
val localOptionalValue = compositionLocalOf<Any?> { null }

val localSecondaryValue = compositionLocalOf<Any?> { null }

/**
 * Static local with no usable default: reading it without a provider throws.
 */
val localScanner = staticCompositionLocalOf<Any> {
    error("LocalScanner not provided.")
}
