package providers

import app.callback2.CallbackRegistry
import app.callback2.EventCallbacks
import app.callback2.ResultCallbacks
import app.callback2.SessionCallbacks

/**
 * Callback sources; the types, not the names, decide what each gives.
 */
interface LocalDataSources {

    val profileSource: EventCallbacks

    val cacheSource: SessionCallbacks

    val preferenceSource: CallbackRegistry

    val secureSource: ResultCallbacks
}
