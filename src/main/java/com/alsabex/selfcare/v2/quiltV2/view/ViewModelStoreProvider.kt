/*
 * Returns the ViewModelStore of the owner from ownerProducer, calling the producer again on every
 * invocation.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
