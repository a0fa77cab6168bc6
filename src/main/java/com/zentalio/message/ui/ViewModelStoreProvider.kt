/*
 * Returns the ViewModelStore of whichever owner the producer yields, consulting the producer again
 * on every call.
 */
package com.zentalio.message.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }

}
