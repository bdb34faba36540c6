package com.melvozo.hikararemotecontroller.activity

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils
import app.theme.ThemeSurface
import kotlin.jvm.internal.Lambda

/**
 * Composable body for MainActivity; wraps MainContent in ThemeSurface, passing the activity
 * through so the inner content can read its state.
 */
class MainActivityContent(
    @JvmField val activity: MainActivity
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Recompose unless the composer reports that this group can be skipped
        if ((i and 11) != 2 || !composer.skipping) {
            ThemeSurface(false, ComposeUtils.composableLambda(composer, -1252334568, MainContent(this.activity)), composer, 48, 1)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
