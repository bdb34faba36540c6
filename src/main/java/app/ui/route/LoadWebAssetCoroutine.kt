/*
 * Reads a whole app asset as text, using the url as the asset path. The read blocks, and a missing
 * asset makes open throw to the caller.
 */
package app.ui.route

import android.content.Context

class LoadWebAssetCoroutine(
    private val applicationContext: Context,
    private val url: String
) {
    fun load(): String {
        val text = applicationContext.assets.open(url).bufferedReader()
            .readText()
        return text
    }
}
