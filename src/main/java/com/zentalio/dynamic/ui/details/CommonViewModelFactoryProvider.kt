/*
 * Produces, when invoked, a Koin ViewModelProvider.Factory for CommonViewModel. The owner is
 * resolved at that moment, then its store owner and state registry are packed with the qualifier
 * and parameter provider into a ViewModelParameter, from which the scope picks the factory.
 */
package com.zentalio.dynamic.ui.details

import androidx.lifecycle.ViewModelProvider
import com.zentalio.common.viewModel.CommonViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class CommonViewModelFactoryProvider(
    private val ownerProvider: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parametersProvider: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolving the owner here, not in the constructor, defers touching the activity until a
        // factory is actually requested.
        val owner = ownerProvider.invoke()
        return scope.pickFactory(
            ViewModelParameter(
                CommonViewModel::class,
                qualifier,
                null,
                parametersProvider,
                owner.storeOwner,
                owner.stateRegistry
            )
        )
    }
}
