/*
 * Resolves the ViewModelStoreOwner lazily: the owner lambda is called anew on every invocation,
 * then unwrapped.
 */
package com.zentalio.message.ui

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreOwnerProvider(private val owner : () -> ViewModelOwner) :()-> ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner {
        return owner.invoke().storeOwner
    }

}
