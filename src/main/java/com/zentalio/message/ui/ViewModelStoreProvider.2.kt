package com.zentalio.message.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Defers lookup of the ViewModelStore until invoked, not at construction.
 */
class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
