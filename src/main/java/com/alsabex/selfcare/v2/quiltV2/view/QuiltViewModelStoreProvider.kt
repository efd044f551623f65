/*
 * Returns the ViewModelStore of the owner that ownerProducer yields at call time, so the owner is
 * only looked up when a store is asked for.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class QuiltViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer.invoke().viewModelStore
}
