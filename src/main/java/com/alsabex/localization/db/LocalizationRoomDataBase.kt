/*
 * Room database whose only exposed accessor is the language DAO that the localization repository
 * reads and writes.
 */
package com.alsabex.localization.db

import androidx.room.RoomDatabase
import dao.LanguageDao

abstract class LocalizationRoomDataBase : RoomDatabase() {
    abstract fun languageDao(): LanguageDao
}
