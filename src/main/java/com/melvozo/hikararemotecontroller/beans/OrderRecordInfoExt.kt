package com.melvozo.hikararemotecontroller.beans

import com.melvozo.hikararemotecontroller.network.beans.SongInfo

/** The receiver form the song lists call. */
fun SongInfo.toOrderRecordInfo(): OrderRecordInfo = toOrderRecordInfo(this)
