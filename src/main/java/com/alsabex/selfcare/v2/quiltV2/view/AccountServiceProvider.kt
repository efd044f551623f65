/*
 * Returns an AccountService from the Koin container reached through the given component, looked up
 * again on every call rather than at construction.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.content.ComponentCallbacks
import app.credentials.AccountService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AccountServiceProvider(private val thisInject: ComponentCallbacks) : () -> AccountService {
    /**
     * Both stay null, so each lookup uses the default definition with no parameters.
     */
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke(): AccountService = thisInject.getKoin().get(AccountService::class, qualifier, parameters)
}
