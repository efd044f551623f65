package app.support

import app.credentials.CredentialsPreferences
import app.credentials.MultiLinePreferences
import app.credentials.AccountService
import com.alsabex.selfcare.data.local.user.UserPreferences
import supportapi.UserProvider

class SupportUserProvider(
    private val userPrefs: UserPreferences,
    private val securePreferences: AccountService,
    private val credentialPrefs: CredentialsPreferences,
    private val multiLinePreferences: MultiLinePreferences,
) : UserProvider {

    override fun getName(): String = securePreferences.getFullName()
    override fun getUserId(): String = credentialPrefs.getUserId()
    /**
     * A non-empty verified email takes precedence; otherwise the session key comes from the
     * credentials.
     */
    override fun getSessionKey(): String? =
        credentialPrefs.verifiedEmail.takeIf { it.isNotEmpty() } ?: credentialPrefs.getSessionKey()
    override fun setLastChatTime(time: Long) {
        userPrefs.putLong("last_chat_time", time)
    }

    /**
     * When a number is stored it is built as "+", country code and local number, e.g.
     * "+65" + "91234567".
     */
    override fun getPhoneNumber(): String =
        if (!multiLinePreferences.getSelectedLineNumber().equals("", true)) "+" + multiLinePreferences.getSelectedCountryCode() + multiLinePreferences.getSelectedLineNumber()
        else multiLinePreferences.getSelectedLineNumber()

    override fun getMobileNumber(): String = multiLinePreferences.getSelectedFullNumber()
}
