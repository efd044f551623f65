/*
 * Registers for Koin a shared Room database, a Retrofit-built LocalizationApi, and a
 * LocalizationRepository bound as SettingsProvider.
 */
package com.alsabex.localization.data.di

import androidx.room.Room
import app.api.localization.LocalizationApi
import com.alsabex.localization.data.local.LocalizationDatabase
import com.alsabex.localization.data.repository.LocalizationRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import app.settings.SettingsProvider

val localizationModule = module {
    // Shared under the RoomDataBase qualifier; fallbackToDestructiveMigration makes Room drop and
    // recreate tables when no migration covers a version change.
    single<LocalizationDatabase>(qualifier = named("RoomDataBase")) {
        Room.databaseBuilder(
            androidContext().applicationContext,
            LocalizationDatabase::class.java,
            "localization.db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }
    factory { get<Retrofit>(named("base")).create(LocalizationApi::class.java) }
    factory<SettingsProvider> {
        // This is a factory, so each injection gets a new repository with its own empty
        // translations map.
        LocalizationRepository(
            database = get<LocalizationDatabase>(qualifier = named("RoomDataBase")),
            apiService = get<LocalizationApi>()
        )
    }
}
