/*
 * Encrypts or decrypts a byte stream with a key derived from a password by PBKDF2 with HMAC-SHA1
 * and 10000 iterations, using a fresh random salt and IV on each encryption. encrypt and decrypt
 * run process over in-memory streams and return null on I/O or security exceptions. process first
 * writes or reads the salt and IV header. It then chooses a cipher provider, registering Conscrypt
 * when needed, and streams the remaining bytes through a CipherOutputStream.
 */
@file:JvmName("PasswordCipher")

package crypto

import com.alsabex.api.ezkrypt.CipherSpec
import com.alsabex.api.ezkrypt.Mode
import org.conscrypt.Conscrypt
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import timber.log.Timber

/**
 * This uses PBKDF2 to derive a key out of the password and uses that for encrypting.
 *
 * To decrypt, it needs to know the salt which will be provided in the encrypted data, followed by the encrypted data
 * So the layout of the returned byte array will be
 * | salt length (4 bytes)  | salt bytes (of salt length)| iv length (4 bytes) | iv bytes (of iv length) | encrypted bytes till end of byte array |
 */
@JvmOverloads
fun decrypt(cipherSpec: CipherSpec = CipherSpec.AES_256_GCM, cipherData: ByteArray, password: String): ByteArray? {
    val out = ByteArrayOutputStream(512)
    try {
        // The partial output is dropped, so corrupt input or a failed check gives null rather than
        // an exception, for these two exception types.
        process(Mode.DECRYPT, cipherSpec, ByteArrayInputStream(cipherData), out, password)
    } catch (e: IOException) {
        return null
    } catch (e: GeneralSecurityException) {
        return null
    }
    return out.toByteArray()
}

/**
 * The result starts with the salt and IV header, so decrypt with the same spec and password can
 * read it back.
 */
@JvmOverloads
fun encrypt(cipherSpec: CipherSpec = CipherSpec.AES_256_GCM, plainData: ByteArray, password: String): ByteArray? {
    val out = ByteArrayOutputStream(512)
    try {
        process(Mode.ENCRYPT, cipherSpec, ByteArrayInputStream(plainData), out, password)
    } catch (e: IOException) {
        return null
    } catch (e: GeneralSecurityException) {
        return null
    }
    return out.toByteArray()
}


@Throws(IOException::class, GeneralSecurityException::class)
fun process(
    mode: Mode,
    cipherSpec: CipherSpec,
    inputStream: InputStream,
    outputStream: OutputStream,
    password: String
) {
    val salt: ByteArray
    val iv: ByteArray
    val random = SecureRandom()
    //SaltLength | Salt | IvLength | Iv | EncryptedValue
    if (mode == Mode.ENCRYPT) {
        val saltLength = cipherSpec.saltLength
        salt = ByteArray(saltLength)
        random.nextBytes(salt)
        val ivLength = cipherSpec.ivLength
        iv = ByteArray(ivLength)
        random.nextBytes(iv)
        // The header is two 4-byte big-endian lengths, each followed by its bytes. For example, an
        // 8-byte salt and a 12-byte IV give 4+8+4+12 = 28 bytes, written before any ciphertext.
        val allBytes: ByteBuffer = ByteBuffer.allocate(saltLength + Integer.BYTES + Integer.BYTES + ivLength)
        allBytes.putInt(saltLength).put(salt).putInt(ivLength).put(iv)
        outputStream.write(allBytes.array())
    } else {
        val saltLenBytes = ByteArray(Integer.BYTES)
        val ivLenBytes = ByteArray(Integer.BYTES)
        // read returns -1 at end of stream. A negative length cannot be valid, and salts over 8
        // bytes are refused before the array is allocated.
        var bytes = inputStream.read(saltLenBytes)
        var len = ByteBuffer.wrap(saltLenBytes).int
        if (bytes == -1 || len < 0)
            throw GeneralSecurityException("Invalid salt length. bytes = $bytes, len = $len")
        else if (len > 8)
            throw GeneralSecurityException("Salt length too large! len = $len")
        salt = ByteArray(len)
        bytes = inputStream.read(salt, 0, len)
        if (bytes == -1)
            throw GeneralSecurityException("Invalid salt. bytes = $bytes")
        bytes = inputStream.read(ivLenBytes)
        len = ByteBuffer.wrap(ivLenBytes).int
        if (bytes == -1 || len < 0)
            throw GeneralSecurityException("Invalid iv length. bytes = $bytes, len = $len")
        else if (len > cipherSpec.ivLength)
            throw GeneralSecurityException("Iv length too large! len = $len")
        iv = ByteArray(len)
        bytes = inputStream.read(iv, 0, len)
        if (bytes < 0)
            throw GeneralSecurityException("Invalid iv. bytes = $bytes")
    }
    var cipherOutputStream: CipherOutputStream? = null
    try {
        val keyLength: Int = cipherSpec.keyLength
        val factory: SecretKeyFactory =
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        // keyLength is in bytes and PBEKeySpec takes bits, so for example 32 becomes 256.
        val spec: PBEKeySpec = PBEKeySpec(
            password.toCharArray(),
            salt,
            10000,
            keyLength * 8
        )
        val key: SecretKey = factory.generateSecret(spec)
        // The highest-priority provider for the algorithm is used only if its name contains
        // GmsCore. Otherwise, including when no provider exists, a Conscrypt provider is inserted
        // at position 1, so it becomes the first match.
        var provider = try {
            val providers = Security.getProviders("Cipher." + cipherSpec.algorithm)
            providers.firstOrNull().also {
                if (it?.name?.contains("GmsCore") != true) throw Exception("GmsProvider not found! Fallback to Conscrypt")
            }
        } catch (e: Exception) {
            Timber.w(e.message)
            Security.insertProviderAt(
                Conscrypt.newProviderBuilder().setName("ConscryptInternal").build(),
                1
            )
            Security.getProviders("Cipher." + cipherSpec.algorithm).first()
        }
        val cipher = Cipher.getInstance(cipherSpec.algorithm, provider?.name)
        // The first three CipherSpec constants by ordinal get GCM with a 128-bit tag, and any
        // later constant gets a plain IV, so reordering the enum changes the mode used.
        val mAlgorithmSpec: AlgorithmParameterSpec =
            if (cipherSpec.ordinal < 3) GCMParameterSpec(128, iv) else IvParameterSpec(iv)
        // Cipher.ENCRYPT_MODE: 1, Cipher.DECRYPT_MODE: 2;
        cipher.init(mode.cipherMode, key, mAlgorithmSpec)
        cipherOutputStream = CipherOutputStream(outputStream, cipher)
        Timber.d("Using provider: ${cipher.provider.name}")
        // After the header, the rest of the input is copied in 4096-byte chunks, so on decrypt
        // only the bytes after the IV reach the cipher.
        val buf = ByteArray(4096)
        var bytes: Int
        bytes = inputStream.read(buf, 0, buf.size)
        while (bytes != -1) {
            cipherOutputStream.write(buf, 0, bytes)
            bytes = inputStream.read(buf, 0, buf.size)
        }
    } finally {
        // Closing finishes the cipher, emitting its final block (and the tag for GCM), and also
        // closes outputStream. A close failure is printed and rethrown.
        cipherOutputStream?.run {
            try {
                this.close()
            } catch (ioEx: IOException) {
                ioEx.printStackTrace()
                throw ioEx
            }
        }
    }
}
