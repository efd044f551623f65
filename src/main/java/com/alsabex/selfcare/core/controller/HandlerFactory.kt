/*
 * Hands out Handlers that run work on background threads, one thread per Type. The first
 * obtainHandler call for a type starts a HandlerThread, wraps its looper in a LooperHandler and
 * caches it by the type's ordinal, so later calls share that thread. LooperHandler logs each
 * message before the normal dispatch.
 */
package com.alsabex.selfcare.core.controller

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.SparseArray
import timber.log.Timber

object HandlerFactory {
    // One lazily created handler thread per type, keyed by the type's ordinal.
    private val handlers: SparseArray<LooperHandler> = SparseArray(Type.values().size)

    @JvmStatic
    fun obtainHandler(type: Type): Handler {
        return handlers[type.ordinal] ?: synchronized(handlers) {
            // Thread names follow the type, so SYNC gives "bus::thread::SYNC".
            LooperHandler("bus::thread::${type.name}".let { HandlerThread(it) }.also { it.start() }.looper)
                .also {
                    handlers.put(type.ordinal, it)
                }
        }
    }

    class LooperHandler(looper: Looper) : Handler(looper) {
        override fun dispatchMessage(msg: Message) {
            Timber.i("dispatchMsg: $msg")
            super.dispatchMessage(msg)
        }

        override fun handleMessage(msg: Message) {
            Timber.i("handleMsg: $msg")
            super.handleMessage(msg)
        }
    }

    enum class Type {
        COMMON,
        SYNC,
        DOWNLOAD
    }
}
