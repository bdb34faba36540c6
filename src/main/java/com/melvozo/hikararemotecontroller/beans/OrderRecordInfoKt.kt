/*
 * Converts a SongInfo into an OrderRecordInfo, picking fields by its concrete type. Both branches
 * add the current profile id, profile name and device id, with "" where the id or profile name is
 * null. JvmName keeps the Java-facing class name OrderRecordInfoKt.
 */
@file:JvmName("OrderRecordInfoKt")

package com.melvozo.hikararemotecontroller.beans

import app.core.ProfileStore
import app.qrscan.AppSettings
import n9.YoutubeSongItem2
import com.melvozo.hikararemotecontroller.network.beans.SongInfo
import com.melvozo.hikararemotecontroller.network.beans.SongInfoDetail

fun toOrderRecordInfo(songInfo: SongInfo): OrderRecordInfo {
    val orderRecordInfo : OrderRecordInfo
    // Copies the detailed song fields and stores isDuet() as 1 or 0.
    if (songInfo is SongInfoDetail) {
        orderRecordInfo = OrderRecordInfo(
            songId = songInfo.id,
            source = songInfo.source,
            songName = songInfo.songName,
            singer = songInfo.singer,
            isDuet = if (songInfo.isDuet()) 1 else 0,
            userId = AppSettings.profileId ?: "",
            nickName = ProfileStore.loadProfile()?.name ?: "",
            clientId = AppSettings.deviceId2,
            lrcType = songInfo.lrcType,
            dossierName = songInfo.dossierName,
            songTime = songInfo.songTime,
            lineWriter = songInfo.lineWriter,
            songWriter = songInfo.songWriter,
            lrcChannel = songInfo.lrcChannel
        )
    } else if (songInfo is YoutubeSongItem2) {
        // Stores videoId in dossierName. Source, isDuet, lrcType and lrcChannel stay 0, and
        // songTime and both writer fields stay "".
        orderRecordInfo = OrderRecordInfo(
            songId = songInfo.songId,
            songName = songInfo.songName,
            singer = songInfo.singer,
            userId = AppSettings.profileId ?: "",
            nickName = ProfileStore.loadProfile()?.name ?: "",
            clientId = AppSettings.deviceId2,
            dossierName = songInfo.videoId
        )
    } else {
        // Any other SongInfo subtype stops here instead of yielding a partly filled record.
        throw IllegalStateException("Unknown song info type!")
    }
    return orderRecordInfo
}
