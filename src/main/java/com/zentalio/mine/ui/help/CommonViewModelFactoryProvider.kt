/*
 * Builds a Koin ViewModel factory for CommonViewModel on demand, packing the class, qualifier,
 * parameters and the owner's store and state registry into a ViewModelParameter for the scope to
 * resolve.
 */
package com.zentalio.mine.ui.help

import androidx.lifecycle.ViewModelProvider
import com.zentalio.common.viewModel.CommonViewModel
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class CommonViewModelFactoryProvider(
    private val ownerProvider: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
    private val scope: Scope,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved on each call rather than at construction, so nothing is read from
        // it until a factory is requested.
        val owner = ownerProvider.invoke()
        return scope.pickFactory(
            ViewModelParameter(
                CommonViewModel::class,
                qualifier,
                null,
                parameters,
                owner.storeOwner,
                owner.stateRegistry,
            ),
        )
    }
}
