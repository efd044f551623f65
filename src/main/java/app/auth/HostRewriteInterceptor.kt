package app.auth

import com.newrelic.agent.android.instrumentation.Instrumented
import config.AppConfig
import java.net.MalformedURLException
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class HostRewriteInterceptor(
    private val inAppConfig: AppConfig
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()
        // Requests to this host keep their original URL; all others are redirected.
        if (request.url.host != "beacon.api.example") {
            try {
                val url = request.url.newBuilder()
                    .scheme("https")
                    .host(
                        inAppConfig.serverUrl
                            .replace("https://", "")
                            .replace("http://", "")
                            .replace("/", "")
                    )
                    .port(inAppConfig.serverPort)
                    .build()
                request = builder.url(url).build()
            } catch (e: MalformedURLException) {
                // On this exception the request goes out with its original URL.
                e.printStackTrace()
            }
        }
        return chain.proceed(request)
    }
}
