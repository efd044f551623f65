/*
 * Keeps user profile strings encrypted in the "secure_prefs" store. Values pass through
 * encryptAndPut as UTF-8 bytes, are encrypted with a key derived from the device UUID, then
 * Base64-encoded; getDecrypted reverses each step. The name and email getters read back through
 * getDecrypted. SecurePrefsMigration copies the same kinds of values out of UserPreferences once,
 * using encryptAndPut.
 */
package app.credentials

import android.content.Context
import android.util.Base64
import app.core.DeviceIdProvider
import preferences.PreferenceStore
import com.alsabex.api.ezkrypt.EzKrypt
import com.alsabex.selfcare.data.local.user.UserPreferences
import crypto.decrypt
import crypto.encrypt
import org.koin.java.KoinJavaComponent

class AccountService(context: Context) : PreferenceStore(context, "secure_prefs") {

    /**
     * Derived once at construction, then shared by encryptAndPut and getDecrypted.
     */
    private val encryptionKey: String = EzKrypt.derive(
        DeviceIdProvider.getDeviceUuid(context, "pk.com.example").toByteArray()
    )

    fun getFirstName(): String {
        return getDecrypted("first_name")
    }

    fun getFullName(): String {
        val firstName = getFirstName()
        val lastName = getDecrypted("last_name")

        // Joins only the non-blank parts: first "Ann" and last "" give "Ann", and two blank names
        // give "".
        return when {
            !firstName.isBlank() && !lastName.isBlank() ->
                "$firstName $lastName"
            !firstName.isBlank() ->
                firstName
            !lastName.isBlank() ->
                lastName
            else -> ""
        }
    }

    /**
     * The signed-in user's registration hash, as the sign-in stored it with the credentials.
     */
    val hash: String
        get() = KoinJavaComponent.get<CredentialsPreferences>(CredentialsPreferences::class.java)
            .preferences.getString("registration_hash", "")!!

        fun getEmail(): String {
        return getDecrypted("user_email")
    }

    fun encryptAndPut(key: String, value: String) {
        // Blank values are dropped, so writing "" or spaces leaves any earlier value under the key
        // in place.
        if (value.isBlank()) return

        val valueBytes = value.toByteArray(Charsets.UTF_8)
        val encrypted: ByteArray? = encrypt(plainData = valueBytes, password = encryptionKey)

        // When encrypt returns null, nothing is written and the call returns without any signal.
        if (encrypted != null) {
            val encodedValue = Base64.encodeToString(encrypted, Base64.NO_WRAP)
            if (encodedValue != null) {
                putString(key, encodedValue, false)
            }
        }
    }

    fun getDecrypted(key: String): String {
        val encoded = preferences.getString(key, "")

        // A missing or blank entry comes back as "" without being decoded.
        if (encoded.isNullOrBlank()) return encoded.orEmpty()

        val encryptedBytes = Base64.decode(encoded, Base64.NO_WRAP)
        val decrypted: ByteArray? = decrypt(cipherData = encryptedBytes, password = encryptionKey)

        // A null from decrypt also yields "", so callers cannot tell it apart from a missing key.
        return if (decrypted != null) String(decrypted, Charsets.UTF_8) else ""
    }

    inner class SecurePrefsMigration {
        private val userPreferences: Lazy<UserPreferences> =
            KoinJavaComponent.inject(UserPreferences::class.java)

        private val keysToMigrate = listOf(
            "user_email",
            "first_name",
            "last_name",
            "customer_identification",
            "dob"
        )

        fun migrate() {
            // Runs only while "migration_status" is 0, the default when unset; writing 1 at the
            // end turns later calls into no-ops.
            if (preferences.getInt("migration_status", 0) == 0) {
                val oldPrefs = userPreferences.value

                // Null or blank old values are skipped, so they are neither copied nor removed
                // from UserPreferences.
                keysToMigrate.mapNotNull { key ->
                    oldPrefs.getString(key).takeUnless { it.isNullOrBlank() }?.let {
                        key to it
                    }
                }.map { (key, oldValue) ->
                    encryptAndPut(key, oldValue)
                    // The old entry is removed even when encryptAndPut stored nothing.
                    oldPrefs.remove(key)
                }

                putInt("migration_status", 1)
            }
        }
    }
}
