/*
 * Activity that shows one Compose screen: onCreate sets its content to AppTheme, called with
 * false, wrapping ComposeScreenContent, which draws the route named in the launching intent.
 */
package com.melvozo.hikararemotecontroller.activity

import android.os.Bundle

import androidx.activity.compose.setContent

import app.screens.BaseActivity
import app.screens.HiltBaseActivity
import app.theme.AppTheme

class ComposeActivity : HiltBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme(false) {
                ComposeScreenContent(this@ComposeActivity)()
            }
        }
    }
}
