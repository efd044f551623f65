/*
 * Declares Retrofit calls for rewards, promo codes, loyalty booster campaigns and order previews.
 * Most return RxJava Singles. getRedemptions, redeemReward and getUserRewards are suspend
 * functions, so they run inside a coroutine and throw on failure instead of emitting an error. The
 * raas promo calls take the user id as a path segment.
 */
package app.api

import app.errors.ErrorClass
import app.rewards.RewardRedeemRequest
import com.alsabex.api.model.rewards.LoyaltyBoosterCampaignsRes
import com.alsabex.api.model.shop.ProductOrderPreviewRequest
import com.alsabex.api.model.shop.ProductOrderPreviewResponse
import com.alsabex.selfcare.data.datasources.model.response.RedeemedRewardApiResponse
import com.alsabex.selfcare.data.datasources.model.response.Reward
import com.alsabex.selfcare.data.datasources.model.response.RewardResponse
import com.alsabex.selfcare.v2.dashboard.reward.model.AddPromoCodeRequest
import io.reactivex.Single
import promo.model.AddPromoCodeRequest as AddPromoCodeRequest2
import promo.model.RemoveClaimPromoCode
import promo.model.ValidateRetrievePromoCode
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RewardsApi {

    /**
     * The ignore_sin_request_param header appears only on this call, and the decoded list comes
     * back directly rather than wrapped in a response.
     */
    @GET("promotions/user/rewards/redemptions")
    @Headers("VLI-Version: v1", "ignore_sin_request_param: true")
    @ErrorClass(errorClass = 3)
    suspend fun getRedemptions(): List<RedeemedRewardApiResponse>

    @POST("promotions/user/rewards")
    @Headers("VLI-Version: v1")
    @ErrorClass(errorClass = 3)
    fun addPromoCode(@Body request: AddPromoCodeRequest): Single<List<Reward>>

    @GET("raas/users/{id}/promo/validated-list")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @ErrorClass(errorClass = 3)
    fun getValidatedPromos(@Path("id") id: String): Single<List<ValidateRetrievePromoCode>>

    @GET("raas/users/{id}/promo/{promo_code}/list/validate-and-add")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @ErrorClass(errorClass = 3)
    fun validateAndAddPromo(@Path("id") id: String, @Path("promo_code") promoCode: String): Single<List<ValidateRetrievePromoCode>>

    /**
     * Unlike the other raas promo calls, this returns a single RemoveClaimPromoCode rather than a
     * list.
     */
    @POST("raas/users/{id}/promo/{promo_code}/claim")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun claimPromo(@Path("id") id: String, @Path("promo_code") promoCode: String): Single<RemoveClaimPromoCode>

    @GET("raas/users/{id}/promo/list")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @ErrorClass(errorClass = 3)
    fun getPromoList(@Path("id") id: String): Single<List<ValidateRetrievePromoCode>>

    @PUT("raas/users/{id}/promo/validated-list")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @ErrorClass(errorClass = 3)
    fun updateValidatedPromos(@Path("id") id: String, @Body request: AddPromoCodeRequest2): Single<List<ValidateRetrievePromoCode>>

    @GET("loyalty/member/{memberId}/booster-campaigns")
    @Headers("VLI-Version: v1")
    @ErrorClass(errorClass = 3)
    fun getBoosterCampaigns(@Path("memberId") memberId: String): Single<LoyaltyBoosterCampaignsRes>

    @POST("order/user/orderpreview")
    @Headers("VLI-Version: v1")
    @ErrorClass(errorClass = 3)
    fun previewOrder(@Body request: ProductOrderPreviewRequest): Single<ProductOrderPreviewResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL. With no return type, the call yields Unit and throws on failure.
     */
    @POST("/promotions/user/rewards/redeem/{rewardId}")
    @Headers("VLI-Version: v1")
    @ErrorClass(errorClass = 3)
    suspend fun redeemReward(
        @Path("rewardId") rewardId: String,
        @Body request: RewardRedeemRequest,
    )

    /**
     * All three query parameters are non-null, so every call sends states, orderId and
     * includeRewards as true or false.
     */
    @GET("user/rewards/{sin}")
    @Headers("VLI-Version: v4")
    @ErrorClass(errorClass = 3)
    suspend fun getUserRewards(
        @Path("sin") sin: String,
        @Query("states") states: String,
        @Query("includeRewards") includeRewards: Boolean,
        @Query("orderId") orderId: String,
    ): RewardResponse
}
