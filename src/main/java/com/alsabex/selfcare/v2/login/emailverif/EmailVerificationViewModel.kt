/*
 * Holds the email-verification screen's state as LiveData, starting from defaults: email valid,
 * password input shown, empty address. A text watcher created at construction writes each validity
 * result into emailValid. Rx disposables are cleared when the ViewModel is cleared.
 */
package com.alsabex.selfcare.v2.login.emailverif

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alsabex.modules.login.api.model.login.Token
import com.alsabex.selfcare.util.EmailTextWatcher
import login.DeviceInfoProvider
import login.LoginPreference
import app.network2.UserServiceApi
import io.reactivex.disposables.CompositeDisposable

class EmailVerificationViewModel(
    private val userService: UserServiceApi,
    private val loginPrefs: LoginPreference,
    private val loginDataProvider: DeviceInfoProvider
) : ViewModel() {

    private val disposables = CompositeDisposable()
    val emailValid = MutableLiveData(true)
    val showPasswordInput = MutableLiveData(true)
    val emailAddress = MutableLiveData("")
    val editTextEmailWatcher = MutableLiveData<EmailTextWatcher?>()
    val isEmailAddressChanged = MutableLiveData(false)
    /**
     * Built once, at construction, from the provider's device id.
     */
    private var loginInfo = Token.Auth.createForDevice(loginDataProvider.deviceId())
    val process = MutableLiveData<String>()

    init {
        editTextEmailWatcher.value =
            EmailTextWatcher { valid -> emailValid.value = valid }
    }

    /**
     * Clears all subscriptions so none outlive the screen.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
