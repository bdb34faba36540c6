package app.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object CommonUtils {
    /**
     * Gives the context resources in the app's locale (the default locale of the process).
     */
    @JvmStatic
    fun wrapContext(context: Context): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.getDefault())
        return context.createConfigurationContext(configuration)
    }
}
