/*
 * Adapts one YouTube entry to SongInfo. Its four flag methods return fixed values: not the default
 * lyric type, no multi-channel lyrics, not a duet, and a third-party source.
 */
package n9

import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import com.melvozo.hikararemotecontroller.network.beans.YoutubeStatusDetail

data class YoutubeSongItem(
    private val itemId: String,
    val videoId: String,
    val image: String,
    private val displayTime: String,
    private val isLive: Boolean,
    val createdDate: String,
    val isValid: Boolean,
    val statusDetail: YoutubeStatusDetail?,
    override val singer: String,
    override val songName: String,
    val songId: String
) : SongInfo {
    /**
     * The SongInfo id is songId, not itemId.
     */
    override val id: String get() = songId

    override fun isLrcTypeDefault(): Boolean = false

    override fun hasMultiChannelLrc(): Boolean = false

    override fun isDuet(): Boolean = false

    override fun isThirdPartySource(): Boolean = true
}
