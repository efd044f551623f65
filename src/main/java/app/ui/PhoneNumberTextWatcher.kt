package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType
import com.google.i18n.phonenumbers.PhoneNumberUtil.ValidationResult

/**
 * A text watcher that checks whether the value is a possible phone number for the given region.
 */
class PhoneNumberTextWatcher: TextWatcher {
    private var callback: ((Boolean) -> Unit)? = null
    private var regionCode: String? = null
    constructor(callback: ((Boolean) -> Unit)?, regionCode: String?) {
        this.callback = callback
        this.regionCode = regionCode
    }

    companion object {
        /* A PhoneNumberUtil instance. */
        val phoneUtil = PhoneNumberUtil.getInstance()
    }

    override fun afterTextChanged(phnStr: Editable) {
        try {
            // Parsing uses regionCode for numbers written without a country prefix; unparseable
            // input throws NumberParseException, which reports false.
            val phoneNumber = phoneUtil.parse(phnStr.toString(), regionCode)
            // UNKNOWN checks the possible lengths for any number type, not a particular type such
            // as mobile.
            val numberType = PhoneNumberType.UNKNOWN
            var isPhoneNumberValid = true
            val result = phoneUtil.isPossibleNumberForTypeWithReason(phoneNumber, numberType)

            //check if it is valid phone number
            if (result == ValidationResult.IS_POSSIBLE || result == ValidationResult.IS_POSSIBLE_LOCAL_ONLY) {
                isPhoneNumberValid = true
            } else {
                //not a valid phone number
                isPhoneNumberValid = false
            }

            //validate if the phone number is not empty
            if (isPhoneNumberValid && phnStr.toString().isNotEmpty()) {
                callback?.invoke(true)
            } else {
                callback?.invoke(false)
            }
        } catch (e: NumberParseException) {
            callback?.invoke(false)
        }
    }

    override fun beforeTextChanged(cs: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {

    }
}
