package app.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * getEntryPoint throws ClassCastException when the holder is not a ComponentHolder or its
 * component is not of the entry point type.
 */
object CommonUtils {
    /**
     * Gives the context resources in the app's locale (the default locale of the process).
     */
    @JvmStatic
    fun wrapContext(context: Context): Context {
        // Works on a copy so the given context's configuration is left unchanged; a new context is
        // returned.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.getDefault())
        return context.createConfigurationContext(configuration)
    }

    /**
     * The component of the given holder (an activity), seen as the entry point type.
     */
    @JvmStatic
    fun <T> getEntryPoint(entryPoint: Class<T>, holder: Any): T =
        entryPoint.cast((holder as app.component.ComponentHolder).component)
}
