/*
 * Resolves a DashboardPagerViewModel through resolveViewModel whenever invoked, using the store
 * owner from owner and the fragment's scope from getScope. The owner lambda runs only at
 * invocation, not at construction.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.alsabex.selfcare.v2.quiltV2.viewmodel.DashboardPagerViewModel
import org.koin.core.parameter.DefinitionParameters
import app.value.ValueSource
import scopes.getScope
import viewmodels.resolveViewModel

class DashboardPagerViewModelProvider(
        private val owner: () -> ViewModelStoreOwner,
        qualifier: ValueSource?,
        parameters: (() -> DefinitionParameters)?,
        private val thisViewModel: Fragment
): () -> DashboardPagerViewModel {
    // The passed qualifier and parameters are ignored; both are always null
    private val qualifier: ValueSource? = null
    private val parameters: (() -> DefinitionParameters)? = null
    override fun invoke(): DashboardPagerViewModel {
        // Both locals are null, so the view model is always resolved with no qualifier and no
        // definition parameters.
        val qualifier1 = qualifier
        val parameters1 = parameters
        return resolveViewModel(owner(), DashboardPagerViewModel::class, qualifier1,
            parameters1, null, thisViewModel.getScope())
    }
}
