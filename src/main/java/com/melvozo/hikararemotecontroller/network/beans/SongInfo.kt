/*
 * A read-only song view: identity, title, singer and flag checks that callers use instead of raw
 * numeric codes.
 */
package com.melvozo.hikararemotecontroller.network.beans

interface SongInfo {
    val id: String
    val songName: String
    val singer: String
    fun isThirdPartySource(): Boolean
    fun isLrcTypeDefault(): Boolean
    fun hasMultiChannelLrc(): Boolean
    fun isDuet(): Boolean
}
