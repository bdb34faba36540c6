package com.melvozo.hikararemotecontroller.activity

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils
import app.theme.ThemeSurface
import kotlin.jvm.internal.Lambda

/**
 * Composable body for WebActivity; wraps WebPageContent in ThemeSurface, handing over the same
 * activity instance.
 */
class WebActivityContent(
    @JvmField val activity: WebActivity
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Recompose unless the composer reports that this group can be skipped
        if ((i and 11) != 2 || !composer.skipping) {
            ThemeSurface(false, ComposeUtils.composableLambda(composer, -1350139646, WebPageContent(activity)), composer, 48, 1)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
