/*
 * Lays out the interactive screen inside a ConstraintLayout scope. From back to front it places a
 * cropped background, a progress range built from the song's length and current time, and a column
 * with the title, singer and lyrics. Above those come an optional tap-catching overlay, a bottom
 * panel with tabs and a pager, and then the danmaku and gift layers. The nullable selectedPanel
 * state links the overlay, the tab row, the pager, ResetSelectionAction and SongChangeEffect. Two
 * launched effects run work in coroutines: one is tied to whether a song is present, and the other
 * is handed the shared EventHolder and InteractiveState that the danmaku and gift layers also
 * receive.
 */
package ui.interactive

import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalFocusManager

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.ui.interactive.InteractiveViewModel

import kotlin.jvm.internal.Lambda

import androidx.compose.foundation.Image

import androidx.compose.material.Text
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.navigationBarsWithImePadding

class InteractiveContent(
    val contentPadding: ConstraintLayoutScope,
    val onDismiss: Function0<Unit>,
    val songState: State<InteractiveViewState>,
    val viewModel: InteractiveViewModel
) {
    @Composable @NonRestartableComposable operator fun invoke() {
        // Not restartable: a change to songState recomposes the ConstraintLayout's content, which
        // resets the scope and measures again with the references made here.
        with(contentPadding) {
            // Reset the constraint scope before the references are created again
            // Clearing the helper list and zeroing the counter makes each recomposition hand out
            // references in the same order, so the seven calls below must keep their order.
            // Seven references are created in a fixed order; adding or moving one shifts every
            // later reference and breaks the matching constraints.
            val backgroundRef = createRef()
            val progressRef = createRef()
            val overlayRef = createRef()
            val infoRef = createRef()
            val panelRef = createRef()
            val danmakuRef = createRef()
            val effectRef = createRef()
            val modifierCompanion = Modifier
            val backgroundModifier = Modifier.constrainAs(backgroundRef, CenterConstraints)
            Image(
                painterResource(R.drawable.interactive), null, backgroundModifier,
                contentScale = ContentScale.Crop
            )
            val progressModifier = Modifier.constrainAs(progressRef, FillParentConstraints)
            // With no song info or no song entry, the duration falls back to 0, so the range runs
            // from 0 to 0.
            val progressSong = readState(songState).oblaFenInfo
            val duration = progressSong?.song?.songTime ?: 0
            RangeIndicator(
                progressModifier, 0, duration, readState(songState).currentTime, SecondsFormatter,
            )
            // Keyed on panelRef, so the constraints object is rebuilt only when that key no longer
            // compares equal.
            val infoConstraints = remember(panelRef) {
                SearchBarConstraints(panelRef)
            }
            val infoModifier = Modifier.constrainAs(infoRef, infoConstraints)
            val startAlignment = Alignment.Start
            val topArrangement = Arrangement.Top
            // Node emission requires the expected applier; any other applier fails here before
            // nodes are inserted.
            // While inserting, a new node is created through the factory; otherwise the existing
            // node is reused.
            Column(infoModifier, topArrangement, startAlignment) {
            // The title and singer each fall back to empty text while there is no song info.
            val titleSong = readState(songState).oblaFenInfo
            Text(
                if (titleSong != null) titleSong.songName else "", fontSize = 18.sp
            )
            val singerSong = readState(songState).oblaFenInfo
            Text(
                if (singerSong != null) singerSong.singer else "", fontSize = 18.sp
            )
            val spacing = 20f
            val lyricBoxModifier = modifierCompanion.padding(top = spacing.dp).verticalScroll(
                rememberScrollState()
            )
            Box(lyricBoxModifier) {
            val lyricSong = readState(songState).oblaFenInfo
            // There are three cases. A song with a non-default lyric type shows LyricText, or
            // nothing while lyricInfo is still null. A song with the default type shows the
            // interactive_03 string. No song leaves the box empty.
            if (lyricSong != null && !lyricSong.isLrcTypeDefault()) {
                val lyricInfo = readState(songState).lyricInfo
                if (lyricInfo != null) {
                    LyricText(modifierCompanion.padding(bottom = spacing.dp), lyricInfo)
                }
            } else if (readState(songState).oblaFenInfo != null) {
                Text(
                    stringResource(R.string.interactive_03), fontSize = 18.sp
                )
            } else {
            }
            }
            }
            // Null means no panel is open; the state is remembered across recompositions and
            // handed to the handlers and effects below.
            val selectedPanel = remember { mutableStateOf<ToolbarTab?>(null) }
            val focusManager = LocalFocusManager.current
            val imeVisible = LocalWindowInsets.current.ime.isVisible
            // The overlay is only present while a panel is open or the keyboard is shown
            if (selectedPanel.value != null || imeVisible) {
                // Tapping the overlay runs ResetSelectionAction with the focus manager and the
                // panel state; its constraints are remembered per panelRef, like the search bar's.
                val overlayConstraints = remember(panelRef) {
                    AnchorConstraints(panelRef)
                }
                Box(
                    Modifier.constrainAs(
                        overlayRef, overlayConstraints).clickable(onClick =
                        ResetSelectionAction(focusManager, selectedPanel)
                    ),
                )
            }
            // The key is a Boolean, so the effect restarts only when song presence flips. Going
            // from null to a song restarts it, but one song replacing another keeps the key true
            // and does not.
            LaunchedEffect(
                readState(songState).oblaFenInfo != null,
            ) {
                SongChangeEffect(focusManager, songState, selectedPanel).run()
            }
            val panelConstrainedModifier = Modifier.constrainAs(panelRef, PanelConstraints)
            // The inset padding is applied after the constraints, so the panel is padded for the
            // navigation bar and the on-screen keyboard within its constrained slot.
            val panelModifier = panelConstrainedModifier.then(
                Modifier.navigationBarsWithImePadding()
            )
            Column(panelModifier, topArrangement, Alignment.CenterHorizontally) {
            val currentPanel = selectedPanel.value
            val hasSong = readState(songState).oblaFenInfo != null
            // Remembered per panel-state holder, so the tabs get the same handler object across
            // recompositions.
            val panelSelectHandler = remember(selectedPanel) {
                PanelSelectHandler(selectedPanel)
            }
            SearchTabs(
                modifierCompanion, currentPanel, hasSong, panelSelectHandler,
                TextSubmitHandler(viewModel), UnavailableHandler(viewModel)
            )
            // Keyed on the open panel, so switching tabs drops the previous pager's remembered
            // state instead of carrying it into the new one.
            key(selectedPanel.value) {
            val openedPanel = selectedPanel.value
            if (openedPanel != null) {
                val panelType = openedPanel.tab
                // getItems is called again on every recomposition of this keyed block.
                showInteractivePager(
                    panelType, viewModel.interactiveHelper.getItems(panelType), EventHandler(viewModel)
                )
            }
            }
            }
            // Both holders outlive recompositions and are handed to InteractiveContentJob as well
            // as to the danmaku and gift layers.
            val eventHolder = remember { EventHolder() }
            val effectState = remember { InteractiveState() }
            // Keyed on Unit, the job starts once when this content enters composition and is
            // cancelled when it leaves.
            LaunchedEffect(Unit) { InteractiveContentJob(viewModel, eventHolder, effectState).run() }
            // Emitted last and centered, the danmaku and gift layers draw over the background, the
            // text and the panel.
            DanmakuView.renderDanmaku(Modifier.constrainAs(danmakuRef, CenterConstraints), eventHolder)
            GiftGrid(effectState, Modifier.constrainAs(effectRef, CenterConstraints))
        }
    }
}
