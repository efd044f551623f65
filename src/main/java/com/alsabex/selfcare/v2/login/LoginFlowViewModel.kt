/*
 * Drives the OTP login screens: each Action passed to perform starts a network call or emits an
 * Effect through mutableState, which the screen observes. Sending or resending an OTP stores the
 * request id and expiry, then runs a CountDownTimer that writes its seconds left into
 * otpLeftSeconds. onCleared saves that value with a timestamp so that a later send, rejected as
 * still pending, can resume the countdown. A typed or fetched code goes through validateOtp, which
 * chains into getUserInfo: store the token, load the user and lines, then register the device.
 * Subscriptions join disposables, and results are observed on the main thread.
 */
package com.alsabex.selfcare.v2.login

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.auth0.android.jwt.JWT
import com.alsabex.modules.login.api.model.login.LoginRequest
import com.alsabex.modules.login.api.model.login.Token
import com.alsabex.selfcare.data.local.user.UserPreferences
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import app.errors2.toMappedException
import app.flags.LoginFlags
import app.remoteconfig.LoginConfig
import app.remoteconfig.RemoteConfigProxy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.time.Instant
import logging.Logger2
import app.network2.UserServiceApi
import org.json.JSONException
import org.json.JSONObject
import app.credentials.AccountService
import app.credentials.MultiLinePreferences
import app.credentials.PrivacyPreferences
import app.provider.UserInfoProvider
import app.login.model.DeviceMeta
import app.login.model.OtpRequest
import auth.OtpGenrate as OtpGenerateResponse
import app.listeners5.LoginOtpConsumer
import app.listeners5.MultiTaskCallable
import app.listeners5.ValueCallable
import java.util.concurrent.Callable
import retrofit2.HttpException
import login.DeviceInfoProvider
import login.LoginPreference
import tracking.TrackingCallbacks
import app.viewmodel.ActionViewModel
import app.viewmodel.ActionViewModel.ViewState

class LoginFlowViewModel(
    val loginPrefs: LoginPreference,
    val userService: UserServiceApi,
    private val loginDataProvider: DeviceInfoProvider,
    private val userInfoProvider: UserInfoProvider,
    val userPrefs: UserPreferences,
    val instrumentation: TrackingCallbacks,
    private val featureFlags: LoginFlags,
    private val securePrefs: AccountService,
    val privacyPreferences: PrivacyPreferences,
    private val multiLinePreferences: MultiLinePreferences
    ) : ActionViewModel<LoginFlowViewModel.Action, LoginFlowViewModel.Effect>() {

    /**
     * Only one timer runs at a time: startOtpTimer cancels this one before replacing it, and
     * onCleared cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    val otpTimerLiveData: MutableLiveData<Long> = MutableLiveData()
    val resendTimerLiveData: MutableLiveData<Long> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    private var selectedIndex: Int = -1
    private var lastOtp: String = ""
    private val authTokens: MutableList<Token.Auth> = mutableListOf()
    val requestIdLiveData: MutableLiveData<String> = MutableLiveData("")

    @JvmField var username: String? = null
    var msisdn: String? = null
    var countryCode: String? = null
    var iddPrefix: String? = null
    @JvmField var email: String? = null
    @JvmField var originScreen: String? = null


    /**
     * Starts at 120 seconds, but each startOtpTimer call overwrites it with the duration just
     * started, so later reads see the last countdown length.
     */
    var otpDurationSeconds: Long = 120
    /**
     * Seconds left on the running countdown, updated every tick and set to -1 when it finishes;
     * onCleared persists it for the resume path in SendOtp.
     */
    private var otpLeftSeconds: Long = otpDurationSeconds
    /**
     * Written only when a send is rejected as still pending: either the resumed remainder or a
     * full duration.
     */
    private var otpRemainingSeconds: Long = otpDurationSeconds

    /**
     * isOtpStillPending matches this code and the id below together; one without the other does
     * not count as pending.
     */
    private val otpPendingErrorCode = "ERROR_OTP_STILL_PENDING"
    private val otpPendingErrorId = 422019

    sealed class Action {
        object Init: Action()
        object SendOtp: Action()
        object ResendOtp: Action()
        class FetchOtp: Action()
        object Reset: Action()
        class ValidateOtp(val otp: String): Action()
        class RefreshUser(val skipOtp: Boolean = false): Action()
        class Logout: Action()
        class OpenWebPage(val url: String): Action()
        object Continue: Action()
        object Close: Action()
    }

    sealed class Effect {
        object OtpSent: Effect()
        object OtpResent: Effect()
        object Idle: Effect()
        object LoginSuccess: Effect()
        class OpenUrl(val url: String): Effect()
        object Proceed: Effect()
        class Completed: Effect()
        object Dismissed: Effect()
        object Empty: Effect()
    }

    override fun perform(action: Action?) {
        when(action) {
            is Action.Init -> {
                mutableState.value = ViewState.IdleState
            }
            is Action.SendOtp -> {
                // timeInterval wraps the response with the milliseconds since subscription, which
                // is reported to trackApiTime after the state update.
                buildOtpRequest(msisdn, isResendOtp = false).flatMap {
                    userService.sendOtp(it)
                }.timeInterval()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val response = it.value() as OtpGenerateResponse
                            // The request id is saved to preferences as well as LiveData, so
                            // FetchOtp and validateOtp can still find it after this ViewModel is
                            // recreated.
                            userPrefs.saveString("request_id", response.requestId, false)
                            requestIdLiveData.value = response.requestId
                            otpLeftSeconds = response.expiresIn.toLong()
                            userPrefs.setOtpTimer(otpLeftSeconds)
                            otpTimerLiveData.postValue(otpLeftSeconds)
                            startOtpTimer(otpLeftSeconds)
                            mutableState.value = ViewState.SuccessState(Effect.OtpSent)
                            instrumentation.trackApiTime(it.time(), this.fcmToken.orEmpty())
                        }, {
                            Logger2.log.exception(it)
                            // A send the server rejects as still pending is treated as sent: the
                            // screen gets OtpSent and shows the code entry rather than an error.
                            if (isOtpStillPending(it)) {
                                // The flag is set only by onCleared, so resuming happens only when
                                // an earlier instance of this ViewModel was cleared mid-countdown.
                                if (userPrefs.preferences.getBoolean("otp_back_pressed_cleared", false)) {
                                    // Resume the countdown from where it stood when the screen was left
                                    val backPressedTime = userPrefs.preferences.getLong("otp_back_pressed_time", 0L)
                                    val timerLeft = userPrefs.preferences.getLong("otp_timer_left", 0L)
                                    val otpTimer = userPrefs.preferences.getLong("otp_timer", 0L)
                                    // Worked example: the screen was left 30 s ago with 90 s saved
                                    // and otp_timer at 120, so elapsed 30 < 120 gives 60 and the
                                    // timer restarts at 60. If 200 s passed, or the saved value
                                    // was -1 from a finished timer, the remainder is not positive
                                    // and the full otp_timer value is used. Math.abs keeps elapsed
                                    // non-negative if the clock moved backwards.
                                    val elapsedSeconds = Math.abs(Instant.now().toEpochMilli() - backPressedTime) / 1000
                                    val remaining = if (elapsedSeconds < otpTimer) timerLeft - elapsedSeconds else 0L
                                    otpRemainingSeconds = if (remaining > 0L) remaining else otpTimer
                                    startOtpTimer(otpRemainingSeconds)
                                } else {
                                    otpRemainingSeconds = otpDurationSeconds
                                }
                                // When the timer was resumed, startOtpTimer has already set
                                // otpDurationSeconds to the resumed remainder, so that value is
                                // what gets posted.
                                otpTimerLiveData.postValue(otpDurationSeconds)
                                mutableState.value = ViewState.SuccessState(Effect.OtpSent)
                            } else {
                                // Errors that toMappedException maps to null leave the view state
                                // unchanged.
                                it.toMappedException()?.let { err ->
                                    mutableState.value = ViewState.ErrorState(err)
                                }
                            }
                        }).addTo(disposables)
            }
            is Action.FetchOtp -> {
                // The in-memory request id wins when it is non-empty; otherwise the saved one is
                // used.
                val requestId = requestIdLiveData.value?.takeIf {
                    it.isNotEmpty()
                } ?: userPrefs.preferences.getString("request_id", "").orEmpty()
                // The polled code is passed to onOtpReceived and validated as if the user had
                // typed it.
                userService.checkOtp(requestId).map {
                    val otpCode = it["otpCode"] as String?
                    otpCode ?: "OTP not found!"
                }.observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            onOtpReceived(it)
                        }, { t ->
                            emitError(t)
                        }).addTo(disposables)
            }
            is Action.ResendOtp -> {
                // Same flow as SendOtp, except the expiry goes to resendTimerLiveData, the effect
                // is OtpResent and a pending-OTP error is shown like any other error.
                buildOtpRequest(msisdn, isResendOtp = true).flatMap {
                    userService.resendOtp(it)
                }.timeInterval()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val resendResponse = it.value() as OtpGenerateResponse
                            requestIdLiveData.value = resendResponse.requestId
                            userPrefs.saveString("request_id", resendResponse.requestId, false)
                            otpLeftSeconds = resendResponse.expiresIn.toLong()
                            userPrefs.setOtpTimer(otpLeftSeconds)
                            resendTimerLiveData.postValue(otpLeftSeconds)
                            startOtpTimer(otpLeftSeconds)
                            mutableState.value = ViewState.SuccessState(Effect.OtpResent)
                            instrumentation.trackApiTime(it.time(), this.fcmToken.orEmpty())
                        }, {
                            Logger2.log.exception(it)
                            it.toMappedException()?.let { err ->
                                mutableState.value = ViewState.ErrorState(err)
                            }
                        }).addTo(disposables)
            }
            is Action.Reset -> {

            }
            is Action.ValidateOtp -> {
                validateOtp(action.otp)
            }
            is Action.RefreshUser -> {
                try {
                    // getLoginToken parses the stored token synchronously, so a parse failure is
                    // thrown here, caught below and only logged, with no change to the view state.
                    // Failures inside the stream instead reach emitError and invalidate
                    // loginPrefs.
                    getUserInfo(Observable.just(getLoginToken())).subscribe(
                        LoginOtpConsumer(this, action.skipOtp),
                        {
                            emitError(it)
                            loginPrefs.invalidate()
                        }
                    ).addTo(disposables)
                }catch (e: Exception){
                    Logger2.log.error("Exception: $e")
                }catch (e: Error){
                    Logger2.log.error("Error: $e")
                }
            }
            is Action.Logout -> {

            }
            is Action.OpenWebPage -> {
                mutableState.value = ViewState.SuccessState(Effect.OpenUrl(action.url))
            }
            is Action.Continue -> {
                mutableState.value = ViewState.SuccessState(Effect.Proceed)
            }
            is Action.Close -> {
                // The web page ended the session, so the app logs out and restarts.
                mutableState.value = ViewState.SuccessState(Effect.LoginSuccess)
            }
            else -> Logger2.log.debug("unknown state")
        }
    }

    override fun onCleared() {
        // Order matters: subscriptions are disposed first, then the countdown state and the
        // current time are saved and otp_back_pressed_cleared is set, which is what lets SendOtp's
        // pending path resume the timer later.
        disposables.dispose()
        userPrefs.saveLong("otp_timer_left", otpLeftSeconds)
        userPrefs.saveLong("otp_back_pressed_time", Instant.now().toEpochMilli())
        userPrefs.setOtpTimer(otpLeftSeconds)
        userPrefs.saveBoolean("otp_back_pressed_cleared", true)
        countDownTimer?.cancel()
    }

    /**
     * A null code is ignored and no validation request is sent.
     */
    private fun onOtpReceived(otpCode: String?){
        otpCode?.let {
            validateOtp(it)
        }
    }

    fun buildSocialAuth(
        username: String?,
        accessToken: String?,
        cliendId: String?,
        channel: String?,
        redirectUrl: String?
    ) {
        if(channel == null){
            return
        }
        Token.SocialAuth(accessToken, null, cliendId, channel, redirectUrl)
    }

    /**
     * Both JWT arguments are parsed from the same stored token string.
     */
    fun getLoginToken(): Token = Token(
        JWT(loginPrefs.getToken()),
        JWT(loginPrefs.getToken()),
        true
    )

    private fun startOtpTimer(otpDuration: Long) {
        // Cancelling first stops an older timer from writing otpLeftSeconds alongside the new one.
        countDownTimer?.cancel()
        otpDurationSeconds = otpDuration
        countDownTimer = object : CountDownTimer(otpDuration*1000, 1000L) {
            override fun onTick(millsUntilFinished: Long) {
                // Integer division floors the value: 119400 ms left gives 119.
                otpLeftSeconds = millsUntilFinished / 1000
            }
            override fun onFinish() {
                // -1 marks expiry; it is saved at once so that a later resume sees a non-positive
                // remainder and falls back to the full timer.
                otpLeftSeconds = -1L
                userPrefs.saveLong("otp_timer_left", otpLeftSeconds)
            }
        }.start()
    }

    /**
     * Only an HttpException body such as
     * {"failure":{"errorCode":"ERROR_OTP_STILL_PENDING","errorId":422019}} returns true. Other
     * exceptions, a missing body, JSON that does not parse, a missing failure object or any other
     * code or id all return false.
     */
    private fun isOtpStillPending(throwable: Throwable): Boolean {
        if (throwable is HttpException) {
            val errorBody = throwable.response()?.errorBody()
            if (errorBody != null) {
                val json = try {
                    JSONObject(errorBody.source().buffer.readUtf8())
                } catch (e: JSONException) {
                    return false
                }
                if (!json.isNull("failure")) {
                    val failure = json.optJSONObject("failure")
                    val errorCode = failure.optString("errorCode")
                    val errorId = failure.optInt("errorId")
                    return errorCode == otpPendingErrorCode && errorId == otpPendingErrorId
                }
            }
        }
        return false
    }

    private fun buildOtpRequest(
        phoneNumber: String?,
        isResendOtp: Boolean
    ): Observable<OtpRequest> = if (isResendOtp) {
        Observable.fromCallable(MultiTaskCallable(this, 0) as Callable<OtpRequest>)
    } else Observable.fromCallable(ValueCallable(phoneNumber) as Callable<OtpRequest>)

    /**
     * Stores the number for SendOtp, which builds its request from msisdn.
     */
    fun checkAccountPhoneNumber(phoneNumber: String) {
        msisdn = phoneNumber
        execute(action = Action.SendOtp)
    }

    fun checkAccountEmail(email: String) {
        // The email goes into msisdn too, because SendOtp reads no other field when it builds the
        // request.
        msisdn = email
        execute(action = Action.SendOtp)
    }

    fun onEmailEntered(email: String) = checkAccountEmail(email)

    /**
     * Email login without a number goes on in the web login page.
     */
    fun onClickContinue() {
        mutableState.value = ViewState.SuccessState(Effect.Empty)
    }

    fun activateSim() {
        // Nothing happens unless remote config supplies both the flow and its URL.
        RemoteConfigProxy.create(LoginConfig::class.java).activateSimFlowV2?.activateSimUrl?.let {
            execute(action = Action.OpenWebPage(it))
        }
    }

    fun onFooterClicked() = execute(action = Action.Continue)

    /**
     * Three steps run in order: store the token, fetch the user with telco lines and persist them,
     * then register the device. The Observable emits the device update result, not the user, and
     * delivers it on the main thread.
     */
    fun getUserInfo(request: Observable<Token>): Observable<Any> {
        return request
            .flatMap {
                val authToken = it.accessToken.toString()
                // The refresh token is cleared and the access token stored before the user
                // request, which runs after these calls.
                loginPrefs.setRefreshToken("")
                loginPrefs.setAuthToken(authToken)
                loginPrefs.setFirstLogin(it.isFirstLogin)
                userService.getUsersWithTelco(emptyMap())
            }
            .map {
                securePrefs.encryptAndPut("first_name", it.firstName ?: "")
                securePrefs.encryptAndPut("last_name", it.lastName ?: "")
                // A null userId throws here, and the exception ends the stream as an error for the
                // subscriber.
                loginPrefs.setUserId(it.userId!!)
                loginPrefs.setCountryCode("PK")
                it.imgUrl?.let { imageUrl ->
                    userPrefs.saveString("avatar_external_id", imageUrl, false)
                }
                // All telco lines are saved as Gson JSON. The activation date comes from the first
                // line only and is saved as null when the list is empty.
                it.telcoInfoList?.let { telcoInfoList ->
                    multiLinePreferences.saveString(
                        "all_telco_lines", GsonInstrumentation.toJson(
                            Gson(), telcoInfoList
                        ),
                        false
                    )
                    val userActivationDate = telcoInfoList.firstOrNull()?.activationDate
                    userPrefs.saveString("user_activation_date", userActivationDate, false)
                }
                loginPrefs.setTelcoUser(it.isTelcoUser)
                // The logged-in flag is set only after the user data above has been written.
                loginPrefs.setLoggedIn(true)
                if (it.isEmailConfirmed == true) {
                    it.email?.let { email ->
                        securePrefs.encryptAndPut("user_email", email)
                        userInfoProvider.setAccessToken(email)
                        securePrefs.encryptAndPut("user_email", email)
                    }
                }
                it
            }
            .flatMap {
                val deviceMeta = DeviceMeta(
                    userId = loginPrefs.getUserId(),
                    deviceId = loginDataProvider.deviceId(),
                    deviceToken = loginDataProvider.fetchFcmToken(),
                    tokenType = "FCM"
                )
                // The feature flag chooses the device endpoint; the older one also takes the
                // device id as a separate argument.
                if (featureFlags.isLoginV4Enabled()) {
                    userService.updateDevices(deviceMeta)
                } else {
                    userService.updateDevice(
                        loginDataProvider.deviceId(),
                        deviceMeta
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }
    /**
     * Sent with every API timing report; a null token is reported as an empty string.
     */
    @JvmField
    var fcmToken: String? = ""

    fun setFcmToken(token: String?) {
        fcmToken = token
    }

    private fun validateOtp(otp: String) {
        // Same request id fallback as FetchOtp: the LiveData value if it is non-empty, otherwise
        // the saved preference.
        val requestId = requestIdLiveData.value?.takeIf {
            it.isNotEmpty()
        } ?: userPrefs.preferences.getString("request_id", "")
        val loginRequest = LoginRequest(requestId = requestId, otpCode = otp)
        loginRequest.apply {
            setRequestId(requestId)
            setOtpCode(otp)
        }
        Logger2.log.debug("Login")
        // Validation flows into getUserInfo, so a correct code also loads the user and registers
        // the device before the consumer receives a result.
        userService.validateOtp(loginRequest)
            .let { getUserInfo(it) }
            .subscribe(LoginFlowEventConsumer(this, 0), { err ->
                err.toMappedException()?.let { ee -> mutableState.value = ViewState.ErrorState(ee) }
                // Only the error path clears isLoading here.
                isLoading.value = false
            }).addTo(disposables)
    }
}
