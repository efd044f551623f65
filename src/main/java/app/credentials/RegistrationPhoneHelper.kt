/*
 * Builds the selected line's phone number in E.164 form and decides whether telco onboarding is
 * pending. The line's number and country code come from MultiLinePreferences. The country ISO
 * comes from a LoginPreference that Koin injects lazily.
 */
package app.credentials

import com.alsabex.modules.login.api.model.user.TelcoStatus
import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.koin.java.KoinJavaComponent
import login.LoginPreference

class RegistrationPhoneHelper(
    private val credentialsPreferences: CredentialsPreferences,
    private val multiLinePreferences: MultiLinePreferences
) {

    private val countryIsoProvider: Lazy<LoginPreference> =
        KoinJavaComponent.inject(LoginPreference::class.java)

    fun getFullPhoneNumberE164(): String {
        val countryCode = multiLinePreferences.getSelectedCountryCode()
        val phoneNumber = multiLinePreferences.getSelectedLineNumber()
        val countryIso = countryIsoProvider.value.countryIso

        val phoneUtil = PhoneNumberUtil.getInstance()

        // Parses the line number against the country ISO. If parsing throws, it joins "+", the
        // stored country code and the number as they are, so "65" and "91234567" give
        // "+6591234567".
        return try {
            val parsedNumber = phoneUtil.parse(phoneNumber, countryIso)
            phoneUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: Exception) {
            "+$countryCode$phoneNumber"
        }
    }

    fun isTelcoOnboardingPending(): Boolean {
        val status =
            TelcoStatus.contains(multiLinePreferences.getSelectedTelcoLine()?.status)
        // Pending when TelcoStatus contains the selected line's status. It is also pending when
        // there is no status at all and isNonCircles is false.
        return status || (multiLinePreferences.getSelectedTelcoLine()?.status == null
                && !credentialsPreferences.isNonCircles)
    }
}
