/*
 * Koin module whose Logger2.Tree factory builds a rolling file logger writing under the app's
 * files directory on each lookup, falling back to DefaultLogTree if building throws; it also
 * provides RollingLogShipper.
 */
package com.alsabex.selfcare.core.di

import com.alsabex.selfcare.util.rollingfilelogger.networklogger.RollingLogShipper
import app.logging.file.Builder as RollingFileBuilder
import logging.Logger2
import logtree.DefaultLogTree
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val koinRollingLoggerModule = module {
    factory<Logger2.Tree> {
        val builder = RollingFileBuilder()
        builder.priority = 3
        // Priority and directory must be set before build(), which reads them.
        builder.dir = androidApplication().filesDir.absolutePath
        try {
            builder.build()
        } catch (e: Exception) {
            e.printStackTrace()
            // file logging could not be set up, use a plain tree instead
            DefaultLogTree()
        }
    }
    // A new shipper per lookup, its three arguments resolved by type from the container.
    factory { RollingLogShipper(get(), get(), get()) }
}
