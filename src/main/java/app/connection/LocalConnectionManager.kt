package app.connection

import androidx.compose.runtime.Composable
import app.qrscan.Scanner
import app.qrscan.localScanner

/** The scanner the main screen provides, which connects the phone to a room. */
object LocalConnectionManager {
    val current: Scanner
        /**
         * The cast throws if the local holds anything but a Scanner.
         */
        @Composable get() = localScanner.current as Scanner
}
