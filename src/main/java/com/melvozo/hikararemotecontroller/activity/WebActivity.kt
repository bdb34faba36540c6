/*
 * Activity whose Compose content is WebActivityContent inside AppTheme. The receive-title flag,
 * url and title are read from the intent lazily, on first use. They are null when the intent is
 * null, and the strings are also null when their extra is missing.
 */
package com.melvozo.hikararemotecontroller.activity

import android.os.Bundle

import androidx.activity.compose.setContent

import app.screens.BaseActivity
import app.theme.AppTheme

class WebActivity : BaseActivity() {

    val receiveTitleDelegate = lazy { intent?.getBooleanExtra("receive-title", false) }
    val urlDelegate = lazy { intent?.getStringExtra("url") }
    val titleDelegate = lazy { intent?.getStringExtra("title") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme(false) {
                WebActivityContent(this@WebActivity)()
            }
        }
    }
}
