/*
 * Route prefixes for the navigation graph; each object's string begins its destinations' paths,
 * such as song_table/singer_list/3.
 */
package app.ui.route

sealed class Route(val route: String) {
    object SettingRoute : Route("setting")
    object JoinRoute : Route("interactive")
    object OblaFenListRoute : Route("order_song_list")
    object SongTableRoute : Route("song_table")
    object ControllerRoute : Route("controller")
}
