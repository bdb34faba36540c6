/*
 * Draws the microphone preset card from the view state and turns a tap on a preset into a UI
 * action; which presets are listed depends on the box's preset flag.
 */
package app.equalizer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.remote.UiAction
import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.beans.Effect

/**
 * The microphone panel: the presets the box's preset bits offer, the chosen one highlighted.
 * Choosing one sends effect 8 with that preset as its value.
 */
@Composable
fun showPanel(
    viewState: MicrophoneSettingsViewState,
    eventHandler: (UiAction) -> Unit,
    onDismiss: () -> Unit,
) {
    // MIC_PRESET_2 and MIC_PRESET_3 each pick a shorter list; any other flag value, unknown ones
    // included, shows allPresets.
    val presets = when (viewState.microphonePresetFlag) {
        Effect.MIC_PRESET_2 -> MicrophonePresets.presetsWithoutCartoon
        Effect.MIC_PRESET_3 -> MicrophonePresets.presetsWithoutMonster
        else -> MicrophonePresets.allPresets
    }
    Column(
        Modifier.padding(horizontal = 20.dp).fillMaxWidth()
            .background(Color(0xFF2B2B3A), RoundedCornerShape(12.dp)).padding(vertical = 8.dp)
    ) {
        // The title row is not clickable.
        Text(stringResource(R.string.microphone), Modifier.padding(16.dp, 8.dp), Color.White)
        for (preset in presets) {
            // Matched by id; if the selected value matches no shown preset, no row is highlighted.
            val chosen = preset.id == viewState.selectedMicrophonePreset
            Text(
                stringResource(preset.labelRes),
                Modifier.fillMaxWidth().clickable {
                    // The panel changes nothing itself: the highlight moves only once the view
                    // state reports the new selectedMicrophonePreset.
                    eventHandler(UiAction.SetTime(Effect.EFFECT_MIC_PRESET, Effect.ACTION_VALUE, preset.id))
                }.padding(16.dp, 10.dp),
                if (chosen) Color(0xFFFFC107) else Color.White,
            )
        }
    }
}
