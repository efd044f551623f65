/*
 * Binds one shared RewardRepository instance, built from RewardViewModelSource, in Koin.
 */
package com.alsabex.selfcare.core.di

import usecase.GetRewardsListUseCase as RewardRepository
import org.koin.dsl.module
import reward2.RewardViewModelSource

val domainModule = module {
    single { RewardRepository(get<RewardViewModelSource>()) }
}
