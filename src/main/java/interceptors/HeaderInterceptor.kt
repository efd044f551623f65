/*
 * Acts as an OkHttp interceptor that copies each outgoing request and adds device id, time-zone id
 * and language tag headers before passing it down the chain. The new request is built through
 * OkHttp3Instrumentation.build rather than builder.build().
 */
package interceptors

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import config.DeviceSettingsProvider
import java.io.IOException
import login.DeviceInfoProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
class HeaderInterceptor(
    private val loginDataProvider: DeviceInfoProvider,
    private val deviceSettingsProvider: DeviceSettingsProvider
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request: Request = chain.request()

        // addHeader appends, so a request that already carries one of these headers ends up with
        // both values.
        val builder =request.newBuilder()

        builder.addHeader("X-Deviceid", loginDataProvider.deviceId())

        builder.addHeader("TIMEZONE-NAME", deviceSettingsProvider.timeZoneId)

        builder.addHeader("ACCEPT-LANGUAGE", deviceSettingsProvider.languageTag)

        return chain.proceed(OkHttp3Instrumentation.build(builder))
    }
}
