/*
 * Room database that exposes the DAO the localization repository reads and writes through.
 */
package com.alsabex.localization.data.local

import androidx.room.RoomDatabase
import app.data.language.DataSource2

abstract class LocalizationDatabase : RoomDatabase() {

    abstract fun localizationDao(): DataSource2

}
