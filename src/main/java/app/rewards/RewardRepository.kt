package app.rewards

import com.alsabex.api.model.rewards.LoyaltyBoosterCampaignsRes
import com.alsabex.api.model.shop.ProductOrderPreviewRequest
import com.alsabex.api.model.shop.ProductOrderPreviewResponse
import com.alsabex.selfcare.data.datasources.remote.RewardsRemoteDataSource
import com.alsabex.selfcare.data.repository.model.ActiveRewardResponse
import com.alsabex.selfcare.data.repository.model.RedeemedRewardResponse
import com.alsabex.selfcare.v2.dashboard.reward.model.AddPromoCodeRequest
import com.alsabex.selfcare.v2.dashboard.reward.model.RewardState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The user's rewards: lists, redeeming, promo codes that add rewards, loyalty boosters and order
 * previews with promo codes.
 */
class RewardRepository(private val remoteDataSource: RewardsRemoteDataSource) {

    private val rewardsApi get() = remoteDataSource.rewardsApi

    suspend fun getActiveRewardsList(
        subscriptionId: String?,
        state: List<RewardState>,
        focussedRewardTitle: String?,
        type: String?,
        hasSubscription: Boolean
    ): List<ActiveRewardResponse.RewardListItem> =
        remoteDataSource.getActiveRewardsList(subscriptionId, state, focussedRewardTitle, type, hasSubscription)

    suspend fun getRedeemedRewardsList(): List<RedeemedRewardResponse> = remoteDataSource.getRedeemedRewardsList()

    suspend fun redeemReward(rewardId: String, serviceAccountId: String, billingAccountId: String, msisdn: String) =
        rewardsApi.redeemReward(rewardId, RewardRedeemRequest(serviceAccountId, billingAccountId, msisdn))

    /**
     * Emits the uris of the rewards the code added; an empty list when the code added none. Results of
     * the add and the booster calls arrive on the main thread (the view model sets its result there).
     */
    fun addPromoCode(request: AddPromoCodeRequest): Single<List<String?>> =
        rewardsApi.addPromoCode(request).map { rewards -> rewards.map { it.uri } }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getLoyaltyBoosterCampaigns(memberId: String): Single<LoyaltyBoosterCampaignsRes> =
        rewardsApi.getBoosterCampaigns(memberId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getPurchaseOrderPreview(request: ProductOrderPreviewRequest): Single<ProductOrderPreviewResponse> =
        rewardsApi.previewOrder(request).subscribeOn(Schedulers.io())
}
