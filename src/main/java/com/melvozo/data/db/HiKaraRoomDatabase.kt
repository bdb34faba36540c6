/*
 * Abstract Room database type that also implements the app's AppDatabase interface.
 */
package com.melvozo.data.db

import androidx.room.RoomDatabase

import app.db.AppDatabase

abstract class HiKaraRoomDatabase : RoomDatabase(), AppDatabase {

}
