/*
 * Produces the QuiltViewModel by passing hn.c_2.n the owner that the owner function returns, the
 * class, three nulls and d0.c_2.A of the fragment; the owner is fetched anew on every call.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

import com.alsabex.selfcare.v2.quiltV2.viewmodel.QuiltViewModel

class QuiltViewModelProvider(
    private val owner: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> QuiltViewModel {

    override fun invoke(): QuiltViewModel = hn.c_2.n(owner.invoke(),
        QuiltViewModel::class, null, null, null, d0.c_2.A(fragment))
}
