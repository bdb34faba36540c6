/*
 * Main entry activity. onCreate observes the global upgrade check, handles the launching intent,
 * sets the Compose content and opens GuideActivity when settings ask for the guide. onNewIntent
 * handles later intents the same way. Handling an intent asks Navigator for a profile, finishing
 * the activity on cancel and otherwise running IntentHandler, then emits any "destination" extra
 * into the view model's controller events.
 */
package com.melvozo.hikararemotecontroller.activity

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels

import app.core.UpgradeGlobals
import app.core.UpgradeObserver
import app.qrscan.AppSettings
import app.qrscan.Navigator
import app.screens.HiltBaseActivity
import app.theme.AppTheme

import com.melvozo.hikararemotecontroller.viewmodel.MainViewModel

class MainActivity : HiltBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UpgradeGlobals.upgradeCheck.observe(this, UpgradeObserver(this, null, true))
        handleIntent(intent)
        setContent {
            AppTheme(false) {
                MainActivityContent(activity = this@MainActivity)()
            }
        }

        if(AppSettings.shouldShowGuide) {
            val intent = Intent(this, GuideActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Created lazily on first access and scoped to this activity, so IntentHandler and the
     * composables share one instance.
     */
    internal val viewModel by viewModels<MainViewModel>()

    private fun handleIntent(intent: Intent) {
        Navigator.requestProfile(
            context = this,
            onCancel = { finish() },
            onSuccess = IntentHandler(intent, this)
        )
        val songs = intent.getStringExtra("destination")
        songs?.let { viewModel.controllerEvents.tryEmit(it) }
    }
}
