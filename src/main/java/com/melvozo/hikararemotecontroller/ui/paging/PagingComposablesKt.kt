package com.melvozo.hikararemotecontroller.ui.paging

import androidx.compose.ui.platform.j2
import androidx.compose.ui.platform.w0_2
import com.melvozo.hikara_remote_controller.R
import r0.a1_2
import r0.m1_2
import s0.r0_2
import y0.c5_2
import y0.z1_2

/**
 * Preview that draws a progress indicator and nothing else; it takes no parameters besides the
 * composer and the changed flags.
 */
fun ProgressIndicatorPreview(composer: b1.i_2, changed: Int) {
    val restartComposer = composer.q(908185842)
    // A zero changed mask means no input can differ from last time, so the body is skipped
    // whenever the composer allows skipping.
    if (changed == 0 && restartComposer.t()) {
        restartComposer.w()
    } else {
        y0.x_2.a(null, 0L, 0, 0.0f, restartComposer, 384, 11)
    }
    val scope = restartComposer.V()
    if (scope != null) {
        // The restart lambda recomposes this function alone, with bit 1 of changed set to force it
        // to run again.
        scope.d = object : ee.l_2(2), de.p_2<b1.i_2, Int, rd.m_2> {
            override fun k0(p1: b1.i_2, p2: Int): rd.m_2 {
                ProgressIndicatorPreview(p1, changed or 1)
                return rd.m_2.a
            }
        }
    }
}

/**
 * Clickable status row showing text at 18 sp. Bit 1 of defaults means text was not passed and
 * comes from paging_list_02; bit 2 means onClick was not passed and NoOpAction is used.
 */
fun PagingStatusWithClick(
    text: String?,
    onClick: de.a_2<rd.m_2>?,
    composer: b1.i_2,
    changed: Int,
    defaults: Int
) {
    var dirty = changed
    val restartComposer = composer.q(1607011332)
    var currentText: String? = text
    // Each parameter takes a 3-bit slot in dirty, text in bits 1 to 3 (0xe). The value 4 marks it
    // changed and 2 marks it unchanged; a defaulted text always counts as unchanged here.
    if ((changed and 0xe) == 0) {
        val textFlag: Int
        if ((defaults and 1) == 0) {
            textFlag = if (restartComposer.I(text)) 4 else 2
        } else {
            textFlag = 2
        }
        dirty = textFlag or changed
    }
    val onClickDefault = defaults and 2
    var currentOnClick: de.a_2<rd.m_2>? = onClick
    if (onClickDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.I(onClick)) 32 else 16)
    }
    // The masked value 18 means text and onClick are both unchanged (2 and 16) and the force bit
    // is clear, so the body can be skipped.
    if ((dirty and 0x5b) == 18 && restartComposer.t()) {
        restartComposer.w()
    } else {
        restartComposer.v0()
        // On a forced restart that is not a default-resolving pass, the stored values are kept.
        // The text slot is cleared so a default text is never reported as stable.
        if ((changed and 1) != 0 && !restartComposer.Z()) {
            restartComposer.w()
            if ((defaults and 1) != 0) {
                // Clearing 0xe leaves the text slot as "unknown", so the child Text compares the
                // text itself rather than trusting the caller.
                dirty = dirty and 0xe.inv()
            }
        } else {
            if ((defaults and 1) != 0) {
                currentText = e3.m_2.d0(R.string.paging_list_02, restartComposer)
                dirty = dirty and 0xe.inv()
            }
            if (onClickDefault != 0) {
                currentOnClick = NoOpAction
            }
        }
        restartComposer.T()
        val modifierCompanion = n1.i_2.a_2.O
        // The interaction source is remembered in a group so one instance lives across
        // recompositions. Only the first pass, which sees the empty sentinel, creates it.
        restartComposer.f(-492369756)
        val cached = restartComposer.c0()
        val interactionSource = if (cached === b1.i_2.a_2.a) android.support.v4.media.a_2.d(restartComposer) else cached
        restartComposer.S(false)
        val modifier = e.b_2.j0(
            m1_2.q(m1_2.g(o0.t_2.c(modifierCompanion, interactionSource as q0.l_2, null, false, null, currentOnClick, 28)), null, false, 3),
            15, 9, 17, 11
        )
        val alignment = n1.a_2.a_3.e
        restartComposer.f(733328855)
        val measurePolicy = r0.g_2.c(alignment, false, restartComposer)
        restartComposer.f(-1323940314)
        val density = restartComposer.c(w0_2.e_4) as a3.c_2
        val layoutDirection = restartComposer.c(w0_2.k_3) as a3.k_2
        val viewConfiguration = restartComposer.c(w0_2.o_3) as j2
        val nodeFactory = i2.f_2.a_2.b_4
        val skippableContent = g2.r_2.b(modifier)
        // A node can only be emitted into a composer whose applier is of the expected type; any
        // other applier throws before a node is created.
        if (restartComposer.a_5 !is b1.d_2) {
            e.b_2.N()
            throw NullPointerException()
        }
        restartComposer.s()
        // While inserting, a new layout node is made from the factory; otherwise the existing node
        // is reused.
        if (restartComposer.L) {
            restartComposer.m(nodeFactory)
        } else {
            restartComposer.A()
        }
        restartComposer.x = false
        // Measure policy, density and layout direction are written into the node in this order,
        // before its content is composed.
        androidx.compose.ui.platform.z_2.A(restartComposer, measurePolicy, i2.f_2.a_2.e_4)
        androidx.compose.ui.platform.z_2.A(restartComposer, density, i2.f_2.a_2.d_4)
        androidx.compose.ui.platform.z_2.A(restartComposer, layoutDirection, i2.f_2.a_2.f)
        m0.b_2.a(0, skippableContent, androidx.appcompat.app.q_2.b(restartComposer, viewConfiguration, i2.f_2.a_2.g, restartComposer), restartComposer, 2058660585, -2137368960)
        c5_2.c(
            currentText, null, 0L, e.c_2.N(18), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, restartComposer,
            (dirty and 0xe) or 0xc00, 0, 65526
        )
        androidx.activity.e_2.c(restartComposer, false, false, true, false)
        restartComposer.S(false)
    }
    val scope = restartComposer.V()
    if (scope != null) {
        val finalText = currentText
        val finalOnClick = currentOnClick
        scope.d = object : ee.l_2(2), de.p_2<b1.i_2, Int, rd.m_2> {
            override fun k0(p1: b1.i_2, p2: Int): rd.m_2 {
                // The restart reuses the text and handler resolved in this pass, but passes the
                // original defaults mask, so defaults are resolved again on the next full pass.
                PagingStatusWithClick(finalText, finalOnClick, p1, changed or 1, defaults)
                return rd.m_2.a
            }
        }
    }
}

/**
 * Non-clickable message showing the paging_list_01 string at 18 sp, with the same padding as
 * PagingStatusWithClick.
 */
fun PagingEmptyMessage(composer: b1.i_2, changed: Int) {
    val restartComposer = composer.q(-536015403)
    if (changed == 0 && restartComposer.t()) {
        restartComposer.w()
    } else {
        val modifier = e.b_2.j0(m1_2.q(m1_2.g(n1.i_2.a_2.O), null, false, 3), 15, 9, 17, 11)
        val alignment = n1.a_2.a_3.e
        restartComposer.f(733328855)
        val measurePolicy = r0.g_2.c(alignment, false, restartComposer)
        restartComposer.f(-1323940314)
        val density = restartComposer.c(w0_2.e_4) as a3.c_2
        val layoutDirection = restartComposer.c(w0_2.k_3) as a3.k_2
        val viewConfiguration = restartComposer.c(w0_2.o_3) as j2
        val nodeFactory = i2.f_2.a_2.b_4
        val skippableContent = g2.r_2.b(modifier)
        if (restartComposer.a_5 !is b1.d_2) {
            e.b_2.N()
            throw NullPointerException()
        }
        restartComposer.s()
        if (restartComposer.L) {
            restartComposer.m(nodeFactory)
        } else {
            restartComposer.A()
        }
        restartComposer.x = false
        androidx.compose.ui.platform.z_2.A(restartComposer, measurePolicy, i2.f_2.a_2.e_4)
        androidx.compose.ui.platform.z_2.A(restartComposer, density, i2.f_2.a_2.d_4)
        androidx.compose.ui.platform.z_2.A(restartComposer, layoutDirection, i2.f_2.a_2.f)
        m0.b_2.a(0, skippableContent, androidx.appcompat.app.q_2.b(restartComposer, viewConfiguration, i2.f_2.a_2.g, restartComposer), restartComposer, 2058660585, -2137368960)
        c5_2.c(
            e3.m_2.d0(R.string.paging_list_01, restartComposer), null, 0L,
            e.c_2.N(18), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, restartComposer, 3072, 0, 65526
        )
        androidx.activity.e_2.c(restartComposer, false, false, true, false)
        restartComposer.S(false)
    }
    val scope = restartComposer.V()
    if (scope != null) {
        scope.d = object : ee.l_2(2), de.p_2<b1.i_2, Int, rd.m_2> {
            override fun k0(p1: b1.i_2, p2: Int): rd.m_2 {
                PagingEmptyMessage(p1, changed or 1)
                return rd.m_2.a
            }
        }
    }
}

/**
 * Paged lazy list wrapped in a pull-to-refresh container. Depending on the refresh load state it
 * shows the loading, error or empty slot in place of the list.
 */
fun <T> PagingLazyList(
    list: androidx.paging.compose.a_2<T>,
    modifier: n1.i_2?,
    key: de.l_2<in T, out Any?>?,
    refreshEnabled: Boolean,
    listState: r0_2?,
    contentPadding: a1_2?,
    item: de.q_2<in T, in b1.i_2, in Int, rd.m_2>,
    headerContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    footerContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    separator: de.p_2<in b1.i_2, in Int, rd.m_2>?,
    appendLoadingContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    appendErrorContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    emptyContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    refreshErrorContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    refreshLoadingContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    composer: b1.i_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    var dirty = changed
    var dirty1 = changed1
    var refresh = refreshEnabled
    val restartComposer = composer.q(-1620373916)
    // Defaults bit 1 applies to list even though list has no default; when set, the slot is forced
    // to 6 (static).
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.I(list)) 4 else 2) or changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.I(modifier)) 32 else 16)
    }
    val keyDefault = defaults and 4
    if (keyDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.I(key)) 256 else 128)
    }
    val refreshDefault = defaults and 8
    if (refreshDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.d(refreshEnabled)) 2048 else 1024)
    }
    // The listState slot has no static default. When defaulted it is marked unchanged, because the
    // remembered state from e3.m_2.V is used instead.
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && restartComposer.I(listState)) 16384 else 8192)
    }
    val paddingDefault = defaults and 0x20
    if (paddingDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (restartComposer.I(contentPadding)) 131072 else 65536)
    }
    // 1572864 is 0x180000, the static marker for the item slot at bits 19 to 21.
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 1572864
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (restartComposer.I(item)) 1048576 else 524288)
    }
    val headerDefault = defaults and 0x80
    if (headerDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (restartComposer.I(headerContent)) 8388608 else 4194304)
    }
    val footerDefault = defaults and 0x100
    if (footerDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (restartComposer.I(footerContent)) 67108864 else 33554432)
    }
    val separatorDefault = defaults and 0x200
    if (separatorDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (restartComposer.I(separator)) 536870912 else 268435456)
    }
    val appendLoadingDefault = defaults and 0x400
    if (appendLoadingDefault != 0) {
        // The second mask starts its own 3-bit slots at bit 1 for the sixth-from-last parameter
        // onward, since the first mask is full after ten slots.
        dirty1 = changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or (if (restartComposer.I(appendLoadingContent)) 4 else 2)
    }
    val appendErrorDefault = defaults and 0x800
    if (appendErrorDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or (if (restartComposer.I(appendErrorContent)) 32 else 16)
    }
    val emptyDefault = defaults and 0x1000
    if (emptyDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or (if (restartComposer.I(emptyContent)) 256 else 128)
    }
    val refreshErrorDefault = defaults and 0x2000
    if (refreshErrorDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0x1c00) == 0) {
        dirty1 = dirty1 or (if (restartComposer.I(refreshErrorContent)) 2048 else 1024)
    }
    val refreshLoadingDefault = defaults and 0x4000
    if (refreshLoadingDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0xe000) == 0) {
        dirty1 = dirty1 or (if (restartComposer.I(refreshLoadingContent)) 16384 else 8192)
    }
    val currentModifier: n1.i_2?
    val currentKey: de.l_2<in T, out Any?>?
    val currentListState: r0_2?
    val currentContentPadding: a1_2?
    val currentHeader: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?
    val currentFooter: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?
    val currentAppendLoading: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?
    val currentAppendError: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?
    val currentEmpty: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?
    val currentRefreshError: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?
    val currentRefreshLoading: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?
    val currentSeparator: de.p_2<in b1.i_2, in Int, rd.m_2>?
    if ((dirty and 0x5b6db6db) == 306783378 && (0xb6db and dirty1) == 9362 && restartComposer.t()) {
        restartComposer.w()
        currentModifier = modifier
        currentKey = key
        currentListState = listState
        currentContentPadding = contentPadding
        currentHeader = headerContent
        currentFooter = footerContent
        currentAppendLoading = appendLoadingContent
        currentAppendError = appendErrorContent
        currentEmpty = emptyContent
        currentRefreshError = refreshErrorContent
        currentRefreshLoading = refreshLoadingContent
        currentSeparator = separator
    } else {
        restartComposer.v0()
        if ((changed and 1) != 0 && !restartComposer.Z()) {
            restartComposer.w()
            // A forced restart that keeps stored values must still drop the listState slot when it
            // was defaulted, so it is never reported as stable.
            dirty = if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty
            currentModifier = modifier
            currentKey = key
            currentListState = listState
            currentContentPadding = contentPadding
            currentHeader = headerContent
            currentFooter = footerContent
            currentSeparator = separator
            currentAppendLoading = appendLoadingContent
            currentAppendError = appendErrorContent
            currentEmpty = emptyContent
            currentRefreshError = refreshErrorContent
            currentRefreshLoading = refreshLoadingContent
        } else {
            currentModifier = if (modifierDefault != 0) n1.i_2.a_2.O else modifier
            currentKey = if (keyDefault != 0) null else key
            // refreshEnabled defaults to false, so pull-to-refresh is off unless the caller turns
            // it on.
            refresh = if (refreshDefault != 0) false else refresh
            if ((defaults and 0x10) != 0) {
                currentListState = e3.m_2.V(restartComposer)
                dirty = dirty and 0xe000.inv()
            } else {
                currentListState = listState
            }
            if (paddingDefault != 0) {
                currentContentPadding = e.b_2.c(0.0f, 3)
            } else {
                currentContentPadding = contentPadding
            }
            currentHeader = if (headerDefault != 0) null else headerContent
            currentFooter = if (footerDefault != 0) null else footerContent
            currentSeparator = if (separatorDefault != 0) PagingDefaults.listSeparator else separator
            currentAppendLoading = if (appendLoadingDefault != 0) PagingDefaults.listAppendLoading else appendLoadingContent
            currentAppendError = if (appendErrorDefault != 0) PagingDefaults.listAppendError else appendErrorContent
            // A missing empty slot falls back to null, so an empty refreshed list shows nothing in
            // its place.
            currentEmpty = if (emptyDefault == 0) emptyContent else null
            currentRefreshError = if (refreshErrorDefault != 0) PagingDefaults.listRefreshError else refreshErrorContent
            currentRefreshLoading = if (refreshLoadingDefault != 0) PagingDefaults.listRefreshLoading else refreshLoadingContent
        }
        restartComposer.T()
        // The PagingItems adapter is remembered keyed on list and is rebuilt only when a different
        // list instance arrives.
        restartComposer.f(1157296644)
        val listChanged = restartComposer.I(list)
        var cachedItems = restartComposer.c0()
        if (listChanged || cachedItems === b1.i_2.a_2.a) {
            cachedItems = object : PagingItems {
                override fun retry() {
                    // retry and refresh go to the differ's receiver, if one is attached. With none
                    // attached, the signal is logged at level 3 and otherwise dropped.
                    val differ = list.c
                    val logger = ee.b0_2.R
                    if (logger != null && logger.b(3)) {
                        logger.a(3, "Retry signal received")
                    }
                    val receiver = differ.e
                    if (receiver != null) {
                        receiver.a()
                    }
                }

                override fun itemCount(): Int {
                    // The item count is read from the current snapshot each time it is called, so
                    // it tracks new pages without rebuilding the adapter.
                    return (list.b.getValue() as r4.f0_2).b()
                }
            }
            restartComposer.H0(cachedItems)
        }
        restartComposer.S(false)
        val pagingItems = cachedItems as PagingItems
        val refreshState = da.g_2.b(restartComposer)
        val onRefresh = object : ee.l_2(0), de.a_2<rd.m_2> {
            override fun A(): rd.m_2 {
                val differ = list.c
                val logger = ee.b0_2.R
                if (logger != null && logger.b(3)) {
                    logger.a(3, "Refresh signal received")
                }
                val receiver = differ.e
                if (receiver != null) {
                    receiver.b()
                }
                return rd.m_2.a
            }
        }
        val finalDirty = dirty
        val finalDirty1 = dirty1
        val content = object : ee.l_2(2), de.p_2<b1.i_2, Int, rd.m_2> {
            override fun k0(p1: b1.i_2, p2: Int): rd.m_2 {
                // Mask 0xb with value 2 means the lambda's composer argument is unchanged and no
                // force bit is set, so the content can be skipped.
                if ((p2 and 0xb) == 2 && p1.t()) {
                    p1.w()
                } else {
                    val refreshLoadState = (list.d.getValue() as r4.m_2).a
                    // Refresh loading draws only the loading slot and then still falls through to
                    // the list below. Only the error and empty cases return early.
                    if (refreshLoadState is r4.h0_2.b_2) {
                        p1.f(1929725061)
                        val loading = currentRefreshLoading
                        if (loading != null) {
                            // Shifting the refreshLoading slot of dirty1 right by 9 puts it at
                            // bits 4 to 6 (0x70), which is the composer-arg slot expected by a
                            // three-argument lambda.
                            loading.N(pagingItems, p1, (finalDirty1 shr 9) and 0x70)
                        }
                        p1.G()
                    } else {
                        if (refreshLoadState is r4.h0_2.a_2) {
                            p1.f(1929725154)
                            val error = currentRefreshError
                            if (error != null) {
                                error.N(pagingItems, p1, (finalDirty1 shr 6) and 0x70)
                            }
                            p1.G()
                            return rd.m_2.a
                        }
                        if (refreshLoadState is r4.h0_2.c_2) {
                            p1.f(1929725286)
                            // The empty slot replaces the list only after a successful refresh
                            // that leaves zero items; a non-empty result falls through to the
                            // list.
                            if ((list.b.getValue() as r4.f0_2).b() == 0) {
                                val empty = currentEmpty
                                if (empty != null) {
                                    empty.N(pagingItems, p1, (finalDirty1 shr 3) and 0x70)
                                }
                                p1.G()
                                return rd.m_2.a
                            }
                            p1.G()
                        } else {
                            // An empty group keeps the group structure the same for any other
                            // refresh state.
                            p1.f(1929725468)
                            p1.G()
                        }
                    }
                    val listModifier = m1_2.f(currentModifier)
                    val listContent = PagingListContent(
                        currentHeader, list, currentKey, currentFooter, pagingItems, currentSeparator, finalDirty,
                        item, currentAppendLoading, finalDirty1, currentAppendError
                    )
                    // Shifting by 9 moves the listState slot (bits 13 to 15) to 0x70 and the
                    // padding slot to 0x380, the positions the lazy column expects.
                    val shifted = finalDirty shr 9
                    s0.f_2.a(
                        listModifier, currentListState, currentContentPadding, false, null, null, null, false, listContent, p1,
                        (shifted and 0x70) or (shifted and 0x380), 248
                    )
                }
                return rd.m_2.a
            }
        }
        da.g_2.a(
            refreshState, onRefresh, null, refresh, 0.0f, null, null, null, false,
            e.c_2.C(restartComposer, 1142815277, content), restartComposer,
            (dirty and 0x1c00) or 0x30000000, 500
        )
    }
    val scope = restartComposer.V()
    if (scope != null) {
        val finalRefresh = refresh
        scope.d = object : ee.l_2(2), de.p_2<b1.i_2, Int, rd.m_2> {
            override fun k0(p1: b1.i_2, p2: Int): rd.m_2 {
                PagingLazyList(
                    list, currentModifier, currentKey, finalRefresh, currentListState, currentContentPadding, item,
                    currentHeader, currentFooter, currentSeparator, currentAppendLoading, currentAppendError,
                    currentEmpty, currentRefreshError, currentRefreshLoading, p1, changed or 1, changed1, defaults
                )
                return rd.m_2.a
            }
        }
    }
}

/**
 * Selects a paged list when state has pagingItems, otherwise a static list, and shows nothing when
 * both are null. Defaults are resolved here, so the callee gets defaults 0.
 */
fun <T> PagingContent(
    state: PagingListState<T>,
    modifier: n1.i_2?,
    key: de.l_2<in T, out Any?>?,
    contentPadding: a1_2?,
    item: de.q_2<in T, in b1.i_2, in Int, rd.m_2>,
    headerContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    footerContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    separator: de.p_2<in b1.i_2, in Int, rd.m_2>?,
    appendLoadingContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    appendErrorContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    emptyContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    refreshErrorContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    refreshLoadingContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    composer: b1.i_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val restartComposer = composer.q(1674463994)
    val currentModifier: n1.i_2? = if ((defaults and 2) != 0) {
        n1.i_2.a_2.O
    } else {
        modifier
    }
    val currentKey: de.l_2<in T, out Any?>? = if ((defaults and 4) != 0) {
        null
    } else {
        key
    }
    val currentContentPadding: a1_2? = if ((defaults and 8) != 0) {
        e.b_2.c(0.0f, 3)
    } else {
        contentPadding
    }
    val currentHeader: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>? = if ((defaults and 0x20) != 0) {
        null
    } else {
        headerContent
    }
    val currentFooter: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>? = if ((defaults and 0x40) != 0) {
        null
    } else {
        footerContent
    }
    val currentSeparator: de.p_2<in b1.i_2, in Int, rd.m_2>? = if ((defaults and 0x80) != 0) {
        PagingDefaults.contentSeparator
    } else {
        separator
    }
    val currentAppendLoading: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>? = if ((defaults and 0x100) != 0) {
        PagingDefaults.contentAppendLoading
    } else {
        appendLoadingContent
    }
    val currentAppendError: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>? = if ((defaults and 0x200) != 0) {
        PagingDefaults.contentAppendError
    } else {
        appendErrorContent
    }
    val currentEmpty: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>? = if ((defaults and 0x400) != 0) {
        null
    } else {
        emptyContent
    }
    val currentRefreshError: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>? = if ((defaults and 0x800) != 0) {
        PagingDefaults.contentRefreshError
    } else {
        refreshErrorContent
    }
    val currentRefreshLoading: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>? = if ((defaults and 0x1000) != 0) {
        PagingDefaults.contentRefreshLoading
    } else {
        refreshLoadingContent
    }
    val pagingItems = state.pagingItems
    val staticItems = state.staticItems
    if (pagingItems != null) {
        restartComposer.f(878165670)
        val listState = state.listState
        val refreshEnabled = state.refreshEnabled
        // The caller's slots shift left by 6 because the callee has listState and refreshEnabled
        // in between. The value 8 marks list as uncertain, since it is read from state rather than
        // passed in.
        val shiftedLeft = changed shl 6
        val shiftedRight = changed shr 24
        val shiftedLeft1 = changed1 shl 6
        PagingLazyList(
            pagingItems, currentModifier, currentKey, refreshEnabled, listState, currentContentPadding, item,
            currentHeader, currentFooter, currentSeparator, currentAppendLoading, currentAppendError, currentEmpty,
            currentRefreshError, currentRefreshLoading, restartComposer,
            (changed and 0x70) or 8 or (changed and 0x380) or (shiftedLeft and 0x70000) or (shiftedLeft and 0x380000) or
                (shiftedLeft and 0x1c00000) or (shiftedLeft and 0xe000000) or (shiftedLeft and 0x70000000),
            (shiftedRight and 0x70) or (shiftedRight and 0xe) or (shiftedLeft1 and 0x380) or (shiftedLeft1 and 0x1c00) or
                (shiftedLeft1 and 0xe000),
            0
        )
        restartComposer.S(false)
    } else if (staticItems != null) {
        restartComposer.f(878166250)
        val listState = state.listState
        val refreshEnabled = state.refreshEnabled
        val shiftedLeft = changed shl 6
        val shiftedRight = changed shr 24
        val shiftedLeft1 = changed1 shl 6
        StaticList(
            staticItems, currentModifier, currentKey, refreshEnabled, listState, currentContentPadding, item,
            currentHeader, currentFooter, currentSeparator, currentAppendLoading, currentAppendError, currentEmpty,
            currentRefreshError, currentRefreshLoading, restartComposer,
            (changed and 0x70) or 8 or (changed and 0x380) or (shiftedLeft and 0x70000) or (shiftedLeft and 0x380000) or
                (shiftedLeft and 0x1c00000) or (shiftedLeft and 0xe000000) or (shiftedLeft and 0x70000000),
            (shiftedLeft1 and 0x380) or ((shiftedRight and 0x70) or (shiftedRight and 0xe)) or (shiftedLeft1 and 0x1c00) or
                (shiftedLeft1 and 0xe000),
            0
        )
        restartComposer.S(false)
    } else {
        // The empty branch still opens and closes its own group, keeping group keys apart across
        // branches.
        restartComposer.f(878166803)
        restartComposer.S(false)
    }
    val scope = restartComposer.V()
    if (scope != null) {
        scope.d = object : ee.l_2(2), de.p_2<b1.i_2, Int, rd.m_2> {
            override fun k0(p1: b1.i_2, p2: Int): rd.m_2 {
                PagingContent(
                    state, currentModifier, currentKey, currentContentPadding, item, currentHeader, currentFooter,
                    currentSeparator, currentAppendLoading, currentAppendError, currentEmpty, currentRefreshError,
                    currentRefreshLoading, p1, changed or 1, changed1, defaults
                )
                return rd.m_2.a
            }
        }
    }
}

/**
 * Gathers paging data from the provider and draws it with PagingLazyList. listState is always null
 * here, so the callee remembers its own.
 */
fun <T> PagingViewModelContent(
    viewModel: PagingDataProvider<T>,
    modifier: n1.i_2?,
    key: de.l_2<in T, out Any?>?,
    refreshEnabled: Boolean,
    contentPadding: a1_2?,
    item: de.q_2<in T, in b1.i_2, in Int, rd.m_2>,
    headerContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    footerContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    separator: de.p_2<in b1.i_2, in Int, rd.m_2>?,
    appendLoadingContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    appendErrorContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    emptyContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    refreshErrorContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    refreshLoadingContent: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?,
    composer: b1.i_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    var dirty = changed
    var dirty1 = changed1
    var refresh = refreshEnabled
    val restartComposer = composer.q(-1581095663)
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.I(viewModel)) 4 else 2) or changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.I(modifier)) 32 else 16)
    }
    val keyDefault = defaults and 4
    if (keyDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.I(key)) 256 else 128)
    }
    val refreshDefault = defaults and 8
    if (refreshDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.d(refreshEnabled)) 2048 else 1024)
    }
    val paddingDefault = defaults and 0x10
    if (paddingDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.I(contentPadding)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (restartComposer.I(item)) 131072 else 65536)
    }
    val headerDefault = defaults and 0x40
    if (headerDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (restartComposer.I(headerContent)) 1048576 else 524288)
    }
    val footerDefault = defaults and 0x80
    if (footerDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (restartComposer.I(footerContent)) 8388608 else 4194304)
    }
    val separatorDefault = defaults and 0x100
    if (separatorDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (restartComposer.I(separator)) 67108864 else 33554432)
    }
    val appendLoadingDefault = defaults and 0x200
    if (appendLoadingDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (restartComposer.I(appendLoadingContent)) 536870912 else 268435456)
    }
    val appendErrorDefault = defaults and 0x400
    if (appendErrorDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        dirty1 = changed1 or (if (restartComposer.I(appendErrorContent)) 4 else 2)
    }
    val emptyDefault = defaults and 0x800
    if (emptyDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or (if (restartComposer.I(emptyContent)) 32 else 16)
    }
    val refreshErrorDefault = defaults and 0x1000
    if (refreshErrorDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or (if (restartComposer.I(refreshErrorContent)) 256 else 128)
    }
    val refreshLoadingDefault = defaults and 0x2000
    if (refreshLoadingDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0x1c00) == 0) {
        dirty1 = dirty1 or (if (restartComposer.I(refreshLoadingContent)) 2048 else 1024)
    }
    val currentModifier: n1.i_2?
    val currentKey: de.l_2<in T, out Any?>?
    val currentContentPadding: a1_2?
    val currentHeader: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?
    val currentFooter: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?
    val currentSeparator: de.p_2<in b1.i_2, in Int, rd.m_2>?
    val currentAppendLoading: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?
    val currentAppendError: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?
    val currentRefreshError: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?
    val currentRefreshLoading: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?
    val currentEmpty: de.q_2<in PagingItems, in b1.i_2, in Int, rd.m_2>?
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x16db) == 1170 && restartComposer.t()) {
        restartComposer.w()
        currentModifier = modifier
        currentKey = key
        currentContentPadding = contentPadding
        currentHeader = headerContent
        currentFooter = footerContent
        currentSeparator = separator
        currentAppendLoading = appendLoadingContent
        currentAppendError = appendErrorContent
        currentRefreshError = refreshErrorContent
        currentRefreshLoading = refreshLoadingContent
        currentEmpty = emptyContent
    } else {
        if (modifierDefault != 0) {
            currentModifier = n1.i_2.a_2.O
        } else {
            currentModifier = modifier
        }
        if (keyDefault != 0) {
            currentKey = null
        } else {
            currentKey = key
        }
        if (refreshDefault != 0) {
            refresh = false
        }
        if (paddingDefault != 0) {
            currentContentPadding = e.b_2.c(0.0f, 3)
        } else {
            currentContentPadding = contentPadding
        }
        if (headerDefault != 0) {
            currentHeader = null
        } else {
            currentHeader = headerContent
        }
        if (footerDefault != 0) {
            currentFooter = null
        } else {
            currentFooter = footerContent
        }
        if (separatorDefault != 0) {
            currentSeparator = PagingDefaults.viewModelSeparator
        } else {
            currentSeparator = separator
        }
        if (appendLoadingDefault != 0) {
            currentAppendLoading = PagingDefaults.viewModelAppendLoading
        } else {
            currentAppendLoading = appendLoadingContent
        }
        if (appendErrorDefault != 0) {
            currentAppendError = PagingDefaults.viewModelAppendError
        } else {
            currentAppendError = appendErrorContent
        }
        if (emptyDefault != 0) {
            currentEmpty = null
        } else {
            currentEmpty = emptyContent
        }
        if (refreshErrorDefault != 0) {
            currentRefreshError = PagingDefaults.viewModelRefreshError
        } else {
            currentRefreshError = refreshErrorContent
        }
        if (refreshLoadingDefault != 0) {
            currentRefreshLoading = PagingDefaults.viewModelRefreshLoading
        } else {
            currentRefreshLoading = refreshLoadingContent
        }
        // The paging flow is collected in composition. A new flow instance from pagingData()
        // restarts collection.
        val list = androidx.paging.compose.h_2.a(viewModel.pagingData(), restartComposer)
        val shifted = dirty shl 3
        val shifted1 = dirty1 shl 3
        PagingLazyList(
            list, currentModifier, currentKey, refresh, null, currentContentPadding, item, currentHeader,
            currentFooter, currentSeparator, currentAppendLoading, currentAppendError, currentEmpty,
            currentRefreshError, currentRefreshLoading, restartComposer,
            (dirty and 0x70) or 8 or (dirty and 0x380) or (dirty and 0x1c00) or (shifted and 0x70000) or
                (shifted and 0x380000) or (shifted and 0x1c00000) or (shifted and 0xe000000) or (shifted and 0x70000000),
            ((dirty shr 27) and 0xe) or (shifted1 and 0x70) or (shifted1 and 0x380) or (shifted1 and 0x1c00) or
                (shifted1 and 0xe000),
            16
        )
    }
    val scope = restartComposer.V()
    if (scope != null) {
        val finalRefresh = refresh
        scope.d = object : ee.l_2(2), de.p_2<b1.i_2, Int, rd.m_2> {
            override fun k0(p1: b1.i_2, p2: Int): rd.m_2 {
                PagingViewModelContent(
                    viewModel, currentModifier, currentKey, finalRefresh, currentContentPadding, item, currentHeader,
                    currentFooter, currentSeparator, currentAppendLoading, currentAppendError, currentEmpty,
                    currentRefreshError, currentRefreshLoading, p1, changed or 1, changed1, defaults
                )
                return rd.m_2.a
            }
        }
    }
}

/**
 * Centered 18 sp text row with 20 dp horizontal padding. Its restart goes through
 * PagingTextRestart with the original changed and text.
 */
fun PagingText(changed: Int, composer: b1.i_2, text: String) {
    val restartComposer = composer.q(-1954099414)
    val dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.I(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((dirty and 0xb) == 2 && restartComposer.t()) {
        restartComposer.w()
    } else {
        val modifier = e.b_2.i0(m1_2.f(n1.i_2.a_2.O), 20, 0.0f, 2)
        val alignment = n1.b_2()
        restartComposer.f(733328855)
        val measurePolicy = r0.g_2.c(alignment, false, restartComposer)
        restartComposer.f(-1323940314)
        val density = restartComposer.c(w0_2.e_4) as a3.c_2
        val layoutDirection = restartComposer.c(w0_2.k_3) as a3.k_2
        val viewConfiguration = restartComposer.c(w0_2.o_3) as j2
        val nodeFactory = i2.f_2.a_2.b_4
        val skippableContent = g2.r_2.b(modifier)
        if (restartComposer.a_5 !is b1.d_2) {
            e.b_2.N()
            throw NullPointerException()
        }
        restartComposer.s()
        if (restartComposer.L) {
            restartComposer.m(nodeFactory)
        } else {
            restartComposer.A()
        }
        restartComposer.x = false
        androidx.compose.ui.platform.z_2.A(restartComposer, measurePolicy, i2.f_2.a_2.e_4)
        androidx.compose.ui.platform.z_2.A(restartComposer, density, i2.f_2.a_2.d_4)
        androidx.compose.ui.platform.z_2.A(restartComposer, layoutDirection, i2.f_2.a_2.f)
        m0.b_2.a(0, skippableContent, androidx.appcompat.app.q_2.b(restartComposer, viewConfiguration, i2.f_2.a_2.g, restartComposer), restartComposer, 2058660585, -2137368960)
        val fontSize = e.c_2.N(18)
        c5_2.c(
            text, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, restartComposer,
            (dirty and 0xe) or 0xc00, 0, 65526
        )
        androidx.activity.e_2.c(restartComposer, false, false, true, false)
        restartComposer.S(false)
    }
    val scope = restartComposer.V()
    if (scope != null) {
        scope.d = PagingTextRestart(changed, text)
    }
}

/**
 * Same as PagingStatusWithClick, but with full-width 20 dp horizontal padding, centered content,
 * and NoOpCallback as the default handler.
 */
fun PagingStatusCard(
    text: String?,
    onRetry: de.a_2<rd.m_2>?,
    composer: b1.i_2,
    changed: Int,
    defaults: Int
) {
    var dirty = changed
    val restartComposer = composer.q(2020092569)
    var currentText: String? = text
    if ((changed and 0xe) == 0) {
        val textFlag: Int
        if ((defaults and 1) == 0) {
            textFlag = if (restartComposer.I(text)) 4 else 2
        } else {
            textFlag = 2
        }
        dirty = textFlag or changed
    }
    val onRetryDefault = defaults and 2
    var currentOnRetry: de.a_2<rd.m_2>? = onRetry
    if (onRetryDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.I(onRetry)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && restartComposer.t()) {
        restartComposer.w()
    } else {
        restartComposer.v0()
        if ((changed and 1) != 0 && !restartComposer.Z()) {
            restartComposer.w()
            if ((defaults and 1) != 0) {
                dirty = dirty and 0xe.inv()
            }
        } else {
            if ((defaults and 1) != 0) {
                currentText = e3.m_2.d0(R.string.paging_list_02, restartComposer)
                dirty = dirty and 0xe.inv()
            }
            if (onRetryDefault != 0) {
                currentOnRetry = NoOpCallback
            }
        }
        restartComposer.T()
        val modifierCompanion = n1.i_2.a_2.O
        restartComposer.f(-492369756)
        val cached = restartComposer.c0()
        val interactionSource = if (cached === b1.i_2.a_2.a) android.support.v4.media.a_2.d(restartComposer) else cached
        restartComposer.S(false)
        val modifier = e.b_2.i0(
            m1_2.f(o0.t_2.c(modifierCompanion, interactionSource as q0.l_2, null, false, null, currentOnRetry, 28)),
            20, 0.0f, 2
        )
        val alignment = n1.b_2()
        restartComposer.f(733328855)
        val measurePolicy = r0.g_2.c(alignment, false, restartComposer)
        restartComposer.f(-1323940314)
        val density = restartComposer.c(w0_2.e_4) as a3.c_2
        val layoutDirection = restartComposer.c(w0_2.k_3) as a3.k_2
        val viewConfiguration = restartComposer.c(w0_2.o_3) as j2
        val nodeFactory = i2.f_2.a_2.b_4
        val skippableContent = g2.r_2.b(modifier)
        if (restartComposer.a_5 !is b1.d_2) {
            e.b_2.N()
            throw NullPointerException()
        }
        restartComposer.s()
        if (restartComposer.L) {
            restartComposer.m(nodeFactory)
        } else {
            restartComposer.A()
        }
        restartComposer.x = false
        androidx.compose.ui.platform.z_2.A(restartComposer, measurePolicy, i2.f_2.a_2.e_4)
        androidx.compose.ui.platform.z_2.A(restartComposer, density, i2.f_2.a_2.d_4)
        androidx.compose.ui.platform.z_2.A(restartComposer, layoutDirection, i2.f_2.a_2.f)
        m0.b_2.a(0, skippableContent, androidx.appcompat.app.q_2.b(restartComposer, viewConfiguration, i2.f_2.a_2.g, restartComposer), restartComposer, 2058660585, -2137368960)
        c5_2.c(
            currentText, null, 0L, e.c_2.N(18), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, restartComposer,
            (dirty and 0xe) or 0xc00, 0, 65526
        )
        androidx.activity.e_2.c(restartComposer, false, false, true, false)
        restartComposer.S(false)
    }
    val scope = restartComposer.V()
    if (scope != null) {
        val finalText = currentText
        val finalOnRetry = currentOnRetry
        scope.d = object : ee.l_2(2), de.p_2<b1.i_2, Int, rd.m_2> {
            override fun k0(p1: b1.i_2, p2: Int): rd.m_2 {
                PagingStatusCard(finalText, finalOnRetry, p1, changed or 1, defaults)
                return rd.m_2.a
            }
        }
    }
}

/**
 * Draws a progress indicator, not text. The text parameter is resolved and kept for restarts but
 * is never displayed.
 */
fun PagingLoadingFooter(
    text: String?,
    composer: b1.i_2,
    changed: Int,
    defaults: Int
) {
    var currentText = text
    val restartComposer = composer.q(-1705333863)
    val forceFlag = changed and 1
    // Only a forced restart can run the body; when skipping is allowed, it is always skipped,
    // because text has no dirty slot.
    if (forceFlag == 0 && restartComposer.t()) {
        restartComposer.w()
    } else {
        restartComposer.v0()
        if (forceFlag != 0 && !restartComposer.Z()) {
            restartComposer.w()
        } else if ((defaults and 1) != 0) {
            currentText = e3.m_2.d0(R.string.paging_list_01, restartComposer)
        }
        restartComposer.T()
        val modifier = e.b_2.i0(m1_2.f(n1.i_2.a_2.O), 20, 0.0f, 2)
        val alignment = n1.b_2()
        restartComposer.f(733328855)
        val measurePolicy = r0.g_2.c(alignment, false, restartComposer)
        restartComposer.f(-1323940314)
        val density = restartComposer.c(w0_2.e_4) as a3.c_2
        val layoutDirection = restartComposer.c(w0_2.k_3) as a3.k_2
        val viewConfiguration = restartComposer.c(w0_2.o_3) as j2
        val nodeFactory = i2.f_2.a_2.b_4
        val skippableContent = g2.r_2.b(modifier)
        if (restartComposer.a_5 !is b1.d_2) {
            e.b_2.N()
            throw NullPointerException()
        }
        restartComposer.s()
        if (restartComposer.L) {
            restartComposer.m(nodeFactory)
        } else {
            restartComposer.A()
        }
        restartComposer.x = false
        androidx.compose.ui.platform.z_2.A(restartComposer, measurePolicy, i2.f_2.a_2.e_4)
        androidx.compose.ui.platform.z_2.A(restartComposer, density, i2.f_2.a_2.d_4)
        androidx.compose.ui.platform.z_2.A(restartComposer, layoutDirection, i2.f_2.a_2.f)
        m0.b_2.a(0, skippableContent, androidx.appcompat.app.q_2.b(restartComposer, viewConfiguration, i2.f_2.a_2.g, restartComposer), restartComposer, 2058660585, -2137368960)
        z1_2.a(0.0f, 0, 7, 0L, restartComposer, null)
        androidx.activity.e_2.c(restartComposer, false, false, true, false)
        restartComposer.S(false)
    }
    val scope = restartComposer.V()
    if (scope != null) {
        val finalText = currentText
        scope.d = object : ee.l_2(2), de.p_2<b1.i_2, Int, rd.m_2> {
            override fun k0(p1: b1.i_2, p2: Int): rd.m_2 {
                PagingLoadingFooter(finalText, p1, changed or 1, defaults)
                return rd.m_2.a
            }
        }
    }
}
