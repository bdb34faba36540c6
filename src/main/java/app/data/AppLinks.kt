package app.data

import android.net.Uri
import app.core.AppConstants

/** The links the settings menu opens. */
object AppLinks {
    /** Contact us: the LINE official-account page. */
    val contactUri: Uri get() = AppConstants.LINE_URI
}
