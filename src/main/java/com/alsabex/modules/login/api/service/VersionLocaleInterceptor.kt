package com.alsabex.modules.login.api.service

import app.core.RequestHeaderEditor
import session.SessionStore as VersionProvider
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Configures requests for versioning, locale, and tenant.
 */
class VersionLocaleInterceptor(
  private val tenant: String?,
  private val avp: VersionProvider
) : Interceptor {

  private fun StringBuilder.prepend(what: String): StringBuilder = insert(0, what)

  override fun intercept(chain: Interceptor.Chain): Response {
    with(RequestHeaderEditor(chain.request())) {
      // The mobile fallback is taken only when the tenant consumeHeader call returns false, so the
      // tenant and mobile segments are never both prepended.
      when {
        // Prepend the tenant path segment if the tenant header has a value.
        consumeHeader("VLI-Tenant", { tenantId ->
          if (tenantId.isNotEmpty()) {
            urlBuilder.prepend(tenantId).prepend("/")
          }
        }) -> {}
        // Fall back to the mobile path segment when no tenant was applied but a locale header is present.
        headers.containsKey("VLI-Localize") -> {
          urlBuilder.insert(0, "mobile").insert(0, '/')
        }
      }
      // Prepend the tenant and locale segments if the locale header is true.
      consumeHeader("VLI-Localize", { shouldIncludeLocale ->
        if (shouldIncludeLocale.toBoolean()) {
          val language = Locale.getDefault().language
          // Java reports Indonesian as the legacy code "in"; use "id" for the Indonesian tenant.
          val locale = if (tenant == "id" && language == "in") "id" else language
          // Each later prepend lands in front of earlier ones, so the final path reads: prefix,
          // version, tenant/locale, tenant-or-mobile segment, then the original path.
          urlBuilder.prepend(StringBuilder().append('/').append(tenant).append('/').append(locale).toString())
        }
      })

      // Prepend the version subpath if we have a version header.
      consumeHeader("VLI-Version", { urlBuilder.prepend(it).prepend("/") })
      // Add client prefix to the URL.
      consumeHeader("VLI-Prefix", { urlBuilder.prepend(it) })

      // Set the request accept language header from header if configured.
      consumeHeader("Quilt_Localize", {
        val language = Locale.getDefault().language
        // Same Indonesian mapping as the path locale; keep the two in sync so the header and the
        // URL agree.
        val locale = if (tenant == "id" && language == "in") "id" else language
        addHeader("Accept-Language", StringBuilder(locale).append('-').append(tenant).toString())
      })

      // Set the request version header from header if configured.
      consumeHeader("Quilt_App_Version", {
        addHeader("X-App-Version", avp.getAppVersion())
      })

      // Add platform constant if requested.
      consumeHeader("VLI-Platform") {
        addHeader("X-App-Platform", "android")
      }

      // Finally, create the new URL and return.
      return chain.proceed(
        requestBuilder
          .url(request.url.newBuilder().encodedPath(urlBuilder.toString()).build())
          .build()
      )
    }
  }
}
