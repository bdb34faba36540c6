/*
 * Body for a Compose DisposableEffect. On entering composition it builds a listener for the
 * interactive_effect key with no default value and registers it on the app's preference file. It
 * returns a handle that unregisters that same listener when the effect is disposed.
 */
package settings

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.storage.PreferenceHelper as PreferencesHelper

class PreferenceEffect(
    val state: MutableState<String?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = PreferenceChangeListener(
            state,
            null,
            "interactive_effect",
            "com.melvozo.hikara_remote_controller",
        )
        PreferencesHelper.getInstance().registerListener(
            "com.melvozo.hikara_remote_controller",
            listener,
        )
        return PreferenceListenerHandle(
            "com.melvozo.hikara_remote_controller",
            listener,
        )
    }
}
