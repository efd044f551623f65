/*
 * Supplies one shared instance that holds four listener registries, each exposed under a
 * LocalDataSources role. Each property is created once when the provider is constructed, so every
 * caller of instance shares the same registries, and @JvmField makes instance a plain static field
 * for Java callers.
 */
package app.account.listeners

import app.callback2.CallbackRegistry
import app.callback2.EventCallbacks
import app.callback2.ResultCallbacks
import app.callback2.SessionCallbacks
import providers.LocalDataSources

class DataSourceProvider : LocalDataSources {
    override val profileSource: EventCallbacks = RefreshListenerRegistry()
    override val cacheSource: SessionCallbacks = AccountEventDispatcher()
    override val preferenceSource: CallbackRegistry = BoostEventDispatcher()
    override val secureSource: ResultCallbacks = ListenerRegistry()

    companion object {
        @JvmField
        val instance = DataSourceProvider()
    }
}
