/*
 * Each method passes its arguments unchanged to the matching RewardsApi call and sends the
 * returned Single through onMain. The network work is therefore subscribed on the IO scheduler and
 * observed on Android's main thread. The controller holds no state beyond the API reference.
 */
package app.promocode.ui

import app.api.RewardsApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import promo.model.AddPromoCodeRequest
import promo.model.RemoveClaimPromoCode
import promo.model.ValidateRetrievePromoCode

/**
 * The user's promo codes: the offers on the account, the validated ones, and adding, validating
 * and claiming a code. Results arrive on the main thread.
 */
class RewardsController(private val rewardsApi: RewardsApi) {

    fun getPromoRewards(userId: String): Single<List<ValidateRetrievePromoCode>> = rewardsApi.getPromoList(userId).onMain()

    fun getPromoHistory(userId: String): Single<List<ValidateRetrievePromoCode>> = rewardsApi.getValidatedPromos(userId).onMain()

    fun getAddPromo(userId: String, request: AddPromoCodeRequest): Single<List<ValidateRetrievePromoCode>> =
        rewardsApi.updateValidatedPromos(userId, request).onMain()

    fun applyPromoCode(userId: String, promoCode: String): Single<List<ValidateRetrievePromoCode>> =
        rewardsApi.validateAndAddPromo(userId, promoCode).onMain()

    fun claimPromoCode(userId: String, promoCode: String): Single<RemoveClaimPromoCode> = rewardsApi.claimPromo(userId, promoCode).onMain()

    /**
     * subscribeOn puts the upstream API call on the IO pool. observeOn then moves its emissions,
     * errors included, to the main thread, so subscribers can update views directly.
     */
    private fun <T> Single<T>.onMain(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
