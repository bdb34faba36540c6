package ui.interactive

import androidx.compose.ui.platform.h2_2
import androidx.compose.ui.platform.j2

import b1.e3_2
import b1.m1_2

import com.melvozo.hikara_remote_controller.R
import com.melvozo.hikararemotecontroller.ui.interactive.InteractiveViewModel

import kotlin.jvm.internal.Lambda

import o0.t1_2

import y0.c5_2

/**
 * Composable body of the interactive screen: seven references share one constraint scope and are
 * laid out by the constraint objects handed to each modifier.
 */
class InteractiveContent(
    val contentPadding: e3.o_2,
    val onDismiss: Function0<Unit>,
    val songState: e3_2<InteractiveUiState>,
    val viewModel: InteractiveViewModel
) : Lambda<Unit>(2), Function2<b1.i_2, Int, Unit> {
    override fun invoke(composer: b1.i_2, changed: Int) {
        // Skips the whole body when the composer reports nothing changed and allows skipping; any
        // new input must be reflected in the changed mask or it will not recompose.
        if ((changed and 0xb xor 2) == 0 && composer.t()) {
            composer.w()
        } else {
            // Reset the constraint scope before the references are created again
            contentPadding.a_5.clear()
            // Clearing the helper list and zeroing the counter makes each recomposition hand out
            // references in the same order, so the seven calls below must keep their order.
            contentPadding.c = 0
            var references = contentPadding.b
            if (references == null) {
                references = contentPadding.b_2()
                contentPadding.b = references
            }
            // Seven references are created in a fixed order; adding or moving one shifts every
            // later reference and breaks the matching constraints.
            val backgroundRef = contentPadding.b()
            val progressRef = contentPadding.b()
            val overlayRef = contentPadding.b()
            val infoRef = contentPadding.b()
            val panelRef = contentPadding.b()
            val danmakuRef = contentPadding.b()
            val effectRef = contentPadding.b()
            val modifierCompanion = n1.i_2.a_2.O
            val backgroundModifier = e3.o_2.a(backgroundRef, BackgroundConstraints)
            t1_2.a(
                h2_2.w(R.drawable.interactive, composer), null, backgroundModifier, null,
                g2.f_2.a_2.d, 0.0f, null, composer, 24632, 104
            )
            val progressModifier = e3.o_2.a(progressRef, ProgressConstraints)
            val progressSong = readState(songState).oblaFenInfo
            // With no ordered song the progress bar runs from zero to zero rather than reading a
            // null duration.
            val duration = progressSong?.song?.duration ?: 0
            PlaybackProgress(
                progressModifier, 0, duration, readState(songState).progress, ProgressSeekHandler,
                composer, 0, 2
            )
            // InfoConstraints depends on panelRef, so it is remembered and rebuilt only when that
            // reference changes identity.
            composer.f(1157296644)
            val panelRefChanged = composer.I(panelRef)
            var infoConstraints = composer.g()
            if (panelRefChanged || infoConstraints == b1.i_2.a_2.a) {
                infoConstraints = InfoConstraints(panelRef)
                composer.C(infoConstraints)
            }
            composer.G()
            val infoModifier = e3.o_2.a(infoRef, infoConstraints as InfoConstraints)
            val startAlignment = n1.a_2.a_3.n
            composer.f(-483455358)
            val topArrangement = r0.c_2.c
            val infoMeasurePolicy = r0.o_2.a(topArrangement, startAlignment, composer)
            composer.f(-1323940314)
            val localDensity = androidx.compose.ui.platform.w0_2.e_4
            val infoDensity = composer.c(localDensity) as a3.c_2
            val localLayoutDirection = androidx.compose.ui.platform.w0_2.k_3
            val infoLayoutDirection = composer.c(localLayoutDirection) as a3.k_2
            val localViewConfiguration = androidx.compose.ui.platform.w0_2.o_3
            val infoViewConfiguration = composer.c(localViewConfiguration) as j2
            val nodeFactory = i2.f_2.a_2.b_4
            val infoContent = g2.r_2.b(infoModifier)
            // Node emission requires the expected applier; any other applier fails here before
            // nodes are inserted.
            if (composer.v() !is b1.d_2) {
                e.b_2.N()
            }
            composer.s()
            // While inserting, a new node is created through the factory; otherwise the existing
            // node is reused.
            if (composer.n()) {
                composer.m(nodeFactory)
            } else {
                composer.A()
            }
            composer.u()
            val setMeasurePolicy = i2.f_2.a_2.e_4
            androidx.compose.ui.platform.z_2.A(composer, infoMeasurePolicy, setMeasurePolicy)
            val setDensity = i2.f_2.a_2.d_4
            androidx.compose.ui.platform.z_2.A(composer, infoDensity, setDensity)
            val setLayoutDirection = i2.f_2.a_2.f
            androidx.compose.ui.platform.z_2.A(composer, infoLayoutDirection, setLayoutDirection)
            val setViewConfiguration = i2.f_2.a_2.g
            androidx.appcompat.app.q_2.g(
                0, infoContent, e.a_2.a(composer, infoViewConfiguration, setViewConfiguration, composer),
                composer, 2058660585, -1163856341
            )
            val titleSong = readState(songState).oblaFenInfo
            // Title and singer fall back to an empty string when no song is ordered, so both text
            // lines stay in the column.
            c5_2.c(
                if (titleSong != null) titleSong.songName else "", null, 0L, e.c_2.N(18), null, null, null, 0L,
                null, null, 0L, 0, false, 0, null, null, composer, 3072, 0, 65526
            )
            val singerSong = readState(songState).oblaFenInfo
            c5_2.c(
                if (singerSong != null) singerSong.singerName else "", null, 0L, e.c_2.N(18), null, null, null, 0L,
                null, null, 0L, 0, false, 0, null, null, composer, 3072, 0, 65526
            )
            val spacing = 20f
            val lyricBoxModifier = ee.j_2.P(
                e.b_2.k0(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13),
                ee.j_2.G(composer)
            )
            composer.f(733328855)
            val lyricMeasurePolicy = r0.g_2.c(n1.a_2.a_3.a, false, composer)
            composer.f(-1323940314)
            val lyricDensity = composer.c(localDensity) as a3.c_2
            val lyricLayoutDirection = composer.c(localLayoutDirection) as a3.k_2
            val lyricViewConfiguration = composer.c(localViewConfiguration) as j2
            val lyricContent = g2.r_2.b(lyricBoxModifier)
            if (composer.v() !is b1.d_2) {
                e.b_2.N()
            }
            composer.s()
            if (composer.n()) {
                composer.m(nodeFactory)
            } else {
                composer.A()
            }
            androidx.appcompat.app.q_2.g(
                0, lyricContent,
                g2.e0_2.g(
                    composer, composer, lyricMeasurePolicy, setMeasurePolicy, composer, lyricDensity, setDensity,
                    composer, lyricLayoutDirection, setLayoutDirection, composer, lyricViewConfiguration,
                    setViewConfiguration, composer
                ),
                composer, 2058660585, -2137368960
            )
            val lyricSong = readState(songState).oblaFenInfo
            // Lyrics are drawn only when lyricStatus is 1 and lyric data has arrived; status 1
            // with null lyric data shows nothing in the box.
            if (lyricSong != null && lyricSong.lyricStatus == 1) {
                composer.f(504942677)
                val lyricInfo = readState(songState).lyricInfo
                if (lyricInfo != null) {
                    LyricView(e.b_2.k0(modifierCompanion, 0.0f, 0.0f, 0.0f, spacing, 7), lyricInfo, composer, 70, 0)
                }
                composer.G()
            } else if (readState(songState).oblaFenInfo != null) {
                composer.f(504943001)
                c5_2.c(
                    e3.m_2.d0(R.string.interactive_03, composer), null, 0L, e.c_2.N(18), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, null, null, composer, 3072, 0, 65526
                )
                composer.G()
            } else {
                composer.f(504943124)
                composer.G()
            }
            // These end calls close the groups opened for the lyric box and the info column; their
            // count must match the starts above exactly.
            composer.G()
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            composer.G()
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            composer.f(-492369756)
            // Remembered once for the life of the composition, so the open panel survives
            // recomposition and starts as null.
            var selectedPanelSlot = composer.g()
            val emptySlot = b1.i_2.a_2.a
            if (selectedPanelSlot == emptySlot) {
                selectedPanelSlot = pg.a_2.C(null)
                composer.C(selectedPanelSlot)
            }
            composer.G()
            @Suppress("UNCHECKED_CAST")
            val selectedPanel = selectedPanelSlot as m1_2<PanelSelection?>
            val focusManager = composer.c(androidx.compose.ui.platform.w0_2.f_4) as q1.i_2
            val imeVisible = (composer.c(ba.o_2.a_5) as ba.m_2).c().isVisible()
            composer.f(-1470956691)
            // The overlay is only present while a panel is open or the keyboard is shown
            if (selectedPanel.value != null || imeVisible) {
                composer.f(1157296644)
                val overlayRefChanged = composer.I(panelRef)
                var overlayConstraints = composer.g()
                if (overlayRefChanged || overlayConstraints == emptySlot) {
                    overlayConstraints = OverlayConstraints(panelRef)
                    composer.C(overlayConstraints)
                }
                composer.G()
                r0.g_2.a(
                    o0.t_2.d(
                        e3.o_2.a(overlayRef, overlayConstraints as OverlayConstraints),
                        OverlayClickHandler(focusManager, selectedPanel)
                    ),
                    composer, 0
                )
            }
            composer.G()
            // Keyed on whether a song is present, so the effect restarts only when that flips
            // between present and absent, not on every song change.
            b1.y0_2.d(
                readState(songState).oblaFenInfo != null,
                SongChangeEffect(focusManager, songState, selectedPanel, null),
                composer
            )
            val panelConstrainedModifier = e3.o_2.a(panelRef, PanelConstraints)
            val defaultInset = x8.c_2.a
            val panelModifierFactory = x8.f_2.O
            val panelModifier = n1.h_2.a(
                panelConstrainedModifier, androidx.compose.ui.platform.j1_2.a.O, panelModifierFactory
            )
            composer.f(-483455358)
            val panelMeasurePolicy = r0.o_2.a(topArrangement, n1.a_2.a_3.m, composer)
            composer.f(-1323940314)
            val panelDensity = composer.c(localDensity) as a3.c_2
            val panelLayoutDirection = composer.c(localLayoutDirection) as a3.k_2
            val panelViewConfiguration = composer.c(localViewConfiguration) as j2
            val panelContent = g2.r_2.b(panelModifier)
            if (composer.v() !is b1.d_2) {
                e.b_2.N()
            }
            composer.s()
            if (composer.n()) {
                composer.m(nodeFactory)
            } else {
                composer.A()
            }
            androidx.appcompat.app.q_2.g(
                0, panelContent,
                g2.e0_2.g(
                    composer, composer, panelMeasurePolicy, setMeasurePolicy, composer, panelDensity, setDensity,
                    composer, panelLayoutDirection, setLayoutDirection, composer, panelViewConfiguration,
                    setViewConfiguration, composer
                ),
                composer, 2058660585, -1163856341
            )
            val currentPanel = selectedPanel.value
            val hasSong = readState(songState).oblaFenInfo != null
            composer.f(1157296644)
            // The handler is rebuilt only if the selection state object itself changes identity,
            // not when its value changes.
            val selectedPanelChanged = composer.I(selectedPanel)
            var panelSelectHandler = composer.g()
            if (selectedPanelChanged || panelSelectHandler == emptySlot) {
                panelSelectHandler = PanelSelectHandler(selectedPanel)
                composer.C(panelSelectHandler)
            }
            composer.G()
            InteractivePanel(
                modifierCompanion, currentPanel, hasSong, panelSelectHandler as PanelSelectHandler,
                PanelPrimaryAction(viewModel), PanelSecondaryAction(viewModel), composer, 6, 0
            )
            // Moveable group keyed by the open panel, so switching panel types gives the type
            // panel fresh state instead of reusing the previous one.
            composer.r(-16096494, selectedPanel.value)
            val openedPanel = selectedPanel.value
            if (openedPanel != null) {
                val panelType = openedPanel.type
                InteractiveTypePanel(
                    panelType, viewModel.itemRepository.itemsOf(panelType), PanelItemHandler(viewModel),
                    composer, 64
                )
            }
            composer.F()
            composer.G()
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            composer.f(-492369756)
            // EventHolder and EffectLayerState are created once per composition and shared between
            // the event effect and the two layers drawn on top.
            var eventHolderSlot = composer.g()
            if (eventHolderSlot == emptySlot) {
                eventHolderSlot = EventHolder()
                composer.C(eventHolderSlot)
            }
            composer.G()
            val eventHolder = eventHolderSlot as EventHolder
            composer.f(-492369756)
            var effectStateSlot = composer.g()
            if (effectStateSlot == emptySlot) {
                effectStateSlot = EffectLayerState()
                composer.C(effectStateSlot)
            }
            composer.G()
            val effectState = effectStateSlot as EffectLayerState
            // Keyed on Unit, so the events effect starts once and is cancelled only when this
            // content leaves the composition.
            b1.y0_2.d(Unit, InteractiveEventsEffect(viewModel, eventHolder, effectState, null), composer)
            DanmakuView.renderDanmaku(e3.o_2.a(danmakuRef, DanmakuConstraints), eventHolder, composer, 64)
            EffectLayer(effectState, e3.o_2.a(effectRef, EffectConstraints), null, composer, 6, 4)
        }
    }
}
