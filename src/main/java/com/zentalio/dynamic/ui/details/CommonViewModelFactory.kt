/*
 * Builds a Koin ViewModelProvider.Factory for CommonViewModel on demand. Each call first invokes
 * the owner function, then passes its store owner and saved-state registry to scope.pickFactory,
 * along with the held qualifier and parameters.
 */
package com.zentalio.dynamic.ui.details

import androidx.lifecycle.ViewModelProvider
import com.zentalio.common.viewModel.CommonViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class CommonViewModelFactory(
    private val owner: Function0<ViewModelOwner>,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved on every invoke rather than at construction, so the activity is
        // only queried when a factory is actually requested.
        val viewModelOwner = owner()
        return scope.pickFactory(
            ViewModelParameter(
                CommonViewModel::class,
                qualifier,
                null,
                parameters, viewModelOwner.storeOwner, viewModelOwner.stateRegistry
            )
        )
    }
}
