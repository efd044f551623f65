/*
 * Registers a Koin factory, so every injection builds a new RewardsRemoteDataSource from
 * RewardsApi.
 */
package com.alsabex.selfcare.core.di

import com.alsabex.selfcare.data.datasources.remote.RewardsRemoteDataSource
import app.api.RewardsApi
import org.koin.dsl.module

val dataSourceModule = module {

    factory {
        RewardsRemoteDataSource(get<RewardsApi>())
    }

}
