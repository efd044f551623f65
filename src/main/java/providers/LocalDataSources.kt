package providers

import app.callback2.CallbackRegistry
import app.callback2.EventCallbacks
import app.callback2.ResultCallbacks
import app.callback2.SessionCallbacks

/**
 * Accessors for callback objects; the returned types, not the method names, decide what each
 * gives.
 */
interface LocalDataSources {

    fun getProfileSource(): EventCallbacks

    fun getCacheSource(): SessionCallbacks

    fun getPreferenceSource(): CallbackRegistry

    fun getSecureSource(): ResultCallbacks
}
