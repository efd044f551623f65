package app.consent2

import app.api.ConsentApi
import app.consent.ConsentRequest
import io.reactivex.Single

/**
 * Records the user's consents (a product's terms at purchase) with the backend.
 */
class ConsentManager(private val consentApi: ConsentApi) {

    fun saveConsent(request: ConsentRequest): Single<Unit> = consentApi.submitConsent(request)
}
