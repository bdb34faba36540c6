package n9

import com.melvozo.hikararemotecontroller.network.beans.SongInfo

/** A YouTube song as the order code reads it: ordered by its song id, with its video id. */
data class YoutubeSongItem2(
    val songId: String,
    val videoId: String,
    override val songName: String,
    override val singer: String,
) : SongInfo {
    override val id: String get() = songId
    override fun isThirdPartySource() = true
    override fun isLrcTypeDefault() = false
    override fun hasMultiChannelLrc() = false
    override fun isDuet() = false
}
