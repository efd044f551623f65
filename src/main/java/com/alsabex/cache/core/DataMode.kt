package com.alsabex.cache.core

import java.nio.ByteBuffer

enum class DataMode(private val key: String) {
    Plain(key = "plain_tx"),
    Obfuscated(key = "obfus_tx"),
    Cipher(key = "crypt_tx"),
    Undefined(key = "_undefd_")
    ;

    // First 8 bytes of the key read as a long, masked with SN.
    fun keyHash() = key.toByteArray().let {
        // Reads exactly 8 bytes, so every key must be at least 8 bytes long or this throws.
        ByteBuffer.wrap(it, 0, Long.SIZE_BYTES).long xor SN
    }

    companion object {
        private const val SN = 0x72DE68977D774148L
    }
}
