/*
 * Registers the Koin bindings for the quilt screen: a new instance of each dependency per lookup,
 * and a view model built around a QuiltDelegate that is resolved from this same module.
 */
@file:JvmName("KoinQuiltModuleKt")

package com.alsabex.selfcare.v2.quiltV2.di

import com.alsabex.selfcare.v2.quiltV2.viewmodel.BaseQuiltVM as BaseQuiltViewModel
import com.alsabex.selfcare.v2.quiltV2.viewmodel.QuiltDelegateImpl
import viewmodel.QuiltViewModel2 as QuiltDelegate
import app.settings2.FeatureFlagStore
import com.bumptech.glide.Glide.with
import app.mapping.LoadingController
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val quiltAccmngModule = module {
    factory { FeatureFlagStore(get(), get()) }
    factory { LoadingController(get()) }
    factory { dashboard.DashboardController(get()) }
    // Built from QuiltDelegateImpl with three injected values and a Glide request manager for the
    // context registered with Koin.
    factory<QuiltDelegate> {
        QuiltDelegateImpl(
            get(),
            get(),
            with(androidContext()),
            get()
        )
    }

    viewModel<BaseQuiltViewModel> {
        BaseQuiltViewModel.BaseQuiltViewModelImpl(delegate = get())
    }
}
