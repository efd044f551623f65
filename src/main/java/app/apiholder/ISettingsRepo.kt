/*
 * Repository contract for settings writes: saving the auto-boost limit yields the raw HTTP
 * response, while both settings updates emit a SettingsUpdateResponse.
 */
package app.apiholder

import com.alsabex.api.model.settings.SettingsUpdateResponse
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Settings changes the settings screen makes.
 */
interface ISettingsRepo {
    fun saveAutoBoostLimit(limit: Int): Single<Response<ResponseBody>>

    fun updateSettings(body: Map<String, Any>): Observable<SettingsUpdateResponse>

    /**
     * This overload sends optionType, requestId and ott alongside the same kind of body map.
     */
    fun updateSettings(optionType: String, requestId: String, ott: String, body: Map<String, Any>): Observable<SettingsUpdateResponse>
}
