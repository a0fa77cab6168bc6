/*
 * Unwraps the store owner from a Koin ViewModelOwner, invoking the supplied lambda each time it is
 * asked.
 */
package com.zentalio.message.ui

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreOwnerSource(private val owner : () -> ViewModelOwner) :()-> ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner {
        return owner.invoke().storeOwner
    }

}
