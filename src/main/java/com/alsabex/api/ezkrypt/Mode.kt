/*
 * Each entry carries the javax.crypto.Cipher constant that Cipher.init takes as its mode.
 */
package com.alsabex.api.ezkrypt

import javax.crypto.Cipher

/** Whether a cipher encrypts or decrypts. */
enum class Mode(val cipherMode: Int) {
    ENCRYPT(Cipher.ENCRYPT_MODE),
    DECRYPT(Cipher.DECRYPT_MODE),
}
