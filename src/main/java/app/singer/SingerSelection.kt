/*
 * Models a selection result as either one name or several names.
 */
package app.singer

/**
 * 歌手選択結果を表す sealed interface。
 */
sealed interface SingerSelection {
    class SingerName(val name: String) : SingerSelection

    class SingerList(val singers: List<String>) : SingerSelection
}
