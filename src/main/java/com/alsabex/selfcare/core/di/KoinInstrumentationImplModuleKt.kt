/*
 * Wires the app's analytics and tracking implementations into Koin, binding each to the interface
 * callers inject. Every definition is a factory, so each injection builds a new instance and
 * nothing is shared between callers.
 */
package com.alsabex.selfcare.core.di

import app.tracking.AddonsHolder
import app.tracking.AddonsProvider
import app.tracking.BoostTracker
import app.tracking.ClevertapBoostTracker
import analytics.ActionTracker
import analytics.DashboardTracker
import analytics3.AnalyticsTracker
import app.bills.analytics.BillsTracker
import app.bills.analytics.BillsTracking
import com.alsabex.selfcare.v2.dashboard.instrumentation.DashboardInstrumentationImpl
import app.instrumentation.EventInstrumentation
import eventtracking.EventInstrumentationImpl
import help.ClevertapHelpTracker
import help.HelpTracker
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import analytics4.ProfileAnalytics
import analytics4.ProfileEventSink
import app.settings.tracking.SettingsTracker
import app.settings.tracking.SettingsTrackerImpl
import tracking.NewRelicTrackingCallbacks
import tracking.TrackingCallbacks
import tracking.ContactUsTracker
import tracking.ContactUsTrackerImpl
import app.analytics.OnboardingAnalytics

val instrumentationImplModule = module {
    factory<EventInstrumentation> { EventInstrumentationImpl() }
    factory<AnalyticsTracker> { DashboardInstrumentationImpl() }
    factory<BillsTracking> { BillsTracker() }
    factory<ProfileEventSink> { ProfileAnalytics() }
    // androidContext() needs Koin to have been started with an Android context, or this definition
    // fails when resolved.
    factory<HelpTracker> { ClevertapHelpTracker(androidContext())}
    // get() pulls the constructor argument from the Koin graph, so a matching definition must be
    // loaded or resolution fails.
    factory<AddonsProvider> { AddonsHolder(get()) }
    factory<SettingsTracker> { SettingsTrackerImpl() }
    factory<BoostTracker> { ClevertapBoostTracker() }
    factory<TrackingCallbacks> {NewRelicTrackingCallbacks()}
    factory<ActionTracker> {DashboardTracker()}
    factory<ContactUsTracker> { ContactUsTrackerImpl() }
    // No interface is given here, so callers must request OnboardingAnalytics by its concrete
    // type.
    factory { OnboardingAnalytics() }
}
