package n9

import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import com.melvozo.hikararemotecontroller.network.beans.YoutubeStatusDetail

data class YoutubeSongItem(
    private val id: String,
    private val videoId: String,
    private val image: String,
    private val displayTime: String,
    private val isLive: Boolean,
    private val createdDate: String,
    private val isValid: Boolean,
    private val statusDetail: YoutubeStatusDetail?,
    private val singer: String,
    private val songName: String,
    private val songId: String
) : SongInfo {
    /**
     * These getters return the song fields; id and videoId are not exposed through SongInfo.
     */
    override fun getSinger(): String = singer

    override fun getSongName(): String = songName

    /**
     * getId returns songId, not the item's own id.
     */
    override fun getId(): String = songId

    override fun isDefaultLrc(): Boolean = false

    override fun hasMultiChannelLrc(): Boolean = false

    override fun isDuet(): Boolean = false

    /**
     * Marked as a third-party source, with no default, multichannel or duet lyrics.
     */
    override fun isThirdPartySource(): Boolean = true
}
