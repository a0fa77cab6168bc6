/*
 * Hands out a ViewModelProvider.Factory on demand for CommonViewModel, built by the given Koin
 * scope from the qualifier and parameters passed in at construction.
 */
package com.zentalio.message.ui

import androidx.lifecycle.ViewModelProvider
import com.zentalio.common.viewModel.CommonViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class CommonViewModelFactoryProvider(
    private val owner: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner lambda runs only when a factory is requested, so its store owner and state
        // registry are read at that moment, not at construction.
        val viewModelOwner = owner()
        // The null slot leaves the state argument empty, while the owner's store and saved-state
        // registry are passed through to the scope's factory choice.
        return scope.pickFactory(
            ViewModelParameter(
                CommonViewModel::class,
                qualifier,
                null,
                parameters,
                viewModelOwner.storeOwner,
                viewModelOwner.stateRegistry
            )
        )
    }
}
