package ui.interactive

/**
 * Supplies the parser result for the danmaku view as a fixed object built from 0 and false, so no
 * external data is loaded.
 */
class DanmakuConfigProvider : bf.a_2() {
    override fun a(): ze.f_2 {
        return ze.f_2(0, false)
    }
}
