/*
 * Wraps a fragment as a Koin ViewModelOwner, rebuilt on every invocation.
 */
package com.zentalio.message.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentViewModelOwnerProvider(private val fragment : Fragment) :()-> ViewModelOwner{
    override fun invoke(): ViewModelOwner {
        // The safe cast leaves the registry null for a fragment that isn't a
        // SavedStateRegistryOwner.
        return ViewModelOwner.from(fragment as ViewModelStoreOwner , fragment as? SavedStateRegistryOwner)
    }

}
