/*
 * Fixes the song list view model's item type to plain SongInfo for subclasses.
 */
package app.songlist

import com.melvozo.hikararemotecontroller.network.beans.SongInfo

abstract class SongInfoViewModelBase: SongListBaseViewModel<SongInfo>()
