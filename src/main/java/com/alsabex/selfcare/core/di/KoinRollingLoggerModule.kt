package com.alsabex.selfcare.core.di

import com.alsabex.selfcare.util.rollingfilelogger.networklogger.RollingLogShipper
import app.logging.file.RollingFileBuilder
import logtree.DefaultLogTree
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val koinRollingLoggerModule = module {
    factory<gq.a_2.b_2> {
        val builder = RollingFileBuilder()
        builder.minPriority = 3
        builder.logDirectory = androidApplication().filesDir.absolutePath
        try {
            // A failure to build the file logger is caught so that resolving this binding still
            // returns a tree rather than throwing.
            builder.build()
        } catch (e: Exception) {
            e.printStackTrace()
            // file logging could not be set up, use a plain tree instead
            DefaultLogTree()
        }
    }
    // A new shipper is created on each request, with its three dependencies resolved from the
    // graph.
    factory { RollingLogShipper(get(), get(), get()) }
}
