package com.melvozo.hikararemotecontroller.activity

import android.os.Bundle

import androidx.activity.compose.setContent

import app.screens.BaseActivity
import app.theme.AppTheme

class WebActivity : BaseActivity() {

    /**
     * Each extra is read lazily on first access and is null if the intent is null; a missing
     * string extra also gives null.
     */
    private val receiveTitle by lazy { intent?.getBooleanExtra("receive-title", false) }
    private val url by lazy { intent?.getStringExtra("url") }
    private val title by lazy { intent?.getStringExtra("title") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme(false) {
                WebContent(this@WebActivity)()
            }
        }
    }
}
