/*
 * Turns a buy-plan add-on request failure into a QuiltResponseV2 with a generic error, which
 * getBottomSheetWidgets emits through onErrorReturn instead of an error.
 */
package com.alsabex.quilt.repo

import com.alsabex.quilt.repo.model.QuiltErrorData
import com.alsabex.quilt.repo.model.QuiltResponseV2
import logging.Logger2
import retrofit2.HttpException

object NetworkQuiltRepoBuyPlanAddOnError : (Throwable) -> QuiltResponseV2 {
    override fun invoke(throwable: Throwable): QuiltResponseV2 {
        Logger2.logThrowable(throwable)

        val respV2 = QuiltResponseV2()
        if (throwable is HttpException) {
            // Non-HTTP failures leave code at its default 0.
            respV2.code = throwable.code()
        }
        respV2.error = QuiltErrorData(
            subtitle = "Something went wrong",
            title = "Something went wrong",
            throwable = throwable
        )

        return respV2
    }
}
