/*
 * NO_WRAP keeps the Base64 text on one line, with no newline.
 */
package com.alsabex.api.ezkrypt

import android.util.Base64

/** Turns key material (the device id) into the password text the ciphers derive their keys from. */
object KeyEncoder {
    @JvmStatic
    fun encode(key: ByteArray): String = Base64.encodeToString(key, Base64.NO_WRAP)
}
