package app.activity.contract

import android.content.Context
import android.content.Intent

abstract class IntentResultContract<I, O> {

    class SyncResult<T>(val value: T)

    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Returning null means no synchronous result is available, so the intent from createIntent is
     * launched.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SyncResult<O>? = null

    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
