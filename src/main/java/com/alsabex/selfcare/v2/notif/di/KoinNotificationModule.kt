/*
 * Declares the Koin bindings for notifications: one shared Room database, a new repository or API
 * holder on each injection, and the notification view model.
 */
package com.alsabex.selfcare.v2.notif.di

import androidx.room.Room
import com.alsabex.selfcare.data.model.notification.NotificationDatabase
import com.alsabex.selfcare.discover.viewmodel.NotificationViewModel
import com.alsabex.selfcare.v2.notif.data.NotificationRepository2
import database.DatabaseMigrations
import notification.NotificationApiHolder
import notification.NotificationRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val notifModule = module {
    single {
        // Queries are allowed on the main thread, upgrades use the listed migrations, and a
        // downgrade recreates the database instead of failing.
        Room.databaseBuilder(androidApplication(), NotificationDatabase::class.java, "selfcare.db")
                .allowMainThreadQueries()
                .addMigrations(*DatabaseMigrations.MIGRATIONS)
                .fallbackToDestructiveMigrationOnDowngrade()
                .build()
    }

    factory { NotificationRepository(get(), get()) }
    factory { NotificationApiHolder(get()) }
    factory { NotificationRepository2(get(), get()) }

    viewModel { NotificationViewModel(get()) }
}
