/*
 * Registers the app's HTTP stack with Koin: certificate pinning, a trust manager, the User-Agent
 * string, request interceptors, the Chucker inspector, token authenticators and two OkHttp
 * clients. Because of createdAtStart = false, singles are built lazily on first get, while
 * factories build a new instance on every get. The "api_client" client is derived from the
 * "default" client, so it first runs all of default's interceptors and then its own. Interceptors
 * run on outgoing requests in the order they were added.
 */
package com.alsabex.selfcare.core.di

import android.os.Build
import app.network2.MockInterceptor
import app.network2.RequestIdInterceptor
import app.auth.HostRewriteInterceptor
import app.auth.TokenAuthenticator
import app.auth.TokenInterceptor
import app.flags.ChuckerSettings as ChuckerFlags
import app.http.PassThroughInterceptor
import app.remoteconfig.BackendAbTestConfig
import app.remoteconfig.RemoteConfigProxy
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.alsabex.modules.login.api.service.VersionLocaleInterceptor
import config.AppConfig
import event.UserInvalidListener
import preferences2.Category
import interceptors.HeaderInterceptor
import app.network.RateLimitInterceptor as TailInterceptor
import app.network.ApiRequestInterceptor
import app.network.ForbiddenInterceptor
import app.network.RefreshWaitInterceptor
import app.network.SigningInterceptor
import app.network.TokenRefreshAuthenticator
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import preferences.CategoryProxyHandler
import preferences.SharedPreferencesStore
import login.LoginPreference
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

// Shared Network Modules
val networkModule = module (createdAtStart = false) {
    // -------------- Security ------------------------------------------------
    factory {
        // OkHttp accepts the connection if any certificate in the chain matches any of the three
        // pins. The leading * matches exactly one subdomain label, so a.backend.example is covered
        // but a.b.backend.example is not.
        CertificatePinner.Builder()
            .add(
                "*.backend.example",
                "sha256/1MJM3+Ilr6OjzKlSYUsSC3rYHVAJDvnU3YHESnh7i0A=",
                "sha256/amMeV6gb9QNx0Zf7FtJ19Wa/t2B7KpCF/1n2Js3UuSU=",
                "sha256/K87oWBWM9UZfyddvDfoxL+8lpNyoUB2ptGtn0fv6G2Q="
            )
            .build()
    }
    // Binding to both types lets a get of X509TrustManager or of TrustManager resolve here, with a
    // new instance each time.
    factory<X509TrustManager> { TrustAllCertsManager() } bind TrustManager::class

    // This is a single, so the string is built once and keeps the locale from first resolution; it
    // reads like "selfcare/1.36.3_SAMPLE Android/13 <model>/en_US".
    single (named("User-Agent")) {
        "selfcare/1.36.3_SAMPLE Android/" + Build.VERSION.RELEASE + " " + Build.MODEL + "/" + Locale.getDefault()
    }

    // -------------- Request Interceptors ------------------------------------------------
    factory { ApiRequestInterceptor(get<String>(named("User-Agent")), get(), get()) }
    factory { RefreshWaitInterceptor() }
    factory { VersionLocaleInterceptor("cl", get()) }
    factory { HeaderInterceptor(get(), get()) }
    // This is a factory, so every resolution creates a new config proxy for the new interceptor.
    factory { RequestIdInterceptor(RemoteConfigProxy.create(BackendAbTestConfig::class.java)) }
    factory { HostRewriteInterceptor(get()) }
    factory { MockInterceptor(get<LoginPreference>(), false) }
    factory { TailInterceptor() }
    // The Application must implement UserInvalidListener, otherwise this cast throws
    // ClassCastException when the interceptor is resolved.
    factory { ForbiddenInterceptor(androidApplication() as UserInvalidListener) }
    factory { SigningInterceptor(get<String>(named("User-Agent")), get(), get()) }
    factory {
        val interceptor = HttpLoggingInterceptor()
        // With Level.NONE this interceptor writes nothing, even though the api_client chain
        // includes it.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        interceptor
    }

    // -------------- Chucker ------------------------------------------------
    single {
        val chuckerClass = ChuckerFlags::class.java
        val category = chuckerClass.getAnnotation(Category::class.java)
        // Creation of this single fails with IllegalArgumentException unless ChuckerFlags is an
        // interface carrying @Category, because the proxy below needs both.
        require(chuckerClass.isInterface && category != null) {
            "Class $chuckerClass is not an interface or lacks @Category annotation"
        }
        // The flags interface is implemented by a dynamic proxy
        val chuckerFlags = Proxy.newProxyInstance(
            androidx.navigation.AppContextHolder.context.classLoader,
            arrayOf(chuckerClass),
            CategoryProxyHandler(SharedPreferencesStore(androidx.navigation.AppContextHolder.context, category), chuckerClass.simpleName)
        ) as ChuckerFlags
        val context = androidContext()
        chuckerFlags.isInspectorEnabled()
        val retentionPeriod = RetentionManager.Period.ONE_HOUR
        // Only the context is passed, so every other Chucker option keeps its default.
        ChuckerInterceptor(androidContext())
    }

    factory { PassThroughInterceptor(androidContext(), null, null, null, null, 1) }

    // -------------- Misc Interceptors ------------------------------------------------
    factory {TokenInterceptor()}

    // -------------- Misc Authenticators ------------------------------------------------
    single { TokenRefreshAuthenticator(androidApplication() as UserInvalidListener, get(), inject(), get()) }
    // Passing inject() hands over a Lazy, so that dependency is resolved only when first used.
    single { TokenAuthenticator(androidApplication() as UserInvalidListener, get(), inject(), get()) }

    // -------------- Main Network Client ------------------------------------------------
    single (named("default")) {
        val appConfig: AppConfig = get()

        // Reads allow 45 seconds but connections only 5. The order below is the order in which
        // each request passes through these interceptors.
        val builder = OkHttpClient.Builder()
            .readTimeout(45, TimeUnit.SECONDS)
            .connectTimeout(5, TimeUnit.SECONDS)
            .addInterceptor(get<VersionLocaleInterceptor>())
            .addInterceptor(get<RequestIdInterceptor>())
            .addInterceptor(get<HeaderInterceptor>())
            .addInterceptor(get<ForbiddenInterceptor>())
            .addInterceptor(get<SigningInterceptor>())
            .addInterceptor(get<MockInterceptor>())

            // certificate pinning
            if (appConfig.baseUrl.equals(appConfig.prodUri, ignoreCase = true) && (Build.VERSION.SDK_INT < 24)) {
                // The pinner is attached only when baseUrl equals prodUri, ignoring case, and the
                // device runs below API 24; in every other case no pinning is set.
                builder.certificatePinner(get<CertificatePinner>())
            }

            // This is added after the pinning check, so it stays last among the default client's
            // interceptors.
            builder.addInterceptor(get<TailInterceptor>())

        // Return the built OkHttpClient
        builder.build()
    }

    single (named("api_client")) {
        // newBuilder copies default's settings and interceptor list, so the interceptors added
        // here run after TailInterceptor. The authenticator is invoked when a response is 401.
        get<OkHttpClient>(named("default")).newBuilder()
            .addInterceptor(get<RefreshWaitInterceptor>())
            .addInterceptor(get<ApiRequestInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .authenticator(get<TokenRefreshAuthenticator>())
            .addInterceptor(get<TokenInterceptor>())

        .build()
    }

    // -------------- HTTP Cache ------------------------------------------------
    single { Cache(androidContext().cacheDir, 10485760L) }

}
