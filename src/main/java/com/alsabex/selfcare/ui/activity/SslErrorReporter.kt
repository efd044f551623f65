/*
 * Logs a web page's certificate error together with the receiving context's class name. The file's
 * JVM name lets Java call it as SslErrorReporter.reportSslError(context, error). A null error is
 * still logged, with null printed for both fields.
 */
@file:JvmName("SslErrorReporter")

package com.alsabex.selfcare.ui.activity

import android.content.Context
import android.net.http.SslError
import logging.Logger2

/**
 * The app's report of a web page's certificate error: logs which check failed
 * on which address. The page load itself stays cancelled, the web view's default.
 */
fun Context.reportSslError(error: SslError?) {
    Logger2.instance.error("SSL error ${error?.primaryError} on ${error?.url} (${javaClass.simpleName})")
}
