package app.qrscan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import com.melvozo.hikararemotecontroller.beans.RoomInfo

/**
 * Both optional locals default to null when nothing provides them.
 */
val localOptionalValue = compositionLocalOf<RoomInfo?> { null }

val localSecondaryValue = compositionLocalOf<Any?> { null }

/**
 * Static local with no usable default: reading it without a provider throws.
 */
val localScanner = staticCompositionLocalOf<Any> {
    error("LocalScanner not provided.")
}

/** The locals above under the names their callers use; current is the room the app is in. */
object LocalProviders {
    val localRoomInfo get() = localOptionalValue
    val localProfile get() = localSecondaryValue
    val localScanner get() = app.qrscan.localScanner
    val current: RoomInfo? @Composable get() = localOptionalValue.current
}
