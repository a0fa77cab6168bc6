package com.zentalio.dynamic.ui.details

import androidx.lifecycle.ViewModelProvider
import com.zentalio.common.viewModel.CommonViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal  class CommonViewModelFactory(
    private val ownerProvider: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parametersProvider: (() -> ParametersHolder)?,
    private val scope: Scope,
) : Function0<ViewModelProvider.Factory> {
    /**
     * Builds the Koin factory for CommonViewModel. The owner is resolved only when the factory is
     * requested, so the activity is not touched at construction.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProvider()
        // The store owner and state registry both come from the same owner, keeping the ViewModel
        // and its saved state tied to one activity.
        return scope.pickFactory(
            ViewModelParameter(
                clazz = CommonViewModel::class,
                qualifier = qualifier,
                parameters = parametersProvider,
                viewModelStoreOwner = owner.storeOwner,
                stateRegistryOwner = owner.stateRegistry
            )
        )
    }
}
