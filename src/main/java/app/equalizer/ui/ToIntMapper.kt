/*
 * Identity mapper: as the enter offset, it starts the panel one full height below.
 */
package app.equalizer.ui

/**
 * 受け取ったサイズをそのままスライド量として返す。
 */
internal object ToIntMapper : (Int) -> Int {
    override operator fun invoke(value: Int): Int = value
}
