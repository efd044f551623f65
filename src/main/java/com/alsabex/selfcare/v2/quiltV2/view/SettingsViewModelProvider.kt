/*
 * Builds a SettingsViewModel on every call by passing the owner produced by owner and the
 * fragment's scope to resolveViewModel. The owner is fetched only when invoked, so the provider
 * can be created before it exists.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import app.value.ValueSource
import scopes.getScope
import viewmodels.resolveViewModel

class SettingsViewModelProvider(
    private val owner: () -> ViewModelStoreOwner,
    qualifier: ValueSource?,
    parameters: (() -> DefinitionParameters)?,
    private val thisViewModel: Fragment
): () -> SettingsViewModel {
    // The passed qualifier and parameters are ignored; both are always null
    private val qualifier: ValueSource? = null
    private val parameters: (() -> DefinitionParameters)? = null
    override fun invoke(): SettingsViewModel {
        // These locals are always null, so resolution uses neither a qualifier nor definition
        // parameters.
        val qualifier1 = qualifier
        val parameters1 = parameters
        return resolveViewModel(owner(), SettingsViewModel::class, qualifier1,
            parameters1, null, thisViewModel.getScope())
    }
}
