package com.melvozo.hikararemotecontroller.activity

import androidx.compose.runtime.Composer
import app.ui.route.WebScreen
import kotlin.jvm.internal.Lambda

class WebPageContent(
    @JvmField val activity: WebActivity
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Renders WebScreen from the activity's URL, title and receive-title state; a null title
     * becomes "" and a null flag becomes false.
     */
    override fun invoke(composer: Composer, i: Int) {
        // Recompose unless the composer reports that this group can be skipped
        if ((i and 11) != 2 || !composer.skipping) {
            val str = activity.urlDelegate.value as String?
            val bool = activity.receiveTitleDelegate.value as Boolean?
            WebScreen(str, activity.titleDelegate.value as String? ?: "", bool ?: false, false, null, composer, 0, 24)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
