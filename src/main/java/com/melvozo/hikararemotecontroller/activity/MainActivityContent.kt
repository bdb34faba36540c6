/*
 * Renders the main activity's Compose UI by wrapping MainContent for the held activity inside
 * ThemeSurface, passing false.
 */
package com.melvozo.hikararemotecontroller.activity

import androidx.compose.runtime.Composable
import app.compose.ComposeUtils
import app.theme.ThemeSurface
import kotlin.jvm.internal.Lambda

class MainActivityContent(
    @JvmField val activity: MainActivity
) {
    @Composable
    operator fun invoke() {
        ThemeSurface(false) { MainContent(this.activity)() }
    }
}
