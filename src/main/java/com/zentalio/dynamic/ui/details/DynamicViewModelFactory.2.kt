package com.zentalio.dynamic.ui.details

import androidx.lifecycle.ViewModelProvider
import com.zentalio.dynamic.viewModel.DynamicViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class DynamicViewModelFactory(
    private val ownerProvider: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parametersProvider: (() -> ParametersHolder)?,
    private val scope: Scope,
) : Function0<ViewModelProvider.Factory> {
    /**
     * Builds the Koin factory for DynamicViewModel. The owner is resolved only when the factory is
     * requested, not when this object is created.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProvider()
        // The store owner and state registry both come from the same owner, keeping the ViewModel
        // and its saved state tied to one activity.
        return scope.pickFactory(
            ViewModelParameter(
                clazz = DynamicViewModel::class,
                qualifier = qualifier,
                parameters = parametersProvider,
                viewModelStoreOwner = owner.storeOwner,
                stateRegistryOwner = owner.stateRegistry
            )
        )
    }
}
