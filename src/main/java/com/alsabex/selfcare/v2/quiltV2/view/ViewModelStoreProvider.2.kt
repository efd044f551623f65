package com.alsabex.selfcare.v2.quiltV2.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    /**
     * The owner is produced at each call, so its store is read fresh.
     */
    override fun invoke(): ViewModelStore = ownerProducer.invoke().viewModelStore
}
