/*
 * Gives the ViewModelStore of whichever owner ownerProducer returns at the moment of each call.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProviderAlt(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
