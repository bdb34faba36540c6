/*
 * Identity mapper: as the exit target, it slides the panel down by its full height.
 */
package app.equalizer.ui

/**
 * 受け取ったサイズをそのままスライド量として返す。
 */
internal object ToIntMapperAlt : (Int) -> Int {
    override operator fun invoke(value: Int): Int = value
}
