package ui.interactive

import android.content.Context

import kotlin.jvm.internal.Lambda

object DanmakuView {

    /**
     * Hosts the danmaku Android view inside Compose; the view and its context are built once by
     * the factory and kept across recompositions.
     */
    fun renderDanmaku(modifier: n1.i_2, state: EventHolder, composer: b1.i_2, changedFlags: Int) {
        val restartComposer = composer.q(1400816395)
        restartComposer.f(773894976)
        restartComposer.f(-492369756)
        var rememberedValue = restartComposer.c0()
        if (rememberedValue == b1.i_2.a_2.a) {
            // The coroutine scope is tied to the composition context and remembered, so callbacks
            // launched from the view are cancelled when it leaves.
            val compositionContext = b1.y0_2.i(restartComposer)
            val scopeHolder = b1.n0_2(compositionContext)
            restartComposer.H0(scopeHolder)
            rememberedValue = scopeHolder
        }
        restartComposer.S(false)
        val coroutineScope = (rememberedValue as b1.n0_2).O
        restartComposer.S(false)
        val localDensity = androidx.compose.ui.platform.w0_2.e_4
        // Text size, margins and shadow radius are converted to pixels here with the current
        // density because the view works in pixels.
        val textSize = (restartComposer.c(localDensity) as a3.c_2).z0(e.c_2.N(14))
        val textColor = s1.t_2.b((restartComposer.c(y0.h_2.a_5) as y0.g_2).i(), 0.75f)
        val marginRight = (restartComposer.c(localDensity) as a3.c_2).r0(10f)
        val density = restartComposer.c(localDensity) as a3.c_2
        val wideSpacing = 5f
        val horizontalMargin = ee.b0_2.Q(density.h0(wideSpacing))
        val verticalMargin = ee.b0_2.Q((restartComposer.c(localDensity) as a3.c_2).h0(3f))
        val textShadowRadius = ee.b0_2.Q((restartComposer.c(localDensity) as a3.c_2).h0(wideSpacing))

        class DanmakuViewFactory : Lambda<ef.c_2>(1), Function1<Context, ef.c_2> {
            override fun invoke(p1: Context): ef.c_2 {
                val context = p1
                val danmakuContext = ze.d_2()
                val cacheStuffer = DanmakuCacheStuffer(e.c_2.o0(textColor), verticalMargin, textShadowRadius)
                val displayer = danmakuContext.S
                // Each setting is written only when it differs, so the change counters and
                // notifications fire only for real changes.
                if (cacheStuffer != displayer.Q) {
                    displayer.Q = cacheStuffer
                }
                if (danmakuContext.O != horizontalMargin) {
                    danmakuContext.O = horizontalMargin
                    displayer.P.l = horizontalMargin
                    val marginFlags = danmakuContext.T
                    marginFlags.c++
                    marginFlags.b++
                    danmakuContext.a(ze.d_2.b_2.DANMAKU_MARGIN, horizontalMargin)
                }
                // A speed factor of 2.0 doubles the scroll duration; for example a base of 4000
                // gives 8000.
                if (danmakuContext.P != 2.0f) {
                    danmakuContext.P = 2.0f
                    val factory = danmakuContext.V
                    val scrollDuration = factory.g
                    if (scrollDuration != null && factory.h != null) {
                        if (scrollDuration.P != 2.0f) {
                            scrollDuration.P = 2.0f
                            scrollDuration.Q = (scrollDuration.O * 2.0f).toLong()
                        }
                        factory.b()
                    }
                    val speedFlags = danmakuContext.T
                    speedFlags.a++
                    speedFlags.b++
                    danmakuContext.a(ze.d_2.b_2.SCROLL_SPEED_FACTOR, 2.0f)
                }
                val maximumNumsTag = ze.d_2.b_2.MAXIMUM_NUMS_IN_SCREEN
                danmakuContext.U.d("1011_Filter", true)
                danmakuContext.U.c("1012_Filter", true)
                // -1 is passed as the maximum on-screen count, together with the two filters
                // enabled above.
                danmakuContext.a(maximumNumsTag, -1)
                // Overlapping is enabled for key 1; the filter is fetched or created before the
                // map is applied to it.
                val overlappingMap = e.b_2.Y(Pair(1, true))
                danmakuContext.R = true
                val filters = danmakuContext.U
                val overlappingFilter = filters.c.get("1019_Filter") as xe.i_2.e_2?
                (overlappingFilter ?: filters.c("1019_Filter", false)).b(overlappingMap)
                danmakuContext.T.c++
                danmakuContext.a(ze.d_2.b_2.OVERLAPPING_ENABLE, overlappingMap)
                val parser: bf.a_2 = DanmakuConfigProvider()
                val danmakuView = ef.c_2(context)
                danmakuView.S = true
                danmakuView.setCallback(
                    DanmakuViewCallback(danmakuView, coroutineScope, state, danmakuContext, textSize, marginRight)
                )
                danmakuView.c()
                danmakuView.Q.a = danmakuContext
                val drawHandler = danmakuView.Q
                drawHandler.i = parser
                val timer = parser.a
                if (timer != null) {
                    drawHandler.h = timer
                }
                // The handler is configured and message 5 is sent only after context, parser and
                // timer are set, so the first frame sees a complete setup.
                danmakuView.Q.g = danmakuView.O
                val handler = danmakuView.Q
                handler.f = false
                handler.b = handler.c_2()
                handler.p = false
                handler.sendEmptyMessage(5)
                return danmakuView
            }
        }

        // Shifting the flags by 3 moves the modifier's changed bits to the slot of the view host's
        // second parameter.
        b3.b_2.a(DanmakuViewFactory(), modifier, null, restartComposer, changedFlags shl 3 and 0x70, 4)
        val endRestartGroup = restartComposer.V()
        // A null restart scope means nothing read here can trigger recomposition, so no restart
        // lambda is registered.
        if (endRestartGroup != null) {
            class DanmakuViewContent : Lambda<Unit>(2), Function2<b1.i_2, Int, Unit> {
                override fun invoke(p1: b1.i_2, p2: Int) {
                    renderDanmaku(modifier, state, p1, changedFlags or 1)
                }
            }
            endRestartGroup.d = DanmakuViewContent()
        }
    }
}
