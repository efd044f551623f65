/*
 * Checks two splash start-up paths: a full activity run that must fetch config and localisation
 * and then start the guest intro, and a unit-level run of LocalizationSdk with a stubbed
 * SettingsProvider whose first languages fetch fails. The second test counts fetches through the
 * stub to show the SDK retries once and then succeeds.
 */
package com.alsabex.selfcare.v2.splash

import app.settings.SettingsProvider
import com.alsabex.localization.LocalizationSdk
import com.alsabex.selfcare.AppDriver.online
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.activity.HomeIntroScreen
import io.reactivex.Maybe
import io.reactivex.Observable
import language.LanguageRequest
import language.SupportedLanguageRequest
import language.dto.SupportedLanguagesDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J2: the splash loads the global config and the localisation from the server, then opens the guest intro. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class SplashRouteTest {

    @Test
    fun splashLoadsConfigAndTextsThenOpensTheIntroForAGuest() {
        online()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // peek waits for the started activity without taking it, so nextStartedActivity below can
        // still read it.
        waitFor { shadowOf(splash).peekNextStartedActivity() }

        assertTrue(splash.viewModel.configFetched && splash.viewModel.localizationSuccessful)
        assertEquals(HomeIntroScreen::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun aFailedLanguagesFetchIsTriedOnceMore() {
        var fetches = 0
        // localize returns its key unchanged, and the validation and enabled checks always
        // succeed, so the only variable is the fetch.
        val sdk = LocalizationSdk(object : SettingsProvider {
            override fun localize(key: String): CharSequence = key
            // defer re-runs the block on each subscription, so a retry raises the counter: the
            // first call gets an IOException and the second gets an empty language list.
            override fun fetchConfig(request: SupportedLanguageRequest): Observable<SupportedLanguagesDto> = Observable.defer {
                if (++fetches == 1) Observable.error<SupportedLanguagesDto>(java.io.IOException("offline"))
                else Observable.just(SupportedLanguagesDto(emptyList()))
            }
            override fun observeEnabled(): Maybe<Boolean> = Maybe.just(true)
            override fun validate(request: LanguageRequest): Observable<Pair<Boolean, String?>> = Observable.just(true to null)
        })

        // With no languages returned, the SDK settles on "en_us" with no second value.
        assertEquals("en_us" to null, sdk.initLocalizationSdk(SupportedLanguageRequest("selfcare", null)).blockingGet())
        // Two fetches means one failure followed by exactly one retry.
        assertEquals(2, fetches)
    }
}
