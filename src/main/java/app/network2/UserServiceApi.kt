/*
 * Declares Retrofit endpoints for sign-in OTPs, one-time tokens, device registration, user
 * profile, notification and analytics preferences, and logout, returning RxJava types. Each method
 * sends fixed headers through @Headers, and most are tagged with @ErrorClass, using either the
 * default or 3. Paths without a leading slash resolve relative to the Retrofit base URL.
 */
package app.network2

import app.errors.ErrorClass
import app.login.model.DeviceMeta
import app.login.model.OtpRequest
import auth.Logout as LogoutRequest
import auth.OtpGenrate as OtpGenerateResponse
import billing.OttRequest as OttGenerateRequest
import billing.OttResendRequest
import billing.OttResponse
import com.alsabex.modules.login.api.model.login.LoginRequest
import com.alsabex.modules.login.api.model.login.Token
import model.ConsentManagementReq
import model.ConsentManagementResp
import model.NotificationInfoReq
import model.UserProfile
import okhttp3.ResponseBody
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface UserServiceApi {
    /**
     * sendOtp and resendOtp send the same OtpRequest body to different paths, both with version
     * v6, while validateOtp uses v5.
     */
    @ErrorClass(errorClass = 3)
    @POST("signin/otp")
    @Headers(value = arrayOf("VLI-Version: v6",
        "VLI-Localize: true",
        "VLI-Prefix: /api/v3/user-service"))
    fun sendOtp(@Body otpRequest: OtpRequest): Observable<OtpGenerateResponse>

    @ErrorClass(errorClass = 3)
    @POST("signin/validate-otp")
    @Headers(value = arrayOf("VLI-Version: v5",
        "VLI-Localize: true",
        "VLI-Prefix: /api/v3/user-service"))
    fun validateOtp(@Body otpValidateRequest: LoginRequest): Observable<Token>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, which drops any path
     * in the base URL; unlike its neighbours it sends no VLI-Prefix header.
     */
    @ErrorClass
    @GET("/signin/check-otp/{requestId}")
    @Headers(value = arrayOf("VLI-Version: v5",
        "VLI-Localize: true"))
    fun checkOtp(@Path("requestId") requestId: String): Observable<Map<String, String>>

    @ErrorClass(errorClass = 3)
    @POST("signin/otp-resend")
    @Headers(value = arrayOf("VLI-Version: v6",
        "VLI-Localize: true",
        "VLI-Prefix: /api/v3/user-service"))
    fun resendOtp(@Body otpRequest: OtpRequest): Observable<OtpGenerateResponse>

    /**
     * Only the two ott calls add the VLI-Tenant header and return Single, so each emits one result
     * or an error.
     */
    @ErrorClass(errorClass = 3)
    @POST("ott/generate")
    @Headers(value = arrayOf("VLI-Version: v5",
        "VLI-Localize: true",
        "VLI-Prefix: /api/v3/user-service",
        "VLI-Tenant: clx"))
    fun generateOtt(@Body otpRequest: OttGenerateRequest): Single<OttResponse>

    @ErrorClass(errorClass = 3)
    @POST("ott/resend")
    @Headers(value = arrayOf("VLI-Version: v5",
        "VLI-Localize: true",
        "VLI-Prefix: /api/v3/user-service",
        "VLI-Tenant: clx"))
    fun resendOtt(@Body otpRequest: OttResendRequest): Single<OttResponse>

    @ErrorClass
    @PUT("users/devices")
    @Headers(value = arrayOf("VLI-Version: v4",
        "VLI-Localize: true",
        "VLI-Prefix: /api/v3/user-service"))
    /**
     * The result is typed as Any, so callers get no typed fields from the response.
     */
    fun updateDevices(@Body updateDeviceRequest: DeviceMeta): Observable<Any>

    @Headers(value = arrayOf("VLI-Version: v3",
        "VLI-Localize: true",
        "VLI-Prefix: /api/v3/user-service"))
    @POST("users/logout")
    fun logoutLegacy(@Body logout: LogoutRequest): Completable

    @ErrorClass
    @POST("devices/{deviceId}/update")
    @Headers(value = arrayOf("VLI-Version: v3",
        "VLI-Localize: true",
        "VLI-Prefix: /api/v3/user-service"))
    /**
     * Retrofit substitutes the device id into the path and URL-encodes it.
     */
    fun updateDevice(@Path("deviceId") deviceId: String,
                     @Body updateDeviceRequest: DeviceMeta): Observable<Any>

    @ErrorClass
    @GET("users/token")
    @Headers(value = arrayOf("VLI-Version: v4",
        "VLI-Localize: true",
        "VLI-Prefix: /api/v3/user-service"))
    fun getToken(): Observable<Token>

    @ErrorClass
    @GET("users")
    @Headers(value = arrayOf("VLI-Version: v5",
        "VLI-Localize: true"))
    /**
     * Each map entry becomes a query parameter; getUsersWithTelco below does the same and also
     * keeps the include_telco=true fixed in its path.
     */
    fun getUsers(@QueryMap params: Map<String, String>): Observable<UserProfile>

    @ErrorClass
    @GET("users?include_telco=true")
    @Headers(value = arrayOf("VLI-Version: v5",
        "VLI-Localize: true"))
    fun getUsersWithTelco(@QueryMap params: Map<String, String>): Observable<UserProfile>

    @ErrorClass
    @PUT("users/notification-preferences")
    @Headers(value = arrayOf("VLI-Version: v5", "VLI-Localize: true",
        "VLI-Prefix: /api/v3/user-service"))
    /**
     * Returns the raw ResponseBody instead of a parsed model, so reading it is left to the caller.
     */
    fun updateNotificationPreferences(@Body updateRequest: NotificationInfoReq): Observable<ResponseBody>

    /**
     * Reading analytics preferences uses error class 3, while updating them uses the default.
     */
    @ErrorClass(errorClass = 3)
    @GET("users/analytics-preferences/APP")
    @Headers(value = arrayOf("VLI-Version: v5", "VLI-Localize: true",
        "VLI-Prefix: /api/v3/user-service"))
    fun getAnalyticsPreferences(): Observable<ConsentManagementResp>

    @ErrorClass
    @PUT("users/analytics-preferences/APP")
    @Headers(value = arrayOf("VLI-Version: v5", "VLI-Localize: true",
        "VLI-Prefix: /api/v3/user-service"))
    fun updateAnalyticsPreferences(@Body updateRequest: ConsentManagementReq): Observable<ResponseBody>

    @POST("users/logout")
    @Headers(value = arrayOf("VLI-Version: v4",
        "VLI-Localize: true",
        "VLI-Prefix: /api/v3/user-service"))
    fun logout(@Body logout: LogoutRequest): Completable
}
