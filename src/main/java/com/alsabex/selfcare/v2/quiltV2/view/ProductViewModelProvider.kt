/*
 * Produces the ProductBottomSheetViewModel by passing hn.c_2.n the store owner that owner returns,
 * the class, three null arguments and d0.c_2.A applied to the fragment; owner is invoked again on
 * every call.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

import com.alsabex.selfcare.v2.quiltV2.viewmodel.ProductBottomSheetViewModel

class ProductViewModelProvider(
    private val owner: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ProductBottomSheetViewModel {

    override fun invoke(): ProductBottomSheetViewModel = hn.c_2.n(owner.invoke(),
        ProductBottomSheetViewModel::class, null, null, null, d0.c_2.A(fragment))
}
