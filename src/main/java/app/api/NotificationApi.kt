/*
 * Declares Retrofit calls for push notification history: a bodiless PUT whose Completable only
 * signals success or failure, and a GET whose push=true query is fixed in the path string.
 */
package app.api

import notification.model.NotificationResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT

interface NotificationApi {

    @PUT("notification/history/push")
    @Headers("VLI-Version: v2", "VLI-Localize: true")
    fun putPushHistory(): Completable

    @GET("notification/history?push=true")
    @Headers("VLI-Version: v2", "VLI-Localize: true")
    fun getPushHistory(): Observable<NotificationResponse>

}
