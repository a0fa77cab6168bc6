/*
 * Builds the Koin ViewModelProvider.Factory for MineViewModel as a no-argument function. Each call
 * resolves the owner, then hands its store owner and saved-state registry to the scope's
 * pickFactory, along with the qualifier and the parameter supplier.
 */
package com.zentalio.mine.ui.help

import androidx.lifecycle.ViewModelProvider
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class MineViewModelFactory(
    private val owner: () -> ViewModelOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val scope: Scope
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val currentViewModelOwner = owner()
        return scope.pickFactory(
            ViewModelParameter(
                MineViewModel::class,
                qualifier,
                null,
                parameters,
                currentViewModelOwner.storeOwner,
                currentViewModelOwner.stateRegistry
            )
        )
    }
}
