/*
 * Holds the reward detail for one redeemed order and exposes it as a flow of view items, along
 * with a failure flag. The detail is filled in one of two ways: getRewardList looks up the
 * redeemed-rewards list once, and startPolling looks it up every 4 seconds for up to 30 seconds;
 * both match on order reference. Redeem actions pass through actionHandler to redeemReward. The
 * class can also render an identifier as a QR bitmap with a border, on mDispatcher.
 */
package com.alsabex.selfcare.v2.dashboard.reward.viewmodel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.lifecycle.viewModelScope
import app.credentials.MultiLinePreferences
import com.alsabex.selfcare.data.repository.model.RedeemedRewardResponse
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import usecase.GetRewardsListUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import crash.CrashReporter
import reward.RewardDetail
import reward2.RewardViewModelSource

class RewardDetailsViewModel(
    mRepositoryManager: RewardViewModelSource,
    multiLinePreferences: MultiLinePreferences,
    private val mDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val getRewardsListUseCase: GetRewardsListUseCase
) : BaseRewardViewModel<RewardDetailsViewModel.Action>(mRepositoryManager, multiLinePreferences, mDispatcher) {

    /**
     * Stays null until a matching redeemed reward is found or the screen assigns one through
     * rewardDetail.
     */
    private val voucher = MutableStateFlow<RewardDetail?>(null)

    /** The reward shown; the screen sets it directly when it was opened with one. */
    val rewardDetail: MutableStateFlow<RewardDetail?> get() = voucher

    /**
     * Null means there is no outcome yet. Only true is ever written here, when a lookup finds
     * nothing, polling times out or polling throws.
     */
    private val _failure = MutableStateFlow<Boolean?>(null)
    val failure: Flow<Boolean?> = _failure
    /**
     * A null detail maps to a null item, so the screen can tell "not loaded" apart from a loaded
     * reward.
     */
    val rewardItems: Flow<ViewItem.RewardItem?> = voucher.map { it?.let { RewardDetailsViewModel.ViewItem.RewardItem(it) } }

    /**
     * The caller awaits the Deferred. For example, width 200, height 200 and border 10 give a
     * 220x220 bitmap with the matrix offset by 10 on each side. A WriterException yields null;
     * other exceptions surface on await.
     */
    fun generateQRCodeBitmap(identifier: String, height: Int, width: Int, border: Int): Deferred<Bitmap?> {
        return viewModelScope.async(mDispatcher) {
             withContext(mDispatcher) {
                try {
                    val qrCodeWriter = QRCodeWriter()
                    val bitMatrix = qrCodeWriter.encode(identifier, BarcodeFormat.QR_CODE, width, height, null)
                    val bitmapWidth = width + 2 * border
                    val bitmapHeight = height + 2 * border
                    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // Filling the whole canvas first leaves the border strip white, since the
                    // loops only paint inside the offset area.
                    canvas.drawColor(Color.WHITE)
                    for (x in 0 until width) {
                        for (y in 0 until height) {
                            val color = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                            // Draws one pixel per matrix cell, so the matrix must be exactly width
                            // by height for the offsets to line up.
                            canvas.drawPoint(
                                (x + border).toFloat(),
                                (y + border).toFloat(),
                                Paint().apply { this.color = color }
                            )
                        }
                    }
                    bitmap
                } catch (e: WriterException) {
                    e.printStackTrace()
                    null
                }
            }
        }
    }

    override val actionHandler: (Action) -> Unit = { action ->
        when (action) {
            is Action.RedeemedReward -> {
                // An action without a reward id is dropped with no failure signal.
                action.rewardId?.let {
                    redeemReward(it, action.redeemVoucherCount)
                }
            }
        }
    }

    /**
     * Runs one lookup with no retry. Thrown errors go to postError and leave the failure flag
     * unchanged, unlike startPolling.
     */
    fun getRewardList(orderRef: String) {
        viewModelScope.launch {
            withContext(mDispatcher) {
                try {
                    val result = callRedemptionAPI(orderRef)
                    if (result != null) {
                        voucher.value = RewardDetail.fromRedeemedReward(result)
                    } else {
                        _failure.value = true
                    }
                } catch (e: Throwable) {
                    Logger.d(e)
                    postError(e)
                }
            }
        }
    }

    private suspend fun callRedemptionAPI(orderReference: String): RedeemedRewardResponse? {
        val redeemedRewards = getRewardsListUseCase()
        // Returns the first reward whose order reference matches. Entries with a null reward never
        // match.
        return redeemedRewards.find { it.reward?.orderReference == orderReference }
    }

    fun startPolling(orderRef: String) {
        viewModelScope.launch {
            try {
                val redeemedReward = withContext(mDispatcher) {

                    // With these values and fast calls, attempts run near 0, 4, 8 … 28 seconds,
                    // which is eight tries. After the last delay the clock passes 30 seconds and
                    // the loop ends.
                    pollForVoucher(
                        orderRef,
                        timeout = 30_000L,
                        interval = 4_000L
                    )
                }
                if (redeemedReward != null) {
                    voucher.value = RewardDetail.fromRedeemedReward(redeemedReward)
                } else {
                    _failure.value = true
                }
            } catch (e: Exception) {
                // Any exception that escapes polling is logged and sent to the crash reporter, and
                // it also raises the failure flag.
                Logger.logError(e, "Error during voucher polling")
                CrashReporter.instance.log("RewardDetailVM: Error during voucher polling ${e.message}")
                CrashReporter.instance.record(e)
                _failure.value = true
            }
        }
    }

    // Re-queries the redeemed rewards every interval until the order shows up or the timeout elapses.
    private suspend fun pollForVoucher(orderReference: String, timeout: Long, interval: Long): RedeemedRewardResponse? {
        val startTime = System.currentTimeMillis()
        // Measures elapsed wall-clock time, so a slow call or the final delay can run past the
        // timeout before the check exits.
        while (System.currentTimeMillis() - startTime < timeout) {
            try {
                val redeemApiResponse = callRedemptionAPI(orderReference)
                if (redeemApiResponse != null) {
                    Logger.d("Voucher received: $redeemApiResponse")
                    return redeemApiResponse
                }
                delay(interval)
            } catch (e: Exception) {
                // A failed attempt does not end polling. It waits the same interval and retries
                // until time runs out.
                Logger.logError(e, "Error during API call in polling")
                delay(interval)
            }
        }
        // Null tells startPolling that the timeout elapsed without a match, which sets the failure
        // flag.
        return null
    }

    sealed class ViewItem {
        data class RewardItem(val entity: RewardDetail): ViewItem()
    }
    sealed class Action {
        /**
         * redeemVoucherCount is passed to redeemReward unchanged.
         */
        data class RedeemedReward(val rewardId: String?, val redeemVoucherCount: Int) : Action()
    }


}
