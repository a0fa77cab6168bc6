/*
 * Builds, on each call, a Koin ViewModelProvider.Factory for DynamicViewModel from a
 * ViewModelOwner, qualifier, optional parameters and scope.
 */
package com.zentalio.dynamic.ui.details

import androidx.lifecycle.ViewModelProvider
import com.zentalio.dynamic.viewModel.DynamicViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class DynamicViewModelFactoryProvider(
    private val owner: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // The owner function is called only here, so the owner is resolved each time a factory is
        // requested rather than when this provider is constructed.
        val viewModelOwner = owner()
        val storeOwner = viewModelOwner.storeOwner
        val stateRegistry = viewModelOwner.stateRegistry
        // The third ViewModelParameter argument is passed as null.
        return scope.pickFactory(ViewModelParameter(
            DynamicViewModel::class, qualifier, null, parameters, storeOwner, stateRegistry
        ))
    }
}
