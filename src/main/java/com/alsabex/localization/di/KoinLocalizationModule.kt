/*
 * Koin wiring for localization that registers one Room database under the "RoomDataBase"
 * qualifier. It also registers one LocalizationRepository, exposed as LocalizationContract, built
 * from that database and a LocalizationRetrofitApi resolved elsewhere in the graph.
 */
package com.alsabex.localization.di

import androidx.room.Room
import com.alsabex.localization.db.LocalizationRoomDataBase
import com.alsabex.localization.repo.LocalizationRepository
import contract.LocalizationContract
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val localizationModule = module {

    // The qualifier name must match the named("RoomDataBase") lookup below, or the repository's
    // database cannot be resolved.
    single(qualifier = named("RoomDataBase")) {
        Room.databaseBuilder(
            androidContext().applicationContext,
            LocalizationRoomDataBase::class.java,
            "localization.db").apply { a() }.build()
    }

    // single makes one repository for all injections, so the cached translations map is shared
    // between components.
    single<LocalizationContract> { LocalizationRepository(
        localizationRoomDataBase = get(qualifier = named("RoomDataBase")),
        localizationRetrofitApi = get()) }
}
